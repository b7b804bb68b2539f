package ic2.api.recipe;

import net.minecraft.item.ItemStack;

/** Stand-in for IC2's RecipeInputItemStack: accepts a stack of the same item and damage. */
public class RecipeInputItemStack implements IRecipeInput {
  private final ItemStack input;

  public RecipeInputItemStack(ItemStack input) {
    this.input = input;
  }

  @Override
  public boolean matches(ItemStack subject) {
    return input.func_77969_a(subject);
  }
}
