// Stand-in for Minecraft's item frame.
package net.minecraft;

public class class_1533 extends class_1297 {
    public class_1799 held = class_1799.field_8037;

    public class_1533(class_1937 world, class_2338 at) {
        super(world, 0.75, 0.75);
        pos = class_243.method_24953(at).method_1031(0, -0.375, 0);
    }

    public class_1799 method_6940() { return held; }
}
