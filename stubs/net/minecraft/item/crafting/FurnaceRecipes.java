package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.7.10's FurnaceRecipes: smelting inputs and their results. */
public class FurnaceRecipes {
  private static final FurnaceRecipes instance = new FurnaceRecipes();

  private final Map<ItemStack, ItemStack> smelting = new LinkedHashMap<ItemStack, ItemStack>();

  /** smelting */
  public static FurnaceRecipes func_77602_a() {
    return instance;
  }

  /** addSmeltingRecipe; the experience is not kept. */
  public void func_151394_a(ItemStack input, ItemStack result, float experience) {
    smelting.put(input, result);
  }

  /** getSmeltingResult: the result for a stack of an input's item and damage, or null. */
  public ItemStack func_151395_a(ItemStack stack) {
    for (Map.Entry<ItemStack, ItemStack> recipe : smelting.entrySet()) {
      // Unlike Minecraft, a wildcard-damage input matches only that exact damage.
      if (recipe.getKey().func_77969_a(stack)) {
        return recipe.getValue();
      }
    }
    return null;
  }
}
