package net.minecraft.world.chunk;

import net.minecraft.block.Block;

/** Stand-in for Minecraft 1.7.10's Chunk: the blocks and metadata of a 16 x 256 x 16 column. */
public class Chunk {
  private final Block[] blocks = new Block[16 * 256 * 16];
  private final int[] metadata = new int[16 * 256 * 16];

  private static int index(int x, int y, int z) {
    return y << 8 | z << 4 | x;
  }

  /** getBlock: air where nothing was set. */
  public Block func_150810_a(int x, int y, int z) {
    Block block = blocks[index(x, y, z)];
    return block == null ? Block.air : block;
  }

  /** getBlockMetadata */
  public int func_76628_c(int x, int y, int z) {
    return metadata[index(x, y, z)];
  }

  /** func_150807_a: sets the block and its metadata. */
  public boolean func_150807_a(int x, int y, int z, Block block, int meta) {
    blocks[index(x, y, z)] = block;
    metadata[index(x, y, z)] = meta;
    // Always true; Minecraft returns false when nothing changes.
    return true;
  }
}
