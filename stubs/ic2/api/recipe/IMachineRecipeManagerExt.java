package ic2.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for IC2's IMachineRecipeManagerExt. */
public interface IMachineRecipeManagerExt extends IMachineRecipeManager {
  boolean addRecipe(
      IRecipeInput input, NBTTagCompound metadata, boolean overwrite, ItemStack... outputs);
}
