package cofh.thermalfoundation.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Thermal Foundation's items: one material item, its kinds told apart by damage. */
public class TFItems {
  private static final Item material = new Item("item.thermalfoundation.material");

  public static ItemStack dustBlizz = material(1);
  public static ItemStack rodBlizz = material(2);
  public static ItemStack dustBasalz = material(3);
  public static ItemStack rodBasalz = material(4);
  public static ItemStack dustNickel = material(36);
  public static ItemStack dustPlatinum = material(37);
  public static ItemStack dustMithril = material(38);
  public static ItemStack dustElectrum = material(40);
  public static ItemStack dustInvar = material(41);
  public static ItemStack dustSignalum = material(43);
  public static ItemStack dustLumium = material(44);
  public static ItemStack dustEnderium = material(45);
  public static ItemStack ingotCopper = material(64);
  public static ItemStack ingotTin = material(65);
  public static ItemStack ingotSilver = material(66);
  public static ItemStack ingotLead = material(67);
  public static ItemStack ingotBronze = material(73);

  private static ItemStack material(int damage) {
    return new ItemStack(material, 1, damage);
  }
}
