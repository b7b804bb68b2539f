/*
 * Tests how Unify.postInit picks one target stack per ore name and how registerConversion feeds
 * blockFilter. For stacks the key is an item and damage pair; for blocks it is a block and
 * metadata pair. The rules are shared across Unify instances, because the static blockFilter sees
 * conversions registered through any instance.
 */
package com.priretor.mc.unify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.Test;

public class UnifyTest {
  private static ItemStack stack(String name, int damage) {
    return new ItemStack(new Item(name), 1, damage);
  }

  /**
   * Works on a copy because blockFilter changes the stack in place, and the originals are needed
   * for comparisons.
   */
  private static String converted(ItemStack stack) {
    ItemStack copy = stack.func_77946_l();
    Unify.blockFilter(copy);
    return copy.toString();
  }

  private static ItemStack register(String oreName, ItemStack... stacks) {
    for (ItemStack stack : stacks) {
      OreDictionary.registerOre(oreName, stack);
    }
    // Returns the first stack given, which is the first one registered under the name.
    return stacks[0];
  }

  @Test
  public void postInitPrefersThermalFoundationThenIc2ThenTheFirstEntry() {
    ItemStack tf = stack("item.thermalfoundation.material", 64);
    ItemStack ic2 = stack("ic2.itemIngotCopper", 0);
    // The other mod's stack is registered first and Thermal Foundation's last, yet Thermal
    // Foundation's is the target.
    ItemStack third = register("ingotCopper", stack("other.ingotCopper", 0), ic2, tf);
    ItemStack ic2Dust = stack("ic2.itemDustTin", 0);
    ItemStack thirdDust = register("dustTin", stack("other.dustTin", 0), ic2Dust);
    // With no Thermal Foundation or IC2 entry the first entry wins, so b.nuggetTin@2 becomes
    // a.nuggetTin@0.
    ItemStack first = register("nuggetTin", stack("a.nuggetTin", 0), stack("b.nuggetTin", 2));
    new Unify().postInit(null);

    assertEquals(tf.toString(), converted(third));
    assertEquals(tf.toString(), converted(ic2));
    assertEquals(ic2Dust.toString(), converted(thirdDust));
    assertEquals(first.toString(), converted(OreDictionary.getOres("nuggetTin").get(1)));
    assertEquals(first.toString(), converted(first));
  }

  @Test
  public void postInitLeavesOtherNamesAndSingleEntriesAlone() {
    // A name such as gemRuby is left unconverted even with two entries.
    ItemStack gem = stack("b.gemRuby", 0);
    register("gemRuby", stack("a.gemRuby", 0), gem);
    // A name with only one entry has nothing to convert to.
    ItemStack single = register("oreZinc", stack("a.oreZinc", 0));
    new Unify().postInit(null);

    assertEquals(gem.toString(), converted(gem));
    assertEquals(single.toString(), converted(single));
  }

  @Test
  public void blockFilterConvertsStacksByItemAndDamage() {
    ItemStack from = stack("a.dustIron", 3);
    ItemStack to = stack("b.dustIron", 5);
    new Unify().registerConversion(from, to);

    assertEquals("1xb.dustIron@5", converted(from));
    // The same item with damage 0 misses the rule keyed on damage 3, so it stays as it is.
    ItemStack otherDamage = new ItemStack(from.func_77973_b(), 1, 0);
    assertEquals(otherDamage.toString(), converted(otherDamage));
    // Neither a null stack nor a stack with no item may throw.
    Unify.blockFilter(null);
    Unify.blockFilter(new ItemStack());
  }

  @Test
  public void blockFilterConvertsBlocksOnlyBetweenBlockItems() {
    Block fromBlock = new Block("a.oreSilver");
    Block toBlock = new Block("b.oreSilver");
    new Unify().registerConversion(
        new ItemStack(new ItemBlock(fromBlock), 1, 1), new ItemStack(new ItemBlock(toBlock), 1, 4));
    // Block metadata 1 matches the rule's damage 1, giving the target block and the target's
    // damage 4.
    assertArrayEquals(new Object[] {toBlock, 4}, Unify.blockFilter(fromBlock, 1));
    // Metadata 0 has no rule, so the same block and metadata come back.
    assertArrayEquals(new Object[] {fromBlock, 0}, Unify.blockFilter(fromBlock, 0));

    Block plain = new Block("a.blockLead");
    Item itemBlock = new ItemBlock(plain);
    // The target is a plain item rather than an ItemBlock, so the block filter leaves the block
    // unchanged.
    new Unify().registerConversion(new ItemStack(itemBlock, 1, 0), stack("b.ingotLead", 0));
    assertArrayEquals(new Object[] {plain, 0}, Unify.blockFilter(plain, 0));
  }

  @Test
  public void theFirstRuleForAKeyWins() {
    ItemStack from = stack("a.ingotGold", 0);
    // A second rule for the same item and damage does not replace the first, even from another
    // instance.
    new Unify().registerConversion(from, stack("b.ingotGold", 0));
    new Unify().registerConversion(from, stack("c.ingotGold", 0));
    assertEquals("1xb.ingotGold@0", converted(from));
  }
}
