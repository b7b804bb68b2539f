package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/** Stand-in for FML's IFMLLoadingPlugin, the entry point of a coremod. */
public interface IFMLLoadingPlugin {
  String[] getASMTransformerClass();

  String getModContainerClass();

  String getSetupClass();

  void injectData(Map<String, Object> data);

  String getAccessTransformerClass();

  @Retention(RetentionPolicy.RUNTIME)
  @interface Name {
    String value();
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface MCVersion {
    String value();
  }

  /** Package prefixes whose classes are loaded without being transformed. */
  @Retention(RetentionPolicy.RUNTIME)
  @interface TransformerExclusions {
    String[] value();
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface SortingIndex {
    int value();
  }
}
