package ic2.core;

import cpw.mods.fml.common.Mod;

/** Stand-in for IC2's mod class, so that FML can report IC2 loaded. */
@Mod(modid = "IC2", name = "IndustrialCraft 2")
public class IC2 {}
