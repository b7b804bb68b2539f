/*
 * Runs each check in a game whose Minecraft and Forge classes have passed through Unify's
 * transformers. It then checks that placing, reading, loading, dropping and ore registration turn
 * IC2 copper and tin into Thermal Foundation's.
 */
package com.priretor.mc.unify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cofh.thermalfoundation.block.BlockOre;
import cofh.thermalfoundation.item.TFItems;
import cpw.mods.fml.common.Loader;
import ic2.core.Ic2Items;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.oredict.OreDictionary;
import org.junit.Test;

/** Each test runs one of the static methods below in a new game that Launch starts with Unify. */
public class LoaderTest {
  private static void inGame(String method) throws Throwable {
    // Must be set before Launch.load, which reads this property to find the loading plugins.
    System.setProperty("fml.coreMods.load", Unify.class.getName());
    try {
      // Reloads this test class through the launch class loader, so every game class it touches
      // comes from there transformed. The static method of that copy is then invoked with no
      // receiver.
      Class.forName(LoaderTest.class.getName(), true, Launch.load()).getMethod(method).invoke(null);
    } catch (InvocationTargetException e) {
      // Unwraps the reflective call, so an assertion failure is reported as itself.
      throw e.getCause();
    }
  }

  /** Registers IC2's and Thermal Foundation's tin ore and copper ingot, then loads the mods. */
  private static void loadMods() throws Exception {
    // For each name IC2 is registered before Thermal Foundation, yet the tests expect Thermal
    // Foundation's entry to win.
    OreDictionary.registerOre("oreTin", Ic2Items.tinOre);
    OreDictionary.registerOre("oreTin", BlockOre.oreTin);
    OreDictionary.registerOre("ingotCopper", Ic2Items.copperIngot);
    OreDictionary.registerOre("ingotCopper", TFItems.ingotCopper);
    // Launch.coreMods holds the plugin class that Launch.load added, so the Loader stub runs its
    // event handlers.
    Loader.loadMods(Launch.coreMods);
  }

  private static Block block(ItemStack stack) {
    return ((ItemBlock) stack.func_77973_b()).field_150939_a;
  }

  @Test
  public void setBlockConvertsTheBlockAndMetadata() throws Throwable {
    inGame("setBlock");
  }

  public static void setBlock() throws Exception {
    loadMods();
    World world = new World();
    // Places IC2 tin ore with metadata 0. The chunk must then hold Thermal Foundation's ore block
    // with metadata 1, the damage of BlockOre.oreTin.
    world.func_147465_d(3, 64, 5, block(Ic2Items.tinOre), 0, 3);
    Chunk chunk = world.func_72964_e(0, 0);
    assertSame(block(BlockOre.oreTin), chunk.func_150810_a(3, 64, 5));
    assertEquals(1, chunk.func_76628_c(3, 64, 5));
  }

  @Test
  public void getBlockConvertsAndRewritesTheChunk() throws Throwable {
    inGame("getBlock");
  }

  public static void getBlock() throws Exception {
    loadMods();
    World world = new World();
    // Chunk (1, -1) covers x 16 to 31 and z -16 to -1, so local (2, 10, 15) is world (18, 10, -1).
    Chunk chunk = world.func_72964_e(1, -1);
    chunk.func_150807_a(2, 10, 15, block(Ic2Items.tinOre), 0);
    assertSame(block(BlockOre.oreTin), world.func_147439_a(18, 10, -1));
    assertSame(block(BlockOre.oreTin), chunk.func_150810_a(2, 10, 15));
    assertEquals(1, chunk.func_76628_c(2, 10, 15));
  }

  @Test
  public void readFromNbtConvertsTheStack() throws Throwable {
    inGame("readFromNbt");
  }

  public static void readFromNbt() throws Exception {
    loadMods();
    NBTTagCompound tag = new NBTTagCompound();
    // The id is the IC2 copper ingot's index in the stub item registry.
    tag.func_74777_a("id", (short) Item.func_150891_b(Ic2Items.copperIngot.func_77973_b()));
    tag.func_74774_a("Count", (byte) 7);
    ItemStack stack = new ItemStack();
    stack.func_77963_c(tag);
    // The count of 7 survives, while the item and damage 64 become TFItems.ingotCopper.
    assertEquals("7xitem.thermalfoundation.material@64", stack.toString());
  }

  @Test
  public void entityItemHoldsTheConvertedStack() throws Throwable {
    inGame("entityItem");
  }

  public static void entityItem() throws Exception {
    loadMods();
    // Passes a copy so that converting it leaves the shared Ic2Items stack unchanged for other
    // code.
    EntityItem entity = new EntityItem(new World(), 0, 64, 0, Ic2Items.copperIngot.func_77946_l());
    assertEquals(TFItems.ingotCopper.toString(), entity.func_92059_d().toString());
  }

  @Test
  public void oreDictionarySkipsUnifiedItemsAfterPostInit() throws Throwable {
    inGame("registerOre");
  }

  public static void registerOre() throws Exception {
    loadMods();
    // getOres must return a live list here, because the size checks below read the same list after
    // further registrations.
    List<ItemStack> ingots = OreDictionary.getOres("ingotCopper");
    assertEquals(2, ingots.size());
    // After post-init, registering IC2's copper ingot or tin ore block again adds nothing under
    // either name.
    OreDictionary.registerOre("ingotCopper", Ic2Items.copperIngot.func_77973_b());
    OreDictionary.registerOre("oreTin", block(Ic2Items.tinOre));
    assertEquals(2, ingots.size());
    assertEquals(2, OreDictionary.getOres("oreTin").size());
    // A Thermal Foundation item is still added, taking the list from 2 to 3.
    OreDictionary.registerOre("ingotCopper", TFItems.ingotCopper);
    assertEquals(3, ingots.size());
  }

  @Test
  public void classesThatAreNotPatchedComeOutUnchanged() throws Exception {
    System.setProperty("fml.coreMods.load", Unify.class.getName());
    byte[] bytes = Files.readAllBytes(Paths.get(Block.class.getResource("Block.class").toURI()));
    // assertSame requires the transformers to hand back the very array they were given for a class
    // they do not patch.
    assertSame(bytes, Launch.load().runTransformers(Block.class.getName(), bytes));
  }
}
