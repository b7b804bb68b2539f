package ic2.api.recipe;

import net.minecraft.item.ItemStack;

/** Stand-in for IC2's IMachineRecipeManager. */
public interface IMachineRecipeManager {
  /** The outputs of the first recipe whose input matches, or null. */
  ItemStack[] getOutputFor(ItemStack input);
}
