// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    final class_2248 block;

    public class_1792(class_2248 block) { this.block = block; }

    public String toString() { return String.valueOf(block); }
}
