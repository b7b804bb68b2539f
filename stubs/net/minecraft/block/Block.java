package net.minecraft.block;

/** Stand-in for Minecraft 1.7.10's Block: a block type with its unlocalized name. */
public class Block {
  /** What a position never set holds. */
  public static final Block air = new Block("tile.air");

  private final String name;

  public Block(String name) {
    this.name = name;
  }

  /** getUnlocalizedName */
  public String func_149739_a() {
    return name;
  }
}
