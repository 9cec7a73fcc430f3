// Stand-in for Litematica's SchematicPlacement.
package fi.dy.masa.litematica.schematic.placement;

import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import java.util.*;
import net.minecraft.*;

public class SchematicPlacement {
    final LitematicaSchematic schematic;
    final class_2338 origin;
    public class_2415 mirror = class_2415.NONE;
    public class_2470 rotation = class_2470.NONE;
    public boolean enabled = true;
    public final Map<String, SubRegionPlacement> subRegions = new LinkedHashMap<>();

    public SchematicPlacement(LitematicaSchematic schematic, class_2338 origin) {
        this.schematic = schematic;
        this.origin = origin;
        schematic.regions.forEach((name, region) -> subRegions.put(name, new SubRegionPlacement(region.pos())));
    }

    public LitematicaSchematic getSchematic() { return schematic; }
    public class_2338 getOrigin() { return origin; }
    public class_2415 getMirror() { return mirror; }
    public class_2470 getRotation() { return rotation; }
    public boolean isEnabled() { return enabled; }

    public Map<String, SubRegionPlacement> getEnabledRelativeSubRegionPlacements() {
        Map<String, SubRegionPlacement> enabledRegions = new LinkedHashMap<>(subRegions);
        enabledRegions.values().removeIf(region -> !region.enabled);
        return enabledRegions;
    }
}
