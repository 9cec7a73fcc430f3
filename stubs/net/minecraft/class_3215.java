// Stand-in for Minecraft's server chunk manager.
package net.minecraft;

import java.util.*;

public class class_3215 {
    final Map<class_1923, class_2818> chunks = new HashMap<>();
    final class_3568 lighting = new class_3568();

    /**
     * Status is ignored here, unlike Minecraft's chunk manager.
     */
    public class_2791 method_12121(int x, int z, class_2806 status, boolean create) {
        class_1923 pos = new class_1923(x, z);
        return create ? chunks.computeIfAbsent(pos, class_2818::new) : chunks.get(pos);
    }

    public class_3568 method_17293() { return lighting; }
}
