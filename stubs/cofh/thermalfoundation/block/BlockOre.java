package cofh.thermalfoundation.block;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** Stand-in for Thermal Foundation's ore block: one block, its metals told apart by metadata. */
public class BlockOre {
  private static final Item item = new ItemBlock(new Block("tile.thermalfoundation.ore"));

  public static ItemStack oreCopper = new ItemStack(item, 1, 0);
  public static ItemStack oreTin = new ItemStack(item, 1, 1);
  public static ItemStack oreLead = new ItemStack(item, 1, 2);
}
