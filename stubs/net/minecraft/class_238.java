// Stand-in for Minecraft's Box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    final double[] min;
    final double[] max;

    /**
     * Stores corners as given, unlike Minecraft's Box, which puts the smaller value of each axis
     * in min.
     */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[]{x1, y1, z1};
        max = new double[]{x2, y2, z2};
    }

    public class_238(class_2338 p) { this(p.x, p.y, p.z, p.x + 1, p.y + 1, p.z + 1); }

    public class_238 method_1014(double d) { return new class_238(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d); }

    public boolean intersects(class_238 b) {
        for (int i = 0; i < 3; i++) {
            if (min[i] >= b.max[i] || max[i] <= b.min[i]) return false;
        }
        return true;
    }

    public Optional<class_243> method_992(class_243 from, class_243 to) {
        double[] a = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - a[0], to.field_1351 - a[1], to.field_1350 - a[2]};
        double enter = 0;
        double exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0 && (a[i] < min[i] || a[i] > max[i])) return Optional.empty();
            if (d[i] == 0) continue;
            double t1 = (min[i] - a[i]) / d[i];
            double t2 = (max[i] - a[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit) return Optional.empty();
        return Optional.of(from.method_1031(d[0] * enter, d[1] * enter, d[2] * enter));
    }
}
