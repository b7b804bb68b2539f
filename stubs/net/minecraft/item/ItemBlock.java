package net.minecraft.item;

import net.minecraft.block.Block;

/** Stand-in for Minecraft 1.7.10's ItemBlock: the item form of a block. */
public class ItemBlock extends Item {
  public final Block field_150939_a;

  public ItemBlock(Block block) {
    super(block.func_149739_a());
    this.field_150939_a = block;
  }
}
