// Stand-in for Minecraft's WorldChunk.
package net.minecraft;

public record class_2818(class_1923 pos) implements class_2791 {}
