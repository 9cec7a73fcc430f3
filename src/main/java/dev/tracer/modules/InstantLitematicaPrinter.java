/*
 * Turns every enabled Litematica schematic placement into a queue of position and state jobs, then
 * places them in one of two ways. onActivate fills the queue through collect, collectPlacement and
 * collectRegion. Each tick, onTick picks a path from mc.method_1496(). On the true path,
 * startSingleplayer hands a copy of the queue to the local server's executor, where placeOnServer
 * writes the blocks, retries failures once and can resend the touched chunks; the volatile flags
 * carry its progress back to the client tick. Otherwise, placeMultiplayer drains a batch from the
 * end of the queue each tick, with switchItem choosing the item, until a job is out of range or
 * fails.
 */
package dev.tracer.modules;

import dev.tracer.printer.MyUtils;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import fi.dy.masa.litematica.schematic.container.LitematicaBlockStateContainer;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacementManager;
import fi.dy.masa.litematica.schematic.placement.SubRegionPlacement;
import fi.dy.masa.litematica.util.PositionUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.meteorclient.utils.player.FindItemResult;
import meteordevelopment.meteorclient.utils.player.InvUtils;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2672;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2873;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3568;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class InstantLitematicaPrinter extends Module {
    private final SettingGroup sgGeneral = settings.getDefaultGroup();

    /**
     * Serves as both the distance check in placeMultiplayer and the reach passed to MyUtils.place,
     * so one value limits both.
     */
    private final Setting<Integer> range = sgGeneral.add(new IntSetting.Builder()
            .name("range")
            .description("Placement range around the player, in blocks (multiplayer only).")
            .defaultValue(16)
            .min(1)
            .sliderMin(1)
            .max(128)
            .sliderMax(64)
            .build()
    );

    /**
     * Upper bound on loop iterations per tick in placeMultiplayer; the batch can end sooner when
     * the queue empties or a job is deferred.
     */
    private final Setting<Integer> blocksPerTick = sgGeneral.add(new IntSetting.Builder()
            .name("blocks/tick")
            .description("How many blocks to place per tick (multiplayer only).")
            .defaultValue(1000)
            .min(1)
            .sliderMin(1)
            .max(10000)
            .sliderMax(5000)
            .build()
    );

    private final Setting<Boolean> autoOff = sgGeneral.add(new BoolSetting.Builder()
            .name("auto-off")
            .description("Disables the module when everything is placed.")
            .defaultValue(true)
            .build()
    );

    private final Setting<Boolean> swing = sgGeneral.add(new BoolSetting.Builder()
            .name("swing")
            .description("Swing hand when placing (multiplayer only).")
            .defaultValue(false)
            .build()
    );

    /**
     * Applied on both paths: placeDirect swaps the state and placePacket swaps the item, while the
     * queued job keeps the schematic's own state.
     */
    private final Setting<Boolean> dirtAsGrass = sgGeneral.add(new BoolSetting.Builder()
            .name("dirt-as-grass")
            .description("Use dirt instead of grass.")
            .defaultValue(true)
            .build()
    );

    /**
     * Read only inside placeOnServer, so it has no effect on the per-tick packet path.
     */
    private final Setting<Boolean> reloadChunks = sgGeneral.add(new BoolSetting.Builder()
            .name("reload-chunks")
            .description("Reloads the affected chunks after placement so the blocks appear instantly, without having to reload the zone manually.")
            .defaultValue(true)
            .build()
    );

    /**
     * Pairs a target position with the state wanted there; collectRegion builds a fresh position
     * for each job, so jobs never share its mutable cursor.
     */
    private static final class Job {
        final class_2338 pos;
        final class_2680 state;

        Job(class_2338 pos, class_2680 state) {
            this.pos = pos;
            this.state = state;
        }
    }

    /**
     * Client-thread work list, sorted once in collect; both placement paths take jobs from its
     * end.
     */
    private final List<Job> queue = new ArrayList<>();
    private int usedSlot = -1;

    /**
     * Shared between the client tick thread and the task on the server executor, hence volatile.
     * placingStarted stops a second submission, placingDone reports completion to onTick,
     * cancelled lets deactivation stop a pending or running server task, and remaining feeds the
     * info string.
     */
    private volatile boolean placingStarted = false;
    private volatile boolean placingDone = false;
    private volatile boolean cancelled = false;
    private volatile int remaining = 0;

    public InstantLitematicaPrinter() {
        super(MapartCarpetTracers.CATEGORY, "Instant Litematica Printer", "Places the whole opened schematic instantly (singleplayer: direct server placement), then turns itself off.");
    }

    @Override
    public void onActivate() {
        // Every flag is reset because a previous run can leave placingStarted or cancelled set; a
        // stale placingStarted would stop onTick from ever calling startSingleplayer again.
        queue.clear();
        usedSlot = -1;
        placingStarted = false;
        placingDone = false;
        cancelled = false;
        remaining = 0;

        collect();

        // An empty queue (no manager, no enabled placements, or only skipped cells) switches the
        // module straight back off.
        if (queue.isEmpty()) {
            info("No schematic placement to print.");
            toggle();
        }
    }

    @Override
    public void onDeactivate() {
        queue.clear();
        // A server task that has not run yet returns at once, and one that is running skips the
        // chunk resend and the completion flag; blocks it already wrote stay in place.
        cancelled = true;
    }

    private void collect() {
        SchematicPlacementManager manager = DataManager.getSchematicPlacementManager();
        if (manager == null) return;

        for (SchematicPlacement placement : manager.getAllSchematicsPlacements()) {
            if (!placement.isEnabled()) continue;
            collectPlacement(placement);
        }

        // Sorts on the negated value method_5649 gives for each block centre (x + 0.5, y + 0.5, z
        // + 0.5), so jobs with the smallest value end up last and are placed first. With a null
        // player every key is 0, and the stable sort keeps collection order.
        queue.sort(Comparator.comparingDouble(j ->
                mc.field_1724 != null ? -mc.field_1724.method_5649(j.pos.method_10263() + 0.5, j.pos.method_10264() + 0.5, j.pos.method_10260() + 0.5) : 0
        ));
    }

    /**
     * Reads origin, mirror and rotation once, then walks each enabled sub-region; a region with no
     * placement, container or size is skipped rather than aborting the whole placement.
     */
    private void collectPlacement(SchematicPlacement placement) {
        LitematicaSchematic schematic = placement.getSchematic();
        if (schematic == null) return;

        class_2338 origin = placement.getOrigin();
        class_2415 mirror = placement.getMirror();
        class_2470 rotation = placement.getRotation();

        for (Map.Entry<String, SubRegionPlacement> entry : placement.getEnabledRelativeSubRegionPlacements().entrySet()) {
            String regionName = entry.getKey();
            SubRegionPlacement subRegion = entry.getValue();

            LitematicaBlockStateContainer container = schematic.getSubRegionContainer(regionName);
            class_2382 regionSize = schematic.getAreaSizeAsVec3i(regionName);
            if (subRegion == null || container == null || regionSize == null) continue;

            collectRegion(placement, subRegion, container, regionSize, origin, mirror, rotation);
        }
    }

    private void collectRegion(SchematicPlacement placement, SubRegionPlacement subRegion,
                               LitematicaBlockStateContainer container, class_2382 regionSize,
                               class_2338 origin, class_2415 placementMirror, class_2470 placementRotation) {

        // The region's start and computed end give its minimum corner. The start is also mirrored
        // and rotated by the placement and added to the origin, giving one offset shared by every
        // block in the region.
        class_2338 regionPos = subRegion.getPos();
        class_2338 endRelative = new class_2338(PositionUtils.getRelativeEndPositionFromAreaSize(regionSize)).method_10081(regionPos);
        class_2338 minRelative = PositionUtils.getMinCorner(regionPos, endRelative);
        class_2338 regionPosTransformed = PositionUtils.getTransformedBlockPos(regionPos, placementMirror, placementRotation);
        class_2338 totalOffset = regionPosTransformed.method_10081(origin);

        // Offsets from regionPos to the minimum corner; they are zero whenever the two coincide,
        // and otherwise shift every relative position away from the container's own indices.
        int baseRelX = minRelative.method_10263() - regionPos.method_10263();
        int baseRelY = minRelative.method_10264() - regionPos.method_10264();
        int baseRelZ = minRelative.method_10260() - regionPos.method_10260();

        // A size can be negative on an axis, so its magnitude is used and then clamped to the
        // container's size, which keeps container.get within the reported bounds. For example, a
        // region size of (-5, 3, 4) with a container size of (4, 3, 4) loops over 4 x 3 x 4 cells.
        int sizeX = Math.abs(regionSize.method_10263());
        int sizeY = Math.abs(regionSize.method_10264());
        int sizeZ = Math.abs(regionSize.method_10260());

        class_2382 containerSize = container.getSize();
        if (containerSize != null) {
            sizeX = Math.min(sizeX, containerSize.method_10263());
            sizeY = Math.min(sizeY, containerSize.method_10264());
            sizeZ = Math.min(sizeZ, containerSize.method_10260());
        }

        int tox = totalOffset.method_10263();
        int toy = totalOffset.method_10264();
        int toz = totalOffset.method_10260();

        // One mutable cursor is reused for every cell to avoid an allocation per position.
        class_2338.class_2339 relMutable = new class_2338.class_2339();

        for (int y = 0; y < sizeY; y++) {
            for (int z = 0; z < sizeZ; z++) {
                for (int x = 0; x < sizeX; x++) {
                    class_2680 state = container.get(x, y, z);
                    // Cells whose state is null or for which method_26215 is true produce no job.
                    if (state == null || state.method_26215()) continue;

                    relMutable.method_10103(baseRelX + x, baseRelY + y, baseRelZ + z);
                    // The relative position is transformed for the placement and sub-region, then
                    // shifted by totalOffset into a new, unshared position.
                    class_2338 transformed = PositionUtils.getTransformedPlacementPosition(relMutable, placement, subRegion);
                    queue.add(new Job(new class_2338(transformed.method_10263() + tox, transformed.method_10264() + toy, transformed.method_10260() + toz), state));
                }
            }
        }
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        // On this path the work is submitted only once. placingDone, set by the server task, is
        // cleared before the module turns off, so the finish message appears once.
        if (mc.method_1496()) {
            if (!placingStarted) startSingleplayer();
            if (placingDone) {
                placingDone = false;
                if (autoOff.get() && isActive()) {
                    info("Finished. Placed all blocks.");
                    toggle();
                }
            }
            return;
        }

        // Completion here depends only on the queue becoming empty, so a job that keeps failing
        // keeps the module running.
        placeMultiplayer();
        if (queue.isEmpty() && autoOff.get() && isActive()) {
            info("Finished. Placed all blocks.");
            toggle();
        }
    }

    /**
     * Returns early until the server and the world for the player's dimension exist, leaving
     * placingStarted false so the next tick tries again.
     */
    private void startSingleplayer() {
        class_1132 server = mc.method_1576();
        if (server == null) return;

        class_5321<class_1937> dimension = mc.field_1724.method_73183().method_27983();
        class_3218 world = server.method_3847(dimension);
        if (world == null) return;

        // placingStarted is set before submitting, so later ticks never submit twice. The queue is
        // copied and cleared on the client thread, which means the server task owns its own list
        // and the two threads never touch the same ArrayList.
        placingStarted = true;
        List<Job> work = new ArrayList<>(queue);
        queue.clear();
        remaining = work.size();

        server.execute(() -> placeOnServer(world, work));
    }

    /**
     * Runs on the server executor and pops jobs from the end of its copy, in the same order as the
     * queue's tail. Each job that fails is retried once, after every other job has been tried.
     */
    private void placeOnServer(class_3218 world, List<Job> work) {
        if (cancelled) return;
        try {
            class_3215 cache = world.method_14178();
            Set<class_1923> touched = new HashSet<>();
            List<Job> failed = new ArrayList<>();

            while (!work.isEmpty()) {
                Job job = work.remove(work.size() - 1);
                if (!placeDirect(world, cache, job)) failed.add(job);
                // The chunk key is recorded for every job, whether placed, skipped or failed. The
                // shift rounds toward negative infinity, so x = -1 gives -1, not 0.
                touched.add(new class_1923(job.pos.method_10263() >> 4, job.pos.method_10260() >> 4));
            }

            // A second pass covers only the first-round failures; anything still failing is
            // reported as a count and dropped.
            if (!failed.isEmpty()) {
                List<Job> stillFailed = new ArrayList<>();
                for (Job job : failed) {
                    if (!placeDirect(world, cache, job)) stillFailed.add(job);
                }
                if (!stillFailed.isEmpty()) {
                    error("%d blocks could not be placed (unloaded or out of world).", stillFailed.size());
                }
            }

            if (cancelled) return;

            // Touched chunks are sent once right away and again in a task queued behind this one
            // on the same executor; a cancellation in between also skips that second send.
            if (reloadChunks.get()) {
                for (class_1923 chunkPos : touched) sendFullChunk(world, chunkPos);
                MinecraftServer server = mc.method_1576();
                if (server != null) {
                    server.execute(() -> {
                        if (cancelled) return;
                        for (class_1923 chunkPos : touched) sendFullChunk(world, chunkPos);
                    });
                }
            }

            // Set even when some blocks failed or an exception was caught, so onTick's auto-off
            // still fires; it stays unset only when the task was cancelled.
            placingDone = true;
        } catch (Throwable t) {
            error("Instant litematica printer failed: %s", t);
            placingDone = true;
        }
    }

    /**
     * The key's method_8326 and method_8328 values, shifted right by 4, select the chunk; anything
     * that is not a class_2818 is skipped, and nothing is sent for it.
     */
    private void sendFullChunk(class_3218 world, class_1923 chunkPos) {
        class_3215 cache = world.method_14178();
        class_2791 chunk = cache.method_12121(chunkPos.method_8326() >> 4, chunkPos.method_8328() >> 4, class_2806.field_12803, true);
        if (!(chunk instanceof class_2818 wc)) return;

        class_3568 lightEngine = cache.method_17293();
        int sectionCount = lightEngine.method_31928();
        BitSet blockFilter = new BitSet(sectionCount);
        BitSet skyFilter = new BitSet(sectionCount);
        // Every index from 0 to sectionCount - 1 is set in both filters; with a sectionCount of 0,
        // both stay empty.
        for (int i = 0; i < sectionCount; i++) {
            blockFilter.set(i);
            skyFilter.set(i);
        }

        class_2672 packet = new class_2672(wc, lightEngine, blockFilter, skyFilter);
        // One packet object is built and then sent to every player in the list from method_14571.
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            player.field_13987.method_14364(packet);
        }
    }

    /**
     * Returns true for both placed and deliberately skipped jobs. It returns false only when the
     * chunk is not a class_2818 or the final write returns false, and that false is what sends a
     * job to the retry pass.
     */
    private boolean placeDirect(class_3218 world, class_3215 cache, Job job) {
        int chunkX = job.pos.method_10263() >> 4;
        int chunkZ = job.pos.method_10260() >> 4;
        class_2791 chunk = cache.method_12121(chunkX, chunkZ, class_2806.field_12803, true);
        if (!(chunk instanceof class_2818)) return false;

        class_2680 current = world.method_8320(job.pos);
        // A matching block counts as done even if the rest of its state differs, and a cell where
        // method_45474 is false is left untouched and also counted as done.
        if (current.method_26204() == job.state.method_26204()) return true;
        if (!current.method_45474()) return true;

        class_2680 toPlace = job.state;
        if (dirtAsGrass.get() && toPlace.method_26204() == class_2246.field_10219) toPlace = class_2246.field_10566.method_9564();

        return world.method_8652(job.pos, toPlace, 0);
    }

    /**
     * Pops jobs from the end. An out-of-range or failing job goes back to the front and ends this
     * tick's batch, so it is retried only after the rest of the queue.
     */
    private void placeMultiplayer() {
        for (int placed = 0; placed < blocksPerTick.get() && !queue.isEmpty(); placed++) {
            Job job = queue.remove(queue.size() - 1);

            if (!mc.field_1724.method_24515().method_19771(job.pos, range.get())) {
                queue.add(0, job);
                break;
            }

            if (!placePacket(job)) {
                queue.add(0, job);
                break;
            }
        }
    }

    private boolean placePacket(Job job) {
        class_2680 current = mc.field_1687.method_8320(job.pos);
        // Uses the same skip rule as placeDirect, checked against the client's own world.
        if (current.method_26204() == job.state.method_26204() || !current.method_45474()) return true;

        class_1792 item = job.state.method_26204().method_8389();
        if (dirtAsGrass.get() && item == class_1802.field_8270) item = class_1802.field_8831;

        // Without a usable item the job fails, and placeMultiplayer requeues it.
        if (!switchItem(item)) return false;

        class_2350 side = MyUtils.getPlaceSide(job.pos, job.state, null, null, null, null, null);
        return MyUtils.place(job.pos, side, null, null, null, null, true, swing.get(), false, false, range.get(), class_1268.field_5808);
    }

    /**
     * Tries three ways in order: the item is already in the main hand; it is in hotbar slots 0 to
     * 8 and gets swapped in; or, when method_68878 is true, a class_2873 packet puts a new stack
     * at index 36 plus the selected slot, so slot 0 maps to 36 and slot 8 to 44.
     */
    private boolean switchItem(class_1792 item) {
        if (mc.field_1724 == null) return false;
        if (mc.field_1724.method_6047().method_7909() == item) return true;

        FindItemResult hotbarResult = InvUtils.find(stack -> stack.method_7909() == item, 0, 8);
        if (hotbarResult.found()) {
            InvUtils.swap(hotbarResult.slot(), false);
            usedSlot = mc.field_1724.method_31548().method_67532();
            return true;
        }

        if (mc.field_1724.method_68878()) {
            int slot = mc.field_1724.method_31548().method_67532();
            mc.method_1562().method_52787(new class_2873((short) (36 + slot), new class_1799(item)));
            usedSlot = slot;
            return true;
        }

        return false;
    }

    /**
     * remaining is set once before submission and never decremented, so during server placement
     * the string shows the submitted total. Otherwise it shows the client queue size, or nothing
     * when the queue is empty.
     */
    public String getInfoString() {
        if (placingStarted && !placingDone) return remaining + " left";
        if (queue.isEmpty()) return null;
        return queue.size() + " left";
    }
}
