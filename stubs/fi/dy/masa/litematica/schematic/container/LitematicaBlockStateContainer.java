// Stand-in for Litematica's LitematicaBlockStateContainer.
package fi.dy.masa.litematica.schematic.container;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.*;

public class LitematicaBlockStateContainer {
    final class_2382 size;
    final Map<class_2382, class_2680> states = new HashMap<>();

    public LitematicaBlockStateContainer(class_2382 size) { this.size = size; }

    public class_2382 getSize() { return size; }
    public class_2680 get(int x, int y, int z) { return states.getOrDefault(new class_2382(x, y, z), class_2246.field_10124.method_9564()); }
    public void set(int x, int y, int z, class_2680 state) { states.put(new class_2382(x, y, z), state); }
}
