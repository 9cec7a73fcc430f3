// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final class_2382 offset;

    class_2350(int x, int y, int z) { offset = new class_2382(x, y, z); }

    public int method_10148() { return offset.x; }
    public int method_10164() { return offset.y; }
    public int method_10165() { return offset.z; }
    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
}
