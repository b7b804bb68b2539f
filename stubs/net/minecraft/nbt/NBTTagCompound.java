package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.7.10's NBTTagCompound: named numbers; a missing one reads as 0. */
public class NBTTagCompound {
  private final Map<String, Number> tags = new HashMap<String, Number>();

  /** setByte */
  public void func_74774_a(String key, byte value) {
    tags.put(key, value);
  }

  /** setShort */
  public void func_74777_a(String key, short value) {
    tags.put(key, value);
  }

  /** getByte */
  public byte func_74771_c(String key) {
    return tags.containsKey(key) ? tags.get(key).byteValue() : 0;
  }

  /** getShort */
  public short func_74765_d(String key) {
    return tags.containsKey(key) ? tags.get(key).shortValue() : 0;
  }
}
