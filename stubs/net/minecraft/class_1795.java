// Stand-in for Minecraft's item frame item.
package net.minecraft;

public class class_1795 extends class_1792 {
    public class_1795() { super(null); }
}
