package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.world.chunk.Chunk;

/** Stand-in for Minecraft 1.7.10's World: blocks and metadata kept in chunks made on demand. */
public class World {
  private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();

  /** getChunkFromChunkCoords */
  public Chunk func_72964_e(int chunkX, int chunkZ) {
    Long key = (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
    if (!chunks.containsKey(key)) {
      chunks.put(key, new Chunk());
    }
    return chunks.get(key);
  }

  /** setBlock: stores the block and metadata through the chunk. */
  public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
    // Minecraft returns false for y outside 0 to 255; here the chunk throws.
    Chunk chunk = func_72964_e(x >> 4, z >> 4);
    Block old = chunk.func_150810_a(x & 15, y, z & 15);
    chunk.func_150807_a(x & 15, y, z & 15, block, meta);
    markAndNotifyBlock(x, y, z, chunk, old, block, flags);
    return true;
  }

  /** getBlock */
  public Block func_147439_a(int x, int y, int z) {
    return func_72964_e(x >> 4, z >> 4).func_150810_a(x & 15, y, z & 15);
  }

  /** getBlockMetadata, read from the chunk directly. */
  public int func_72805_g(int x, int y, int z) {
    return func_72964_e(x >> 4, z >> 4).func_76628_c(x & 15, y, z & 15);
  }

  /** Tells neighbours and clients of a change; this stand-in has neither. */
  public void markAndNotifyBlock(
      int x, int y, int z, Chunk chunk, Block oldBlock, Block newBlock, int flags) {}
}
