package com.priretor.mc.unify.patches;

import static org.objectweb.asm.Opcodes.AALOAD;
import static org.objectweb.asm.Opcodes.ALOAD;
import static org.objectweb.asm.Opcodes.ARETURN;
import static org.objectweb.asm.Opcodes.ASTORE;
import static org.objectweb.asm.Opcodes.CHECKCAST;
import static org.objectweb.asm.Opcodes.ICONST_0;
import static org.objectweb.asm.Opcodes.ICONST_1;
import static org.objectweb.asm.Opcodes.ILOAD;
import static org.objectweb.asm.Opcodes.INVOKESTATIC;
import static org.objectweb.asm.Opcodes.INVOKEVIRTUAL;
import static org.objectweb.asm.Opcodes.ISTORE;

import com.priretor.mc.unify.Transformer;
import com.priretor.mc.unify.Unify;

import net.minecraft.block.Block;
import net.minecraft.world.chunk.Chunk;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;

public class World extends ClassVisitor {

	private int api;

	/**
	 * @param api ASM API Version Number
	 * @param cv ClassWriter
	 */
	public World(int api, ClassWriter cv) {
		super(api, cv);
		this.api = api;
	}

	/**
	 * Wraps the visitors of setBlock and getBlock with the patching MethodVisitors
	 */
	@Override
	public MethodVisitor visitMethod(int access, String methodName, String desc, String signature, String[] exceptions) {
		MethodVisitor mv = super.visitMethod(access, methodName, desc, signature, exceptions);

		if (Transformer.compareMethod(methodName, desc,
				"setBlock",							"(IIILnet/minecraft/block/Block;II)Z",				// Dev
				"func_147465_d",		"(IIILnet/minecraft/block/Block;II)Z",				// Obf
				"d",						"(IIILaji;II)Z")) {									// Reobf
			mv = new SetBlock(api, mv);
		} else if (Transformer.compareMethod(methodName, desc,
				"getBlock",							"(III)Lnet/minecraft/block/Block;",					// Dev
				"func_147439_a",		"(III)Lnet/minecraft/block/Block;",					// Obf
				"a",						"(III)Laji;")) {										// Reobf
			mv = new GetBlock(api, mv);
		}

		return mv;
	}

	/**
	 * Called by the patched getBlock; filters the Block and metadata at the world coordinates
	 * and replaces them in the chunk if they changed
	 */
	public static Block getBlock(Block block, net.minecraft.world.World world, int x, int y, int z) {

		Integer meta = world.func_72805_g(x, y, z);
		Object[] r = Unify.blockFilter(block, meta);

		Block nBlock = (Block)r[0];
		Integer nMeta = (Integer)r[1];

		// When the filter changes nothing, the chunk is left untouched and the read costs only the
		// filter call.
		if(nBlock.equals(block) && meta == nMeta)
			return block;

		// Shift and mask split world coordinates into chunk and in-chunk parts; for x = -17 the
		// chunk x is -2 and the local x is 15, matching floor division.
		Chunk chunk = world.func_72964_e(x >> 4, z >> 4);
		chunk.func_150807_a(x & 15, y, z & 15, nBlock, nMeta);
		world.markAndNotifyBlock(x, y, z, chunk, block, nBlock, 2);

		return nBlock;
	}

	/**
	 * Creates a filter on getBlock to modify the Block (and metadata) directly before it is returned
	 */
	private static class GetBlock extends MethodVisitor {

		public GetBlock(int api, MethodVisitor mv) {
			super(api, mv);
		}

		@Override
		public void visitInsn(int opcode) {
			if(opcode != ARETURN) {
				super.visitInsn(opcode);
				return;
			}

			// The original return value is still on the stack and becomes the block argument;
			// slots 0 to 3 are this and x, y, z.
			visitVarInsn(ALOAD, 0);
			visitVarInsn(ILOAD, 1);
			visitVarInsn(ILOAD, 2);
			visitVarInsn(ILOAD, 3);
			visitMethodInsn(INVOKESTATIC, World.class.getName().replace('.','/'), "getBlock", "(Lnet/minecraft/block/Block;Lnet/minecraft/world/World;III)Lnet/minecraft/block/Block;", false);

			// Callers receive whatever getBlock returns, so they see the filtered block.
			super.visitInsn(ARETURN);
		}

	}

	/**
	 * Creates a filter on setBlock that replaces the Block and metadata arguments with filtered ones
	 */
	private static class SetBlock extends MethodVisitor {

		public SetBlock(int api, MethodVisitor mv) {
			super(api, mv);
		}

		@Override
		public void visitCode() {
			super.visitCode();
			// setBlock's parameters fill slots 0 to 6 (this, x, y, z, block, meta and the last
			// int), so the filter result is kept in slot 7, the first slot past them.
			visitVarInsn(ALOAD, 4);
			visitVarInsn(ILOAD, 5);
			visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
			visitMethodInsn(INVOKESTATIC, Unify.class.getName().replace('.','/'), "blockFilter", "(Lnet/minecraft/block/Block;Ljava/lang/Integer;)[Ljava/lang/Object;", false);
			visitVarInsn(ASTORE, 7);
			visitVarInsn(ALOAD, 7);
			visitInsn(ICONST_0);
			visitInsn(AALOAD);
			visitTypeInsn(CHECKCAST, "net/minecraft/block/Block");
			// Overwriting parameter slots 4 and 5 makes the rest of the original body use the
			// filtered values; element 0 of the array is the Block, element 1 the Integer
			// metadata.
			visitVarInsn(ASTORE, 4);
			visitVarInsn(ALOAD, 7);
			visitInsn(ICONST_1);
			visitInsn(AALOAD);
			visitTypeInsn(CHECKCAST, "java/lang/Integer");
			visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
			visitVarInsn(ISTORE, 5);
		}
	}
}
