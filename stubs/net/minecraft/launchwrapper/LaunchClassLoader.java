package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for launchwrapper's LaunchClassLoader. It defines each class itself and runs the
 * registered transformers over it, but for the JDK's, ASM's, launchwrapper's and FML's own, which
 * its parent loads, and those under a transformer exclusion, which it defines as they are.
 */
public class LaunchClassLoader extends ClassLoader {
  private static final List<String> parentPrefixes =
      Arrays.asList(
          "java.", "javax.", "sun.", "jdk.", "org.objectweb.asm.", "net.minecraft.launchwrapper.",
          "cpw.mods.fml.");

  private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
  private final List<String> transformerExclusions = new ArrayList<String>();

  public LaunchClassLoader() {
    super(LaunchClassLoader.class.getClassLoader());
  }

  /**
   * A failure to load or create the transformer is thrown to the caller here, unlike
   * launchwrapper's loader, which logs it instead.
   */
  public void registerTransformer(String name) throws ReflectiveOperationException {
    transformers.add((IClassTransformer) loadClass(name).newInstance());
  }

  public void addTransformerExclusion(String prefix) {
    transformerExclusions.add(prefix);
  }

  public byte[] runTransformers(String name, byte[] bytes) {
    for (IClassTransformer transformer : transformers) {
      // Both name arguments are the same here because this stub has no renaming transformer,
      // unlike launchwrapper, which passes the remapped name as the second.
      bytes = transformer.transform(name, name, bytes);
    }
    return bytes;
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    synchronized (getClassLoadingLock(name)) {
      Class<?> loaded = findLoadedClass(name);
      if (loaded != null) {
        return loaded;
      }
      InputStream in =
          startsWithAny(name, parentPrefixes)
              ? null
              : getParent().getResourceAsStream(name.replace('.', '/') + ".class");
      if (in == null) {
        return super.loadClass(name, resolve);
      }
      byte[] bytes = read(name, in);
      if (!startsWithAny(name, transformerExclusions)) {
        bytes = runTransformers(name, bytes);
      }
      return defineClass(name, bytes, 0, bytes.length);
    }
  }

  private static boolean startsWithAny(String name, List<String> prefixes) {
    for (String prefix : prefixes) {
      if (name.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  private static byte[] read(String name, InputStream in) throws ClassNotFoundException {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      in.close();
      return out.toByteArray();
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }
}
