package net.minecraft.client.main;

import cofh.thermalfoundation.block.BlockOre;
import cofh.thermalfoundation.item.TFItems;
import cpw.mods.fml.common.Loader;
import ic2.api.recipe.Recipes;
import ic2.core.IC2;
import ic2.core.Ic2Items;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Stand-in for the game, run by Launch: three mods register their copper and tin, FML loads the
 * mods, then the game places, reads, loads, drops, smelts and macerates, printing each result.
 */
public class Main {
  /**
   * The arguments are ignored here, unlike Minecraft's Main, which parses them to start the
   * client.
   */
  public static void main(String[] args) throws Exception {
    Item otherIngot = new Item("othermod.ingotCopper");
    OreDictionary.registerOre("ingotCopper", otherIngot);
    OreDictionary.registerOre("ingotTin", new Item("othermod.ingotTin"));
    OreDictionary.registerOre("oreCopper", new ItemBlock(new Block("othermod.oreCopper")));
    OreDictionary.registerOre("ingotNickel", new Item("othermod.ingotNickel"));
    ItemStack[] ic2 = {
      Ic2Items.copperIngot, Ic2Items.tinIngot, Ic2Items.copperOre, Ic2Items.tinOre
    };
    ItemStack[] tf = {TFItems.ingotCopper, TFItems.ingotTin, BlockOre.oreCopper, BlockOre.oreTin};
    String[] names = {"ingotCopper", "ingotTin", "oreCopper", "oreTin"};
    for (int i = 0; i < names.length; i++) {
      OreDictionary.registerOre(names[i], ic2[i]);
      OreDictionary.registerOre(names[i], tf[i]);
    }
    ItemStack ic2Dust = Ic2Items.copperDust;

    List<Class<?>> mods = new ArrayList<Class<?>>(Launch.coreMods);
    mods.add(IC2.class);
    Loader.loadMods(mods);

    World world = new World();
    Chunk chunk = world.func_72964_e(0, 0);
    world.func_147465_d(1, 64, 1, block(ic2[2]), 0, 3);
    print("setBlock IC2 copper ore, the chunk holds", chunk.func_150810_a(1, 64, 1), chunk, 1);
    chunk.func_150807_a(2, 64, 2, block(ic2[3]), 0);
    print("IC2 tin ore generated, getBlock reads", world.func_147439_a(2, 64, 2), chunk, 2);
    print("and then the chunk holds", chunk.func_150810_a(2, 64, 2), chunk, 2);
    NBTTagCompound tag = new NBTTagCompound();
    tag.func_74777_a("id", (short) Item.func_150891_b(ic2[0].func_77973_b()));
    tag.func_74774_a("Count", (byte) 5);
    ItemStack loaded = new ItemStack();
    loaded.func_77963_c(tag);
    System.out.println("IC2 copper ingot loaded from NBT: " + loaded);
    ItemStack dropped = new ItemStack(otherIngot, 2, 0);
    EntityItem entity = new EntityItem(world, 0, 65, 0, dropped);
    System.out.println("Dropped othermod copper ingot: " + entity.func_92059_d());
    System.out.println(
        "Smelted IC2 copper dust: " + FurnaceRecipes.func_77602_a().func_151395_a(ic2Dust));
    ItemStack nickel = OreDictionary.getOres("ingotNickel").get(0);
    System.out.println("Macerated nickel ingot: " + Recipes.macerator.getOutputFor(nickel)[0]);
    System.out.println("Ic2Items.copperOre: " + Ic2Items.copperOre);
    int count = OreDictionary.getOres("ingotCopper").size();
    OreDictionary.registerOre("ingotCopper", ic2[0]);
    System.out.println(
        "IC2 copper ingot registered again, ingotCopper keeps its count: "
            + count + " -> " + OreDictionary.getOres("ingotCopper").size());
  }

  private static Block block(ItemStack stack) {
    return ((ItemBlock) stack.func_77973_b()).field_150939_a;
  }

  private static void print(String what, Block block, Chunk chunk, int at) {
    System.out.println(what + ": " + block.func_149739_a() + "@" + chunk.func_76628_c(at, 64, at));
  }
}
