/*
 * JUnit tests that drive the two modules by posting tick events on the static event bus. Before
 * each test, start rebuilds the addon and a client world and player and empties the shared
 * placement list. After each test, stop switches active modules off. Helpers build one-row
 * schematic regions and placements. Printer messages are read from captured standard output, and
 * results are checked in a world's block map and entity list.
 */
package dev.tracer;

import static org.junit.jupiter.api.Assertions.*;

import dev.tracer.modules.*;
import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import java.io.*;
import java.util.*;
import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.systems.modules.Modules;
import meteordevelopment.orbit.EventBus;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class AddonTest {
    static final class_310 mc = class_310.method_1551();
    static final class_2680 GRASS = class_2246.field_10219.method_9564();
    static final class_2680 DIRT = class_2246.field_10566.method_9564();
    static final class_2680 STONE = new class_2248("stone").method_9564();
    /**
     * Collects standard output, where Module.info prints, so print can search it for a message.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final LitematicaSchematic schematic = new LitematicaSchematic();
    InstantLitematicaPrinter printer;
    ItemFrameDupe dupe;

    @BeforeEach
    void start() {
        System.setOut(new PrintStream(out));
        // Running the addon again replaces the registry's instances, which are keyed by class, so
        // each test works on new modules with fresh settings.
        MapartCarpetTracers addon = new MapartCarpetTracers();
        addon.onRegisterCategories();
        addon.onInitialize();
        printer = Modules.get().get(InstantLitematicaPrinter.class);
        dupe = Modules.get().get(ItemFrameDupe.class);
        // The placement manager is static and shared, so placements from earlier tests are dropped
        // here.
        DataManager.getSchematicPlacementManager().getAllSchematicsPlacements().clear();
        mc.server = null;
        mc.field_1687 = new class_638(new class_5321<>("overworld"));
        mc.field_1724 = new class_746(mc.field_1687);
    }

    @AfterEach
    void stop() {
        // Active modules stay subscribed to the static bus; switching them off keeps their
        // handlers from running on the next test's ticks.
        for (var module : List.of(dupe, printer)) if (module.isActive()) module.toggle();
    }

    static class_2338 at(int x, int y, int z) { return new class_2338(x, y, z); }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) EventBus.INSTANCE.post(new TickEvent.Post());
    }

    void region(String name, int size, class_2680... row) {
        // z is the name's length, so "turned" lands at z 6, "negative" at z 8 and the unnamed
        // region at z 0; size is the x length, may be negative, and row fills x offsets from 0 up.
        var container = schematic.addRegion(name, at(0, 0, name.length()), new class_2382(size, 1, 1));
        for (int i = 0; i < row.length; i++) container.set(i, 0, 0, row[i]);
    }

    SchematicPlacement place(int x, int y, class_2680... row) {
        // Adds the unnamed region, then places the whole schematic at (x, y, 0); regions added
        // later get no sub-region placement, because the constructor copies the region list.
        region("", row.length, row);
        SchematicPlacement placement = new SchematicPlacement(schematic, at(x, y, 0));
        DataManager.getSchematicPlacementManager().addSchematicPlacement(placement);
        return placement;
    }

    class_3218 singleplayer() {
        mc.server = new class_1132();
        mc.server.method_3760().method_14571().add(new class_3222());
        return new class_3218(mc.server, mc.field_1687.method_27983());
    }

    void print(String message) {
        printer.toggle();
        tick(1);
        assertTrue(out.toString().contains(message));
        assertFalse(printer.isActive());
    }

    void give(int slot, class_2680 block) {
        mc.field_1724.method_31548().stacks[slot] = new class_1799(block.method_26204().method_8389());
    }

    @Test
    void singleplayerPrintsEachRegionTransformedAndResendsTheChunks() {
        region("negative", -2, STONE);
        region("turned", 2, DIRT, STONE);
        place(15, 0, GRASS, STONE).subRegions.get("turned").rotation = class_2470.CLOCKWISE_90;
        class_3218 world = singleplayer();
        world.method_8652(at(14, 0, 8), GRASS, 3);
        print("Finished. Placed all blocks.");
        // Expected: the unnamed row at (15,0,0) and (16,0,0) with its grass cell as dirt, the
        // turned row along z at (15,0,6) and (15,0,7), and the grass set at (14,0,8) left as it
        // was.
        assertEquals(Map.of(at(15, 0, 0), DIRT, at(16, 0, 0), STONE, at(14, 0, 8), GRASS, at(15, 0, 6), DIRT, at(15, 0, 7), STONE), world.blocks);
        // Changed blocks at x 15 and 16 fall in chunks x 0 and 1 (16 >> 4 = 1); collecting into a
        // set ignores how many packets each chunk got.
        assertEquals(Set.of(new class_1923(0, 0), new class_1923(1, 0)), new HashSet<>(mc.server.method_3760().method_14571().get(0).field_13987.sent.stream().map(p -> ((class_2672) p).chunk().pos()).toList()));
    }

    @Test
    void multiplayerClicksEachBlockWithItsItemFromTheHotbar() {
        place(1, 0, STONE, GRASS, STONE);
        mc.field_1687.method_8652(at(1, 0, 0), DIRT, 3);
        give(3, DIRT);
        give(6, STONE);
        print("Finished. Placed all blocks.");
        // The dirt already at (1,0,0) stays, and with only dirt and stone given, the grass cell at
        // (2,0,0) is expected as dirt.
        assertEquals(Map.of(at(1, 0, 0), DIRT, at(2, 0, 0), DIRT, at(3, 0, 0), STONE), mc.field_1687.blocks);
    }

    @Test
    void reportsWhatItCannotPrint() {
        print("No schematic placement to print.");
        // y 320 is the first height past the top (-64 + 384), where class_1937.method_8652 refuses
        // to set a block.
        place(0, 320, STONE);
        singleplayer();
        print("1 blocks could not be placed (unloaded or out of world).");
    }

    @Test
    void multiplayerWaitsOutOfRangeAndMakesMissingItemsOnlyInCreative() {
        place(20, 0, STONE, STONE);
        // No stone is in any slot and creative is off, so the printer is expected to keep running
        // rather than finish.
        mc.field_1724.pos = new class_243(18, 0, 0);
        printer.toggle();
        tick(1);
        assertTrue(printer.isActive());
        mc.field_1724.creative = true;
        printer.settings.get("range").set(3);
        mc.field_1724.pos = new class_243(20.5, 2, 0.5);
        tick(1);
        assertEquals("2 left", printer.getInfoString());
        // Back at x 18 with range 3, only the nearer block at x 20 is expected to be placed, and x
        // 21 stays out of reach.
        mc.field_1724.pos = new class_243(18, 0, 0);
        tick(1);
        assertEquals(Map.of(at(20, 0, 0), STONE), mc.field_1687.blocks);
    }

    class_1533 frame() {
        give(0, DIRT);
        mc.field_1687.method_8652(at(0, 1, -3), STONE, 3);
        return new class_1533(mc.field_1687, at(0, 1, -2));
    }

    @Test
    void itemFrameDupeFillsTheFrameHitsItAfterTheDelayAndWaitsTheCooldown() {
        class_1533 frame = frame();
        mc.field_1724.look = new class_243(0, 0, -1);
        dupe.settings.get("delay").set(2);
        dupe.settings.get("cooldown").set(3);
        dupe.toggle();
        // With delay 2 and cooldown 3, two ticks leave the frame holding the dirt, four more drop
        // exactly one dirt, and one more refills the frame.
        tick(2);
        assertEquals("dirt", frame.method_6940().toString());
        assertEquals("breaking", dupe.getInfoString());
        tick(4);
        assertEquals("[dirt]", mc.field_1761.dropped.toString());
        tick(1);
        assertFalse(frame.method_6940().method_7960());
    }

    @Test
    void autoReplacePlacesAFrameFromTheOffHandWhereNoneIs() {
        class_1533 frame = frame();
        mc.field_1765 = new class_3965(new class_243(0.5, 1.5, -2), class_2350.field_11035, at(0, 1, -3), false);
        dupe.settings.get("auto-replace").set(true);
        class_1799 frames = new class_1799(new class_1795());
        mc.field_1724.offHand = frames;
        dupe.toggle();
        tick(1);
        frame.removed = true;
        mc.field_1724.offHand = class_1799.field_8037;
        tick(1);
        // Removed entities stay in the world's list, so with no frames in the off hand the count
        // stays at 2 and nothing is placed.
        assertEquals(2, mc.field_1687.entities.size());
        mc.field_1724.offHand = frames;
        tick(1);
        assertEquals(at(0, 1, -2), mc.field_1687.entities.get(2).method_24515());
    }
}
