package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's Mod annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
  String modid();

  String name() default "";

  String version() default "";

  /** A static field that FML sets to the mod's instance. */
  @Retention(RetentionPolicy.RUNTIME)
  @interface Instance {
    String value() default "";
  }

  /** A method that FML calls with the lifecycle event that it takes. */
  @Retention(RetentionPolicy.RUNTIME)
  @interface EventHandler {}
}
