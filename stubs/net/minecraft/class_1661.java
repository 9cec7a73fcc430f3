// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] stacks = new class_1799[36];
    public int selected;

    public class_1661() { Arrays.fill(stacks, class_1799.field_8037); }

    public int method_67532() { return selected; }
}
