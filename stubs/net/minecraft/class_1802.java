// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8270 = class_2246.field_10219.method_8389();
    public static final class_1792 field_8831 = class_2246.field_10566.method_8389();
}
