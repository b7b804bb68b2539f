package net.minecraft.launchwrapper;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for launchwrapper's Launch, with FML's coremod loading: it loads the loading plugins
 * named in the system property fml.coreMods.load, then runs the game through a LaunchClassLoader.
 */
public class Launch {
  /** The loading plugins' classes, which FML loads as mods too. */
  public static final List<Class<?>> coreMods = new ArrayList<Class<?>>();

  /**
   * Unlike launchwrapper, no tweakers or arguments are processed; Main runs directly.
   */
  public static void main(String[] args) throws Exception {
    Class.forName("net.minecraft.client.main.Main", true, load())
        .getMethod("main", String[].class)
        .invoke(null, (Object) args);
  }

  /**
   * A new class loader with each plugin's transformer exclusions and transformers registered.
   */
  public static LaunchClassLoader load() throws ReflectiveOperationException {
    LaunchClassLoader loader = new LaunchClassLoader();
    coreMods.clear();
    for (String name : System.getProperty("fml.coreMods.load", "").split(",")) {
      if (name.isEmpty()) {
        continue;
      }
      Class<?> plugin = loader.loadClass(name);
      IFMLLoadingPlugin.TransformerExclusions exclusions =
          plugin.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
      for (String prefix : exclusions == null ? new String[0] : exclusions.value()) {
        loader.addTransformerExclusion(prefix);
      }
      IFMLLoadingPlugin instance = (IFMLLoadingPlugin) plugin.newInstance();
      for (String transformer : instance.getASMTransformerClass()) {
        loader.registerTransformer(transformer);
      }
      coreMods.add(plugin);
    }
    return loader;
  }
}
