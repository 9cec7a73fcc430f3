// Stand-in for Minecraft's LightingProvider.
package net.minecraft;

public class class_3568 {
    public int method_31928() { return class_1937.HEIGHT / 16 + 2; }
}
