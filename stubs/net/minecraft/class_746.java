// Stand-in for Minecraft's client player.
package net.minecraft;

public class class_746 extends class_1297 {
    final class_1661 inventory = new class_1661();
    public class_1799 offHand = class_1799.field_8037;
    public boolean creative;

    public class_746(class_1937 world) { super(world, 0.6, 1.8); }

    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.stacks[inventory.selected]; }
    public class_1799 method_6079() { return offHand; }
    public class_1799 stackInHand(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : offHand; }
    /**
     * Does nothing, unlike Minecraft, where it swings the arm.
     */
    public void method_6104(class_1268 hand) {}
    public boolean method_68878() { return creative; }
}
