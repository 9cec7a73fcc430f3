// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    public static final int BOTTOM_Y = -64;
    public static final int HEIGHT = 384;
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    final class_5321<class_1937> key;

    public class_1937(class_5321<class_1937> key) { this.key = key; }

    public class_5321<class_1937> method_27983() { return key; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * Flags are ignored here; Minecraft uses them to select neighbour updates and client
     * notifications.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.y < BOTTOM_Y || pos.y >= BOTTOM_Y + HEIGHT) return false;
        blocks.put(new class_2338(pos), state);
        return true;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    public class_1297 method_8469(int id) { return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null); }
}
