// Stand-in for Litematica's SchematicPlacementManager.
package fi.dy.masa.litematica.schematic.placement;

import java.util.*;

public class SchematicPlacementManager {
    final List<SchematicPlacement> placements = new ArrayList<>();

    public List<SchematicPlacement> getAllSchematicsPlacements() { return placements; }
    public void addSchematicPlacement(SchematicPlacement placement) { placements.add(placement); }
}
