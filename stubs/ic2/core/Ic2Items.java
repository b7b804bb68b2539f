package ic2.core;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** Stand-in for IC2's item holder: each stack its own item, named "ic2." and the kind. */
public class Ic2Items {
  /**
   * Every field gets its own new item when this class loads, whether or not IC2 is loaded. In IC2
   * these fields stay null until IC2 fills them while it loads.
   */
  public static ItemStack copperOre = block("blockOreCopper");
  public static ItemStack tinOre = block("blockOreTin");
  public static ItemStack leadOre = block("blockOreLead");
  public static ItemStack copperIngot = item("itemIngotCopper");
  public static ItemStack tinIngot = item("itemIngotTin");
  public static ItemStack copperDust = item("itemDustCopper");
  public static ItemStack tinDust = item("itemDustTin");
  public static ItemStack leadDust = item("itemDustLead");
  public static ItemStack silverDust = item("itemDustSilver");
  public static ItemStack bronzeDust = item("itemDustBronze");
  public static ItemStack crushedCopperOre = item("itemCrushedCopper");
  public static ItemStack crushedTinOre = item("itemCrushedTin");
  public static ItemStack crushedLeadOre = item("itemCrushedLead");
  public static ItemStack crushedSilverOre = item("itemCrushedSilver");
  public static ItemStack purifiedCrushedCopperOre = item("itemPurifiedCopper");
  public static ItemStack purifiedCrushedTinOre = item("itemPurifiedTin");
  public static ItemStack purifiedCrushedLeadOre = item("itemPurifiedLead");
  public static ItemStack purifiedCrushedSilverOre = item("itemPurifiedSilver");

  private static ItemStack item(String name) {
    return new ItemStack(new Item("ic2." + name), 1, 0);
  }

  private static ItemStack block(String name) {
    return new ItemStack(new ItemBlock(new Block("ic2." + name)), 1, 0);
  }
}
