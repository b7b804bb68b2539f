package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;

/** Stand-in for Minecraft 1.7.10's Item: each new item takes the next id in the registry. */
public class Item {
  private static final List<Item> registry = new ArrayList<Item>();

  private final String name;

  public Item(String name) {
    this.name = name;
    // Unlike Minecraft, constructing an item here registers it and fixes its id.
    registry.add(this);
  }

  /** getIdFromItem: the item's id, -1 for null. */
  public static int func_150891_b(Item item) {
    return item == null ? -1 : registry.indexOf(item);
  }

  /** getItemById: the item with that id, or null. */
  public static Item func_150899_d(int id) {
    return id >= 0 && id < registry.size() ? registry.get(id) : null;
  }

  /** getItemFromBlock: the block's ItemBlock, or null where it has none. */
  public static Item func_150898_a(Block block) {
    for (Item item : registry) {
      if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block) {
        return item;
      }
    }
    return null;
  }

  /** getUnlocalizedName */
  public String func_77658_a() {
    return name;
  }
}
