package ic2.api.recipe;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Stand-in for IC2's RecipeInputOreDict: accepts any stack registered under the ore name. */
public class RecipeInputOreDict implements IRecipeInput {
  private final String input;

  public RecipeInputOreDict(String input) {
    this.input = input;
  }

  @Override
  public boolean matches(ItemStack subject) {
    for (ItemStack ore : OreDictionary.getOres(input)) {
      if (ore.func_77969_a(subject)) {
        return true;
      }
    }
    return false;
  }
}
