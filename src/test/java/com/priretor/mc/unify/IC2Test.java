/*
 * Checks what IC2.init does with and without IC2 loaded. With no mods loaded it must leave
 * Ic2Items.tinOre as the same stack and add no furnace or macerator recipes. With the IC2 mod
 * class loaded it must add smelting recipes that yield Thermal Foundation ingots and macerator
 * recipes that yield Thermal Foundation dusts. It must also replace IC2's ore stacks with Thermal
 * Foundation's.
 */
package com.priretor.mc.unify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cofh.thermalfoundation.block.BlockOre;
import cofh.thermalfoundation.item.TFItems;
import cpw.mods.fml.common.Loader;
import ic2.api.recipe.Recipes;
import ic2.core.Ic2Items;
import java.util.Arrays;
import java.util.Collections;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.Test;

public class IC2Test {
  @Test
  public void initAddsRecipesAndReplacesOresOnlyWhenIc2IsLoaded() throws Exception {
    ItemStack ic2Tin = Ic2Items.tinOre;
    // A fresh item that is known only through its ore dictionary entry under ingotInvar.
    ItemStack invar = new ItemStack(new Item("other.ingotInvar"), 1, 0);
    OreDictionary.registerOre("ingotInvar", invar);
    FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();

    // The empty list clears the stub Loader's loaded set, so isModLoaded("IC2") is false during
    // this first init.
    Loader.loadMods(Collections.<Class<?>>emptyList());
    IC2.init();
    assertSame(ic2Tin, Ic2Items.tinOre);
    assertNull(furnace.func_151395_a(ic2Tin));
    assertNull(furnace.func_151395_a(Ic2Items.copperDust));
    assertNull(Recipes.macerator.getOutputFor(invar));

    // The stub IC2 class carries @Mod(modid = "IC2"), so loading it makes IC2 count as loaded for
    // the second init.
    Loader.loadMods(Arrays.<Class<?>>asList(ic2.core.IC2.class));
    IC2.init();
    assertSame(TFItems.ingotTin, furnace.func_151395_a(ic2Tin));
    // Compared by toString, which gives size, name and damage, so an equal stack that is not the
    // same object still passes.
    assertEquals(
        TFItems.ingotCopper.toString(), furnace.func_151395_a(Ic2Items.copperDust).toString());
    assertEquals(
        TFItems.ingotLead.toString(), furnace.func_151395_a(Ic2Items.crushedLeadOre).toString());
    assertEquals(TFItems.ingotSilver.toString(),
        furnace.func_151395_a(Ic2Items.purifiedCrushedSilverOre).toString());
    assertSame(TFItems.dustInvar, Recipes.macerator.getOutputFor(invar)[0]);
    assertSame(TFItems.dustBlizz, Recipes.macerator.getOutputFor(TFItems.rodBlizz)[0]);
    assertEquals(BlockOre.oreTin.toString(), Ic2Items.tinOre.toString());
    assertEquals(BlockOre.oreCopper.toString(), Ic2Items.copperOre.toString());
    assertEquals(BlockOre.oreLead.toString(), Ic2Items.leadOre.toString());
  }
}
