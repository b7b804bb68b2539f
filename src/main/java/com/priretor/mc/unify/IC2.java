/*
 * Points IC2 content at Thermal Foundation items once IC2 is loaded. It adds macerator recipes
 * that grind Thermal Foundation ingots and rods into dusts, adds furnace recipes that smelt IC2
 * ores, dusts and crushed ores into Thermal Foundation ingots, and then overwrites IC2's static
 * ore stacks with Thermal Foundation ores. The order in init matters: fixFurnace reads the IC2 ore
 * fields as smelting inputs before fixWorldGen replaces them. Swapping those two calls would
 * register the Thermal Foundation ores as inputs instead. IC2's items class is reached by
 * reflection, and its static fields are picked out by name.
 */
package com.priretor.mc.unify;

import cofh.thermalfoundation.block.BlockOre;
import cofh.thermalfoundation.item.TFItems;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Optional;

import ic2.api.recipe.IMachineRecipeManagerExt;
import ic2.api.recipe.RecipeInputItemStack;
import ic2.api.recipe.RecipeInputOreDict;
import ic2.api.recipe.Recipes;

import java.lang.reflect.Field;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;

public class IC2 {

  public static void init() {
    // Without this mod id none of the three fixes run; each helper also carries Optional.Method
    // for the same id.
    if (!Loader.isModLoaded("IC2")) {
      return;
    }
    fixMacerator();
    fixFurnace();
    fixWorldGen();
  }

  /* Makes IC2 ores, dusts and crushed ores smelt into Thermal Foundation ingots */
  @Optional.Method(modid = "IC2")
  private static void fixFurnace() {
    Class<?> ic2Items;
    try {
      // Resolved by name at run time; if it is missing, a message is printed and no furnace
      // recipes are added, while the other two fixes still run.
      ic2Items = Class.forName("ic2.core.Ic2Items");
    } catch (ClassNotFoundException e) {
      System.out.println("ic2.core.Ic2Items not found, not patching IC2");
      return;
    }

    try {
      FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();

      // Every declared field is visited and matched by name; f.get(null) reads the static value,
      // and fields with other names are ignored.
      for (Field f : ic2Items.getDeclaredFields()) {
        if (f.getName().equals("tinOre")) {
          // Ore inputs pass 0.5 as the last argument and the shared ingot stack, while the dust
          // and crushed inputs below pass 0.0 and a func_77946_l result of the ingot.
          if (f.get(null) != null) {
            furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotTin, 0.5F);
          }
        } else if (f.getName().equals("copperOre")) {
          if (f.get(null) != null) {
            furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotCopper, 0.5F);
          }
        } else if (f.getName().equals("leadOre")) {
          if (f.get(null) != null) {
            furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotLead, 0.5F);
          }
        } else if (f.getName().equals("tinDust")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotTin.func_77946_l(), 0.0F);
        } else if (f.getName().equals("copperDust")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotCopper.func_77946_l(), 0.0F);
        } else if (f.getName().equals("leadDust")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotLead.func_77946_l(), 0.0F);
        } else if (f.getName().equals("silverDust")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotSilver.func_77946_l(), 0.0F);
        } else if (f.getName().equals("bronzeDust")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotBronze.func_77946_l(), 0.0F);
        } else if (f.getName().equals("crushedCopperOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotCopper.func_77946_l(), 0.0F);
        } else if (f.getName().equals("crushedTinOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotTin.func_77946_l(), 0.0F);
        } else if (f.getName().equals("crushedLeadOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotLead.func_77946_l(), 0.0F);
        } else if (f.getName().equals("crushedSilverOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotSilver.func_77946_l(), 0.0F);
        } else if (f.getName().equals("purifiedCrushedCopperOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotCopper.func_77946_l(), 0.0F);
        } else if (f.getName().equals("purifiedCrushedTinOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotTin.func_77946_l(), 0.0F);
        } else if (f.getName().equals("purifiedCrushedLeadOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotLead.func_77946_l(), 0.0F);
        } else if (f.getName().equals("purifiedCrushedSilverOre")) {
          furnace.func_151394_a((ItemStack) f.get(null), TFItems.ingotSilver.func_77946_l(), 0.0F);
        }
      }
    } catch (IllegalAccessException e) {
      System.out.println("IC2 fix IllegalAccess");
    }
  }

  /* Replaces IC2's ore stacks with the Thermal Foundation ores */
  @Optional.Method(modid = "IC2")
  private static void fixWorldGen() {
    Class<?> ic2Items;
    try {
      // Same lookup as in fixFurnace; when the class is missing, the ore fields keep their IC2
      // stacks.
      ic2Items = Class.forName("ic2.core.Ic2Items");
    } catch (ClassNotFoundException e) {
      System.out.println("ic2.core.Ic2Items not found, not patching IC2");
      return;
    }

    try {
      // Writes into IC2's static fields themselves, so any later reader of tinOre, copperOre or
      // leadOre gets the Thermal Foundation ore stack; a field that holds null is left null.
      for (Field f : ic2Items.getDeclaredFields()) {
        if (f.getName().equals("tinOre")) {
          if (f.get(null) != null) {
            f.set(null, BlockOre.oreTin.func_77946_l());
          }
        } else if (f.getName().equals("copperOre")) {
          if (f.get(null) != null) {
            f.set(null, BlockOre.oreCopper.func_77946_l());
          }
        } else if (f.getName().equals("leadOre") && f.get(null) != null) {
          f.set(null, BlockOre.oreLead.func_77946_l());
        }
      }
    } catch (IllegalAccessException e) {
      // As in fixFurnace, an access failure stops the loop, so ores after that field keep their
      // IC2 stacks.
      System.out.println("IC2 fix IllegalAccess");
    }
  }

  @Optional.Method(modid = "IC2")
  private static void fixMacerator() {
    // The recipe manager is cast to IMachineRecipeManagerExt to reach this four-argument addRecipe
    // overload.
    IMachineRecipeManagerExt machine = (IMachineRecipeManagerExt) Recipes.macerator;
    // An ore dictionary input matches every ingot registered under that name, so any mod's nickel
    // ingot grinds to the single Thermal Foundation nickel dust; the same holds for the next seven
    // names.
    machine.addRecipe(
        new RecipeInputOreDict("ingotNickel"),
        null,
        true,
        new ItemStack[] {TFItems.dustNickel});
    machine.addRecipe(
        new RecipeInputOreDict("ingotPlatinum"),
        null,
        true,
        new ItemStack[] {TFItems.dustPlatinum});
    machine.addRecipe(
        new RecipeInputOreDict("ingotMithril"),
        null,
        true,
        new ItemStack[] {TFItems.dustMithril});
    machine.addRecipe(
        new RecipeInputOreDict("ingotElectrum"),
        null,
        true,
        new ItemStack[] {TFItems.dustElectrum});
    machine.addRecipe(
        new RecipeInputOreDict("ingotInvar"), null, true, new ItemStack[] {TFItems.dustInvar});
    machine.addRecipe(
        new RecipeInputOreDict("ingotSignalum"),
        null,
        true,
        new ItemStack[] {TFItems.dustSignalum});
    machine.addRecipe(
        new RecipeInputOreDict("ingotLumium"), null, true, new ItemStack[] {TFItems.dustLumium});
    machine.addRecipe(
        new RecipeInputOreDict("ingotEnderium"),
        null,
        true,
        new ItemStack[] {TFItems.dustEnderium});
    // The two rods are matched as exact stacks rather than by ore dictionary name.
    machine.addRecipe(
        new RecipeInputItemStack(TFItems.rodBlizz), null, true, new ItemStack[] {TFItems.dustBlizz});
    machine.addRecipe(
        new RecipeInputItemStack(TFItems.rodBasalz),
        null,
        true,
        new ItemStack[] {TFItems.dustBasalz});
  }
}
