package ic2.api.recipe;

import net.minecraft.item.ItemStack;

/** Stand-in for IC2's IRecipeInput: what a recipe accepts. */
public interface IRecipeInput {
  boolean matches(ItemStack subject);
}
