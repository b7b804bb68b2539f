package cpw.mods.fml.common;

/** Stand-in for FML's Optional: marks a method that needs another mod. */
public final class Optional {
  public @interface Method {
    String modid();
  }
}
