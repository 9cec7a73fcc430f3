// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    final int id = nextId++;
    final class_1937 world;
    final double width;
    final double height;
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 look = new class_243(0, 0, 1);
    public boolean removed;

    public class_1297(class_1937 world, double width, double height) {
        this.world = world;
        this.width = width;
        this.height = height;
        // The entity joins the world on construction here; in Minecraft a new entity joins only
        // once spawned.
        world.entities.add(this);
    }

    public int method_5628() { return id; }
    public boolean method_31481() { return removed; }
    public class_243 method_33571() { return pos.method_1031(0, height * 0.9, 0); }
    public class_243 method_5720() { return look; }
    public double method_5649(double x, double y, double z) { return pos.method_1025(new class_243(x, y, z)); }
    public class_1937 method_73183() { return world; }

    public class_238 method_5829() {
        double r = width / 2;
        return new class_238(pos.field_1352 - r, pos.field_1351, pos.field_1350 - r, pos.field_1352 + r, pos.field_1351 + height, pos.field_1350 + r);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }
}
