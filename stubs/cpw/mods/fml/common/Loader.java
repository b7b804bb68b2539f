package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for FML's Loader: it loads the mods that the host hands it and sends them events. */
public class Loader {
  private static final Set<String> loaded = new HashSet<String>();

  public static boolean isModLoaded(String modid) {
    return loaded.contains(modid);
  }

  /**
   * Loads the classes that are a @Mod, and only those: each gets an instance, its @Mod.Instance
   * fields set, then its @Mod.EventHandler methods called for pre-init, init and post-init.
   */
  public static void loadMods(List<Class<?>> classes) throws Exception {
    loaded.clear();
    List<Object> mods = new ArrayList<Object>();
    for (Class<?> type : classes) {
      if (type.isAnnotationPresent(Mod.class)) {
        loaded.add(type.getAnnotation(Mod.class).modid());
        Object mod = type.newInstance();
        for (Field field : type.getFields()) {
          if (field.isAnnotationPresent(Mod.Instance.class)) {
            field.set(mod, mod);
          }
        }
        mods.add(mod);
      }
    }
    Object[] events = {
      new FMLPreInitializationEvent(),
      new FMLInitializationEvent(),
      new FMLPostInitializationEvent()
    };
    // Unlike FML, no construction or load-complete events are sent, only these three.
    for (Object event : events) {
      for (Object mod : mods) {
        for (Method method : mod.getClass().getMethods()) {
          if (method.isAnnotationPresent(Mod.EventHandler.class)
              && method.getParameterTypes()[0].isInstance(event)) {
            method.invoke(mod, event);
          }
        }
      }
    }
  }
}
