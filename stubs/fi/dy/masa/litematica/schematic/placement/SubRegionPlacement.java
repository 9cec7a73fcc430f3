// Stand-in for Litematica's SubRegionPlacement.
package fi.dy.masa.litematica.schematic.placement;

import net.minecraft.*;

public class SubRegionPlacement {
    final class_2338 pos;
    public class_2415 mirror = class_2415.NONE;
    public class_2470 rotation = class_2470.NONE;
    public boolean enabled = true;

    public SubRegionPlacement(class_2338 pos) { this.pos = pos; }

    public class_2338 getPos() { return pos; }
}
