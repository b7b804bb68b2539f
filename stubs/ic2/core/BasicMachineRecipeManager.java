package ic2.core;

import ic2.api.recipe.IMachineRecipeManagerExt;
import ic2.api.recipe.IRecipeInput;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for IC2's machine recipes: inputs and their outputs; the metadata is not kept. */
public class BasicMachineRecipeManager implements IMachineRecipeManagerExt {
  private final Map<IRecipeInput, ItemStack[]> recipes =
      new LinkedHashMap<IRecipeInput, ItemStack[]>();

  @Override
  public boolean addRecipe(
      IRecipeInput input, NBTTagCompound metadata, boolean overwrite, ItemStack... outputs) {
    recipes.put(input, outputs);
    return true;
  }

  @Override
  public ItemStack[] getOutputFor(ItemStack input) {
    for (Map.Entry<IRecipeInput, ItemStack[]> recipe : recipes.entrySet()) {
      if (recipe.getKey().matches(input)) {
        return recipe.getValue();
      }
    }
    return null;
  }
}
