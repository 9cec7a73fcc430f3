// Stand-in for Litematica's LitematicaSchematic.
package fi.dy.masa.litematica.schematic;

import fi.dy.masa.litematica.schematic.container.LitematicaBlockStateContainer;
import java.util.*;
import net.minecraft.*;

public class LitematicaSchematic {
    public record Region(class_2338 pos, class_2382 size, LitematicaBlockStateContainer container) {}

    public final Map<String, Region> regions = new LinkedHashMap<>();

    public LitematicaBlockStateContainer addRegion(String name, class_2338 pos, class_2382 size) {
        class_2382 absolute = new class_2382(Math.abs(size.method_10263()), Math.abs(size.method_10264()), Math.abs(size.method_10260()));
        LitematicaBlockStateContainer container = new LitematicaBlockStateContainer(absolute);
        regions.put(name, new Region(pos, size, container));
        return container;
    }

    /**
     * An unknown name throws NullPointerException here; Litematica's getSubRegionContainer returns
     * null.
     */
    public LitematicaBlockStateContainer getSubRegionContainer(String name) { return regions.get(name).container(); }
    public class_2382 getAreaSizeAsVec3i(String name) { return regions.get(name).size(); }
}
