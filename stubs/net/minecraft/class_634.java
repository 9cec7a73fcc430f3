// Stand-in for Minecraft's client network handler.
package net.minecraft;

public class class_634 {
    /**
     * Nothing is sent; only updates local inventory.
     */
    public void method_52787(class_2596 packet) {
        if (packet instanceof class_2873 p && p.slot() >= 36 && p.slot() <= 44) {
            class_310.method_1551().field_1724.method_31548().stacks[p.slot() - 36] = p.stack();
        }
    }
}
