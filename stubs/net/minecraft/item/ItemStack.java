package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft 1.7.10's ItemStack: an item, a stack size and a damage value. */
public class ItemStack {
  private Item item;
  private int size;
  private int damage;

  public ItemStack() {}

  public ItemStack(Item item, int size, int damage) {
    this.item = item;
    this.size = size;
    this.damage = damage;
  }

  /** copy */
  public ItemStack func_77946_l() {
    return new ItemStack(item, size, damage);
  }

  /** getItem */
  public Item func_77973_b() {
    return item;
  }

  /** getItemDamage */
  public int func_77960_j() {
    return damage;
  }

  /** setItem */
  public void func_150996_a(Item item) {
    this.item = item;
  }

  /** setItemDamage */
  public void func_77964_b(int damage) {
    this.damage = damage;
  }

  /** isItemEqual: the same item and damage. */
  public boolean func_77969_a(ItemStack other) {
    return other != null && item == other.item && damage == other.damage;
  }

  /** readFromNBT */
  public void func_77963_c(NBTTagCompound tag) {
    // Unlike Minecraft, the "tag" compound is not read here.
    item = Item.func_150899_d(tag.func_74765_d("id"));
    size = tag.func_74771_c("Count");
    damage = tag.func_74765_d("Damage");
  }

  @Override
  public String toString() {
    return size + "x" + (item == null ? null : item.func_77658_a()) + "@" + damage;
  }
}
