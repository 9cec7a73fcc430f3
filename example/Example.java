// Does the host's part on the stand-ins in stubs/, runs each module and prints what came out.
import dev.tracer.modules.*;
import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.systems.modules.Modules;
import meteordevelopment.orbit.EventBus;
import net.minecraft.*;

public class Example {
    static final class_310 mc = class_310.method_1551();
    static final class_5321<class_1937> OVERWORLD = new class_5321<>("overworld");
    static final class_2680 DIRT = class_2246.field_10566.method_9564();

    public static void main(String[] args) {
        MapartCarpetTracers addon = new MapartCarpetTracers();
        addon.onRegisterCategories();
        addon.onInitialize();
        // onInitialize put one instance of each module in the registry, which is looked up here by
        // class.
        Module printer = Modules.get().get(InstantLitematicaPrinter.class);
        Module dupe = Modules.get().get(ItemFrameDupe.class);
        LitematicaSchematic schematic = new LitematicaSchematic();
        // The region starts at (0,0,0) and is 2×1×1, with grass in its second cell; the first cell
        // stays empty.
        schematic.addRegion("floor", new class_2338(0, 0, 0), new class_2382(2, 1, 1)).set(1, 0, 0, class_2246.field_10219.method_9564());
        schematic.addRegion("wall", new class_2338(0, 1, 0), new class_2382(3, 1, 1)).set(2, 0, 0, DIRT);
        SchematicPlacement placement = new SchematicPlacement(schematic, new class_2338(2, 0, 2));
        // Only the wall sub-region is turned; the placement as a whole keeps rotation NONE.
        placement.subRegions.get("wall").rotation = class_2470.CLOCKWISE_90;
        DataManager.getSchematicPlacementManager().addSchematicPlacement(placement);

        // Singleplayer run: a server, a server world for OVERWORLD, and a player on its list whose
        // field_13987.sent is printed below.
        mc.server = new class_1132();
        new class_3218(mc.server, OVERWORLD);
        class_3222 serverPlayer = new class_3222();
        mc.server.method_3760().method_14571().add(serverPlayer);
        enter();
        tick(printer, 100);
        System.out.println("singleplayer, server world: " + mc.server.method_3847(OVERWORLD).blocks + "\nchunk packets: " + serverPlayer.field_13987.sent);

        // With the server cleared, the printer works through the client world instead.
        mc.server = null;
        enter();
        tick(printer, 100);
        System.out.println("multiplayer, client world: " + mc.field_1687.blocks);

        enter();
        mc.field_1724.look = new class_243(0, 0, -1);
        class_2338 wall = new class_2338(0, 1, -3);
        mc.field_1687.method_8652(wall, DIRT, 3);
        // The frame sits in the block just south of the dirt at (0,1,-3), in front of a player
        // facing -z.
        new class_1533(mc.field_1687, new class_2338(0, 1, -2));
        tick(dupe, 20);
        System.out.println("item frame dupe dropped: " + mc.field_1761.dropped + ", info string: " + dupe.getInfoString());
        // Entity 1 is that frame; marking it removed leaves a gap for auto-replace to fill.
        mc.field_1687.entities.get(1).removed = true;
        mc.field_1724.offHand = new class_1799(new class_1795());
        dupe.settings.get("auto-replace").set(true);
        // The crosshair is on the dirt's south face at z -2, the side the frame hung on.
        mc.field_1765 = new class_3965(new class_243(0.5, 1.5, -2), class_2350.field_11035, wall, false);
        tick(dupe, 5);
        // Entity 2 is the frame placed from the off hand.
        System.out.println("new item frame at " + mc.field_1687.entities.get(2).method_24515());
    }

    static void enter() {
        mc.field_1687 = new class_638(OVERWORLD);
        mc.field_1724 = new class_746(mc.field_1687);
        mc.field_1724.method_31548().stacks[0] = new class_1799(class_1802.field_8831);
    }

    static void tick(Module module, int ticks) {
        // toggle flips the state, so it is called only when the module is off; calling it on an
        // active module would switch it off.
        if (!module.isActive()) module.toggle();
        // Posts up to ticks events and ends early once the module switches itself off, as the
        // printer does when finished.
        for (int i = 0; i < ticks && module.isActive(); i++) EventBus.INSTANCE.post(new TickEvent.Post());
    }
}
