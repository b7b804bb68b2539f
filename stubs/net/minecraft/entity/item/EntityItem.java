package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for Minecraft 1.7.10's EntityItem: a dropped stack. */
public class EntityItem {
  private ItemStack stack;

  public EntityItem(World world, double x, double y, double z, ItemStack stack) {
    // World and position are ignored here, unlike Minecraft, which places the entity.
    func_92058_a(stack);
  }

  /** setEntityItemStack */
  public void func_92058_a(ItemStack stack) {
    this.stack = stack;
  }

  /** getEntityItem */
  public ItemStack func_92059_d() {
    return stack;
  }
}
