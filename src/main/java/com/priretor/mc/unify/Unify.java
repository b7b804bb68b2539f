/*
 * Acts both as the coremod entry that registers Transformer and as the mod that, in postInit,
 * picks one preferred stack per ore dictionary name. It then records a conversion from every other
 * stack under that name to the chosen one. Rules live in a static map, and the static registerOre
 * and blockFilter hooks read it to skip ore registrations and to rewrite stacks or block and
 * damage pairs. Within this code the map is filled only in postInit, so hooks that run earlier
 * find no rules.
 */
package com.priretor.mc.unify;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

@IFMLLoadingPlugin.Name("Unify")
@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.TransformerExclusions("com.priretor.mc.unify.")
@IFMLLoadingPlugin.SortingIndex(1001)
@Mod(modid = Unify.MODID, name = Unify.MODNAME, version = Unify.VERSION)
public class Unify implements IFMLLoadingPlugin {
  public static final String MODID = "unify";
  public static final String MODNAME = "Unify";
  public static final String VERSION = "1.3";

  /**
   * Key is Item.func_150891_b of the item in the low bits OR the func_77960_j value shifted into
   * the high 32 bits; for example 265 with damage 3 gives 3 << 32 | 265 = 12884902153.
   */
  private static HashMap<Long, Conversion> conv = new HashMap<Long, Conversion>();

  @Mod.Instance(Unify.MODID)
  public static Unify instance;

  /**
   * Only the transformer class is supplied; the container, access transformer and setup hooks
   * return null.
   */
  @Override
  public String[] getASMTransformerClass() {
    return new String[] {Transformer.class.getName()};
  }

  @Override
  public String getModContainerClass() {
    return null;
  }

  @Override
  public String getAccessTransformerClass() {
    return null;
  }

  @Override
  public String getSetupClass() {
    return null;
  }

  @Override
  public void injectData(Map<String, Object> data) {}

  @Mod.EventHandler
  public void preInit(FMLPreInitializationEvent event) {}

  @Mod.EventHandler
  public void load(FMLInitializationEvent event) {}

  @Mod.EventHandler
  public void postInit(FMLPostInitializationEvent event) {
    for (String oreName : OreDictionary.getOreNames()) {
      if (oreName.startsWith("ore")
          || oreName.startsWith("dust")
          || oreName.startsWith("ingot")
          || oreName.startsWith("crushed")
          || oreName.startsWith("block")
          || oreName.startsWith("nugget")) {
        ArrayList<ItemStack> ores = OreDictionary.getOres(oreName);
        // A name with a single entry has nothing to unify, so it gets no rule and no log line.
        if (ores.size() > 1) {
          ItemStack first = null;
          ItemStack tf = null;
          ItemStack ic2 = null;
          for (ItemStack ore : ores) {
            if (first == null) {
              first = ore;
            }
            String unlocalizedName = ore.func_77973_b().func_77658_a();

            // Later matches overwrite earlier ones, so the last Thermal Foundation or IC2 entry in
            // the list is the one kept.
            if (unlocalizedName.contains("thermalfoundation")) {
              tf = ore;
            } else if (unlocalizedName.startsWith("ic2")) {
              ic2 = ore;
            }
          }

          // Thermal Foundation items win over IC2 items, which win over the first entry
          if (tf != null) {
            first = tf;
          } else if (ic2 != null) {
            first = ic2;
          }

          for (ItemStack ore : ores) {
            // This is an identity test, so a distinct but equal stack in the list still gets a
            // rule that maps it to an equal target.
            if (ore == first) {
              continue;
            }
            registerConversion(ore, first);
          }
          System.out.println(
              String.format(
                  "Unify: %s x %d (%s)", oreName, ores.size(), first.func_77973_b().func_77658_a()));
        }
      }
    }
    // The IC2 fixes run only after every ore name has been processed.
    IC2.init();
  }

  /**
   * The first rule stored for a key wins; a later rule that differs is only logged as a clash and
   * then dropped.
   */
  private void registerConversion(Long id, Conversion value) {
    if (conv.containsKey(id)) {
      // test for match
      Conversion existing = conv.get(id);
      if (!existing.equals(value)) {
        System.out.println(String.format("ID CLASH: %d - %s", id, existing));
      }
      return;
    }
    conv.put(id, value);
  }

  public void registerConversion(ItemStack from, ItemStack to) {
    if (from == null || to == null) {
      return;
    }
    // Same key layout as the map, so a from stack with item value 265 and damage 3 is stored under
    // 12884902153.
    Long id = Item.func_150891_b(from.func_77973_b()) | ((long) from.func_77960_j() << 32);
    registerConversion(id, new Conversion(from, to));
  }

  /**
   * Called from the patched OreDictionary.registerOre; true skips the registration, as a rule
   * already converts the stack's item and damage.
   */
  public static boolean registerOre(String name, ItemStack stack) {
    // A stack without an item is never skipped; otherwise registration is skipped exactly when
    // some rule's source has this item and damage.
    if (stack == null || stack.func_77973_b() == null) {
      return false;
    }
    Long id = Item.func_150891_b(stack.func_77973_b()) | ((long) stack.func_77960_j() << 32);
    return conv.containsKey(id);
  }

  public static boolean registerOre(String name, Item item) {
    // The item and block overloads check damage 0 only.
    return registerOre(name, new ItemStack(item, 1, 0));
  }

  public static boolean registerOre(String name, Block block) {
    return registerOre(name, Item.func_150898_a(block));
  }

  public static void blockFilter(ItemStack stack) {
    if (stack == null || stack.func_77973_b() == null) {
      return;
    }
    Long id = Item.func_150891_b(stack.func_77973_b()) | ((long) stack.func_77960_j() << 32);
    if (conv.containsKey(id)) {
      // The matching rule rewrites the stack's item and damage in place; a stack with no rule is
      // left as it is.
      conv.get(id).convert(stack);
    }
  }

  public static Object[] blockFilter(Block block, Integer damage) {
    // Falls back to the original block and damage when there is no rule or the rule is not
    // block-to-block, so callers always receive a two-element array.
    Long id = Item.func_150891_b(Item.func_150898_a(block)) | ((long) damage << 32);
    if (conv.containsKey(id)) {
      Object[] r = conv.get(id).convert(block, damage);
      if (r != null) {
        return r;
      }
    }
    return new Object[] {block, damage};
  }
}
