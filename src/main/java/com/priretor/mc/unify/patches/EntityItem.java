package com.priretor.mc.unify.patches;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;

import com.priretor.mc.unify.Transformer;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;

/**
 * Patches only setEntityItemStack, under whichever of its names appears; every other method passes
 * through unchanged.
 */
public class EntityItem extends ClassVisitor {

	/**
	 * Kept so the wrapped method visitor uses the same ASM API level as this class visitor.
	 */
	private int api;

	/**
	 * @param api ASM API Version Number
	 * @param cv ClassWriter
	 */
    public EntityItem(int api, ClassWriter cv) {
        super(api, cv);
        this.api = api;
    }

    /**
     * Wraps the visitor of setEntityItemStack with the patching MethodVisitor
     */
    @Override
    public MethodVisitor visitMethod(int access, String methodName, String desc, String signature, String[] exceptions) {
        MethodVisitor mv = super.visitMethod(access, methodName, desc, signature, exceptions);

        if (Transformer.compareMethod(methodName, desc,
				"setEntityItemStack",					"(Lnet/minecraft/item/ItemStack;)V", 			// Dev
				"func_92058_a",			"(Lnet/minecraft/item/ItemStack;)V",			// Obf
				"a",						"(Ladd;)V"))	{	// Reobf
			mv = new SetEntityItemStack(api, mv);
		}

        return mv;
    }

    /**
     * Calls Unify.blockFilter on the new ItemStack before the entity keeps it
     */
    private class SetEntityItemStack extends MethodVisitor {
        public SetEntityItemStack(int api, MethodVisitor mv) {
            super(api, mv);
        }

        @Override
        public void visitCode() {
            super.visitCode();
            // Runs before the original body. Slot 0 holds this, so slot 1 is the ItemStack
            // argument.
            visitVarInsn(ALOAD, 1);
            // The descriptor returns void, so blockFilter must change the stack in place. The
            // original body then stores that same, converted object.
            visitMethodInsn(INVOKESTATIC, "com/priretor/mc/unify/Unify", "blockFilter", "(Lnet/minecraft/item/ItemStack;)V", false);
        }
    }
}
