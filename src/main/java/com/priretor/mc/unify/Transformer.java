/*
 * Rewrites four game classes as they load. transform picks a patcher visitor from the patches
 * package by the transformed class name, streams the class bytes through it and returns what an
 * ASM ClassWriter produces. Every other class is passed back unchanged. compareMethod is a public
 * helper that accepts a method when its name and descriptor equal any one of three given name and
 * signature pairs, and it logs each match.
 */
package com.priretor.mc.unify;

import com.priretor.mc.unify.patches.EntityItem;
import com.priretor.mc.unify.patches.ItemStack;
import com.priretor.mc.unify.patches.OreDictionary;
import com.priretor.mc.unify.patches.World;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class Transformer implements IClassTransformer {
  public static Boolean compareMethod(
      String name,
      String sig,
      String devName,
      String devSig,
      String obfName,
      String obfSig,
      String reobfName,
      String reobfSig) {
    // A name counts only together with its own signature, so a dev name paired with the reobf
    // signature is rejected; name and sig must be non-null.
    Boolean result =
        (name.equals(devName) && sig.equals(devSig))
            || (name.equals(obfName) && sig.equals(obfSig))
            || (name.equals(reobfName) && sig.equals(reobfSig));
    if (result) {
      System.out.println(String.format("Matched %s%s = %s%s", devName, devSig, name, sig));
    }
    return result;
  }

  @Override
  public byte[] transform(String name, String transformedName, byte[] bytes) {
    // Each of these four classes is passed to its own patcher; all other classes are returned
    // unchanged.
    if (transformedName.equals("net.minecraft.world.World")) {
      System.out.println(String.format("Patching %s", transformedName));
      ClassReader cr = new ClassReader(bytes);
      // COMPUTE_MAXS makes ASM recompute the maximum stack size and local variable count after the
      // patcher's edits, but it does not recompute stack map frames.
      ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      World patcher = new World(Opcodes.ASM5, cw);
      // Flags 0 keeps debug information and frames as they were read.
      cr.accept(patcher, 0);
      return cw.toByteArray();
    }
    if (transformedName.equals("net.minecraft.entity.item.EntityItem")) {
      System.out.println(String.format("Patching %s", transformedName));
      ClassReader cr = new ClassReader(bytes);
      ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      EntityItem patcher = new EntityItem(Opcodes.ASM5, cw);
      cr.accept(patcher, 0);
      return cw.toByteArray();
    }
    if (transformedName.equals("net.minecraft.item.ItemStack")) {
      System.out.println(String.format("Patching %s", transformedName));
      ClassReader cr = new ClassReader(bytes);
      ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      ItemStack patcher = new ItemStack(Opcodes.ASM5, cw);
      cr.accept(patcher, 0);
      return cw.toByteArray();
    }
    if (transformedName.equals("net.minecraftforge.oredict.OreDictionary")) {
      System.out.println(String.format("Patching %s", transformedName));
      ClassReader cr = new ClassReader(bytes);
      ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
      OreDictionary patcher = new OreDictionary(Opcodes.ASM5, cw);
      cr.accept(patcher, 0);
      return cw.toByteArray();
    }
    // Returning the original array leaves unmatched classes byte-for-byte unchanged.
    return bytes;
  }
}
