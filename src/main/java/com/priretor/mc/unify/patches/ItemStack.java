/*
 * Rewrites the ItemStack NBT-reading method so that, just before each void return, the stack
 * object is handed to the static Unify.blockFilter. The class visitor wraps only the method that
 * Transformer.compareMethod matches against the three name/descriptor pairs. Every other method
 * passes through unchanged.
 */
package com.priretor.mc.unify.patches;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.RETURN;

import com.priretor.mc.unify.Transformer;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;

public class ItemStack extends ClassVisitor {

	/**
	 * Kept so the wrapping method visitor is built with the same ASM API version.
	 */
	private int api;

	/**
	 * @param api ASM API Version Number
	 * @param cv ClassWriter
	 */
    public ItemStack(int api, ClassWriter cv) {
        super(api, cv);
        this.api = api;
    }

    /**
     * Wraps the visitor of readFromNBT with the patching MethodVisitor
     */
    @Override
    public MethodVisitor visitMethod(int access, String methodName, String desc, String signature, String[] exceptions) {
        MethodVisitor mv = super.visitMethod(access, methodName, desc, signature, exceptions);

        if (Transformer.compareMethod(methodName, desc,
				"readFromNBT",							"(Lnet/minecraft/nbt/NBTTagCompound;)V", 			// Dev
				"func_77963_c",			"(Lnet/minecraft/nbt/NBTTagCompound;)V",			// Obf
				"c",						"(Ldh;)V"))	{	// Reobf
			mv = new ReadFromNBT(api, mv);
		}

        return mv;
    }

    /**
     * Calls Unify.blockFilter on the ItemStack before every return of readFromNBT
     */
    private class ReadFromNBT extends MethodVisitor {
        public ReadFromNBT(int api, MethodVisitor mv) {
            super(api, mv);
        }

        @Override
        public void visitInsn(int opcode) {
            // Any other opcode, including other return kinds, is forwarded untouched.
            if(opcode != RETURN) {
                super.visitInsn(opcode);
                return;
            }

            // Slot 0 holds this; the static call consumes it, leaving the operand stack as it was
            // before RETURN.
            visitVarInsn(ALOAD, 0);
            visitMethodInsn(INVOKESTATIC, "com/priretor/mc/unify/Unify", "blockFilter", "(Lnet/minecraft/item/ItemStack;)V", false);

            // Sent through super so this RETURN isn't intercepted again, which would otherwise
            // recurse without end.
            super.visitInsn(RETURN);
        }
    }
}
