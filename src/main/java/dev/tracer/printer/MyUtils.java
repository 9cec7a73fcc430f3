/*
 * Helpers for placing a block from the client read through mc: getPlaceSide picks a neighbour to
 * click against, and place turns that side into a click on the neighbour's facing side through the
 * interaction manager, after a reach check.
 */
package dev.tracer.printer;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class MyUtils {
    private static final class_310 mc = class_310.method_1551();

    /**
     * Returns the first side in declared order (below, above, -z, +z, -x, +x) whose neighbour
     * state in the client world fails method_45474, or null when none does, which place accepts
     * only with airPlace.
     */
    public static class_2350 getPlaceSide(class_2338 pos, class_2680 state, Double range, class_2350 preferredSide,
            class_2350 excludedSide, class_243 eyePos, Boolean mustSeeFace) {
        for (class_2350 side : class_2350.values()) {
            if (!mc.field_1687.method_8320(pos.method_10093(side)).method_45474()) return side;
        }
        return null;
    }

    public static boolean place(class_2338 pos, class_2350 side, class_243 hitOffset, class_2350 lookSide, Float yaw, Float pitch,
            boolean airPlace, boolean swing, boolean rotate, boolean sneak, int range, class_1268 hand) {
        if (side == null && !airPlace) return false;

        class_2338 clicked = side == null ? pos : pos.method_10093(side);
        // method_10153 flips ordinal pairs, so side field_11033 gives face field_11036, the
        // neighbour's side pointing back at pos; an air placement clicks pos itself on
        // field_11036.
        class_2350 face = side == null ? class_2350.field_11036 : side.method_10153();
        double toFace = side == null ? 0 : 0.5;
        // The hit point is shifted half a block along the face's offset, or not at all for an air
        // placement; for pos (2,0,0) and side below, clicked is (2,-1,0) and the shift is
        // (0,0.5,0).
        class_243 hit = class_243.method_24953(clicked).method_1031(face.method_10148() * toFace, face.method_10164() * toFace, face.method_10165() * toFace);
        // Squared distances are compared, so range 4 allows a squared distance up to 16 from the
        // eye point.
        if (hit.method_1025(mc.field_1724.method_33571()) > range * range) return false;

        mc.field_1761.method_2896(mc.field_1724, hand, new class_3965(hit, face, clicked, false));
        if (swing) mc.field_1724.method_6104(hand);
        return true;
    }
}
