// Stand-in for Litematica's PositionUtils.
package fi.dy.masa.litematica.util;

import fi.dy.masa.litematica.schematic.placement.*;
import net.minecraft.*;

public class PositionUtils {
    public static class_2338 getRelativeEndPositionFromAreaSize(class_2382 size) {
        return new class_2338(end(size.method_10263()), end(size.method_10264()), end(size.method_10260()));
    }

    private static int end(int size) { return size > 0 ? size - 1 : size + 1; }

    public static class_2338 getMinCorner(class_2338 a, class_2338 b) {
        return new class_2338(Math.min(a.method_10263(), b.method_10263()), Math.min(a.method_10264(), b.method_10264()), Math.min(a.method_10260(), b.method_10260()));
    }

    public static class_2338 getTransformedBlockPos(class_2338 pos, class_2415 mirror, class_2470 rotation) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        if (mirror == class_2415.LEFT_RIGHT) z = -z;
        if (mirror == class_2415.FRONT_BACK) x = -x;
        for (int quarter = 0; quarter < rotation.ordinal(); quarter++) {
            int oldX = x;
            x = -z;
            z = oldX;
        }
        return new class_2338(x, y, z);
    }

    public static class_2338 getTransformedPlacementPosition(class_2338 pos, SchematicPlacement placement, SubRegionPlacement subRegion) {
        return getTransformedBlockPos(getTransformedBlockPos(pos, subRegion.mirror, subRegion.rotation), placement.getMirror(), placement.getRotation());
    }
}
