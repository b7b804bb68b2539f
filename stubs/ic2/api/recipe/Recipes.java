package ic2.api.recipe;

import ic2.core.BasicMachineRecipeManager;

/** Stand-in for IC2's recipe managers. */
public class Recipes {
  /**
   * Set here when the class loads, while IC2 assigns it only during its own loading.
   */
  public static IMachineRecipeManager macerator = new BasicMachineRecipeManager();
}
