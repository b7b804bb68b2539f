/*
 * Holds one rewrite rule from a source stack to a target stack, matched on both the item and its
 * func_77960_j value. Unify keys these rules by item and damage and applies them through the two
 * convert methods: one rewrites a stack in place, the other maps a block and damage pair.
 */
package com.priretor.mc.unify;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class Conversion {
  private ItemStack from;
  private ItemStack to;

  public Conversion(ItemStack from, ItemStack to) {
    this.from = from.func_77946_l();
    this.to = to.func_77946_l();
  }

  /**
   * Changes compare itself instead of returning a new stack; returns null for a stack with no item
   * and false for any other mismatch.
   */
  public Boolean convert(ItemStack compare) {
    Item iCompare = compare.func_77973_b();
    Item iFrom = this.from.func_77973_b();
    if (iCompare == null) {
      return null;
    }
    if (iCompare.equals(iFrom) && compare.func_77960_j() == this.from.func_77960_j()) {
      compare.func_150996_a(this.to.func_77973_b());
      compare.func_77964_b(this.to.func_77960_j());
      return true;
    }
    return false;
  }

  /**
   * Applies only when both rule items are ItemBlocks; returns the target block and its
   * func_77960_j value as a two-element array, otherwise null.
   */
  public Object[] convert(Block compare, Integer damage) {
    Item iFrom = this.from.func_77973_b();
    Item iTo = this.to.func_77973_b();
    if (iFrom instanceof ItemBlock && iTo instanceof ItemBlock) {
      Block bFrom = ((ItemBlock) iFrom).field_150939_a;
      Block bTo = ((ItemBlock) iTo).field_150939_a;
      if (compare.equals(bFrom) && this.from.func_77960_j() == damage) {
        return new Object[]{bTo, this.to.func_77960_j()};
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Conversion)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    Conversion compare = (Conversion) obj;

    if (!compare.from.func_77973_b().equals(this.from.func_77973_b())) {
      return false;
    }
    if (compare.from.func_77960_j() != this.from.func_77960_j()) {
      return false;
    }
    if (!compare.to.func_77973_b().equals(this.to.func_77973_b())) {
      return false;
    }
    if (compare.to.func_77960_j() != this.to.func_77960_j()) {
      return false;
    }

    return true;
  }

  @Override
  public String toString() {
    return this.from.toString() + " -> " + this.to.toString();
  }
}
