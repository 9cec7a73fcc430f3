// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_2246.field_10124.method_8389());
    final class_1792 item;

    public class_1799(class_1792 item) { this.item = item; }

    /**
     * Minecraft also checks count, which stubs lack.
     */
    public boolean method_7960() { return item == class_2246.field_10124.method_8389(); }
    public class_1792 method_7909() { return item; }
    public String toString() { return item.toString(); }
}
