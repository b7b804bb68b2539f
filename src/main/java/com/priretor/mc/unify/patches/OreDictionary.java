package com.priretor.mc.unify.patches;

import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.F_SAME;
import static org.objectweb.asm.Opcodes.IFEQ;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.RETURN;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;

public class OreDictionary extends ClassVisitor {

	private int api;

	/**
	 * @param api ASM API Version Number
	 * @param cv ClassWriter
	 */
    public OreDictionary(int api, ClassWriter cv) {
        super(api, cv);
        this.api = api;
    }

	/**
	 * Wraps the visitors of the registerOre overloads with an Intercept
	 */
    @Override
    public MethodVisitor visitMethod(int access, String methodName, String desc, String signature, String[] exceptions) {
        MethodVisitor mv = super.visitMethod(access, methodName, desc, signature, exceptions);

		// Return early if the method isn't registerOre
		if(!methodName.equals("registerOre")) return mv;

		// registerOre(String, Item)
        if(desc.equals("(Ljava/lang/String;Lnet/minecraft/item/Item;)V"))
            return new Intercept(api, mv,"com/priretor/mc/unify/Unify", methodName, "(Ljava/lang/String;Lnet/minecraft/item/Item;)Z", new int[] {ALOAD, ALOAD});

		// registerOre(String, Block)
        if(desc.equals("(Ljava/lang/String;Lnet/minecraft/block/Block;)V"))
            return new Intercept(api, mv,"com/priretor/mc/unify/Unify", methodName, "(Ljava/lang/String;Lnet/minecraft/block/Block;)Z", new int[] {ALOAD, ALOAD});

		// registerOre(String, ItemStack)
        if(desc.equals("(Ljava/lang/String;Lnet/minecraft/item/ItemStack;)V"))
            return new Intercept(api, mv,"com/priretor/mc/unify/Unify", methodName, "(Ljava/lang/String;Lnet/minecraft/item/ItemStack;)Z", new int[] {ALOAD, ALOAD});

        return mv;
    }

	/**
	 * Inserts a call to a static method at the start of the method and returns early when it yields true
	 */
	private class Intercept extends MethodVisitor {
		String sClass;
		String sMethod;
		String sDesc;
		int[] iArgs;
		/**
		 * @param api ASM API Version Number
		 * @param mv MethodVisitor
		 * @param className Class to reference for the new method
		 * @param method Name of the new method
		 * @param desc Description of the new method
		 * @param args Load opcodes for the arguments of the original method
		 */
		public Intercept(int api, MethodVisitor mv, String className, String method, String desc, int[] args) {
			super(api, mv);
			sClass = className;
			sMethod = method;
			sDesc = desc;
			iArgs = args;
		}

		/**
		 * Argument i is loaded from slot i, which holds only because registerOre is static: with
		 * no this in slot 0, its two parameters sit in slots 0 and 1. iArgs must match the
		 * intercepted parameter count.
		 */
		@Override
		public void visitCode() {
			// The check is emitted after super.visitCode, so it is the first code of the method
			// and nothing in the original body runs before it.
			super.visitCode();

			//Load the required arguments
			for(int i = 0; i < iArgs.length; i++)
				super.visitVarInsn(iArgs[i], i);

			//call above method to determine if we should continue
			super.visitMethodInsn(INVOKESTATIC, sClass, sMethod, sDesc, false);

			//Label to jump to if false, otherwise return
			Label l = new Label();
			// IFEQ jumps when the static method returns false (0), letting the original body run;
			// true falls through to RETURN and the registration is skipped.
			super.visitJumpInsn(IFEQ, l);
			super.visitInsn(RETURN);
			super.visitLabel(l);
			// The label is a branch target and needs a frame; F_SAME fits because no locals
			// changed and IFEQ left the stack empty.
			super.visitFrame(F_SAME, 0, null, 0, null);
		}
	}
}
