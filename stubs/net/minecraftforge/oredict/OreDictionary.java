package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for Forge's OreDictionary: ore names and the stacks registered under each. */
public class OreDictionary {
  private static final Map<String, ArrayList<ItemStack>> ores =
      new LinkedHashMap<String, ArrayList<ItemStack>>();

  public static String[] getOreNames() {
    return ores.keySet().toArray(new String[0]);
  }

  /** The stacks under a name; an unknown name is added with none. */
  public static ArrayList<ItemStack> getOres(String name) {
    if (!ores.containsKey(name)) {
      ores.put(name, new ArrayList<ItemStack>());
    }
    return ores.get(name);
  }

  public static void registerOre(String name, Item item) {
    registerOre(name, new ItemStack(item, 1, 0));
  }

  public static void registerOre(String name, Block block) {
    registerOre(name, new ItemStack(Item.func_150898_a(block), 1, 0));
  }

  public static void registerOre(String name, ItemStack ore) {
    getOres(name).add(ore.func_77946_l());
  }
}
