/*
 * Runs a repeating cycle on the frame found along the player's view. If that frame holds nothing
 * and the main hand holds something, it interacts with the frame, waits delay ticks and then
 * attacks the same frame, looked up by entity id; if the frame already holds an item, it attacks
 * straight away. One timer drives both phases: it counts up each tick and is set negative to
 * impose the cooldown. When no frame is found, auto-replace can use an offhand item of type
 * class_1795 on the current hit result, throttled by a separate ten-tick counter.
 */
package dev.tracer.modules;

import java.util.Optional;

import meteordevelopment.meteorclient.events.world.TickEvent;
import meteordevelopment.meteorclient.settings.BoolSetting;
import meteordevelopment.meteorclient.settings.DoubleSetting;
import meteordevelopment.meteorclient.settings.IntSetting;
import meteordevelopment.meteorclient.settings.Setting;
import meteordevelopment.meteorclient.settings.SettingGroup;
import meteordevelopment.meteorclient.systems.modules.Module;
import meteordevelopment.orbit.EventHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_1795;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ItemFrameDupe extends Module {
    private final SettingGroup sgGeneral = settings.getDefaultGroup();

    private final Setting<Boolean> autoPlace = sgGeneral.add(new BoolSetting.Builder()
            .name("auto-place")
            .description("Puts the held item into the item frame you're looking at.")
            .defaultValue(true)
            .build()
    );

    private final Setting<Boolean> autoBreak = sgGeneral.add(new BoolSetting.Builder()
            .name("auto-break")
            .description("Hits the item frame after placing the item, to remove the frame and its item.")
            .defaultValue(true)
            .build()
    );

    private final Setting<Integer> delay = sgGeneral.add(new IntSetting.Builder()
            .name("delay")
            .description("Ticks between placing the item into the frame and hitting the frame.")
            .defaultValue(1)
            .min(0)
            .sliderMin(0)
            .max(20)
            .sliderMax(10)
            .build()
    );

    private final Setting<Integer> cooldown = sgGeneral.add(new IntSetting.Builder()
            .name("cooldown")
            .description("Ticks to wait after a cycle before trying again.")
            .defaultValue(4)
            .min(0)
            .sliderMin(0)
            .max(60)
            .sliderMax(30)
            .build()
    );

    private final Setting<Double> maxDistance = sgGeneral.add(new DoubleSetting.Builder()
            .name("max-distance")
            .description("Max distance to detect the item frame you're looking at.")
            .defaultValue(4.5)
            .min(1.0)
            .sliderMin(1.0)
            .max(6.0)
            .sliderMax(6.0)
            .build()
    );

    private final Setting<Boolean> swing = sgGeneral.add(new BoolSetting.Builder()
            .name("swing")
            .description("Swings your hand when interacting.")
            .defaultValue(false)
            .build()
    );

    private final Setting<Boolean> autoReplace = sgGeneral.add(new BoolSetting.Builder()
            .name("auto-replace")
            .description("If the item frame you're looking at is missing, places a new one from your OFFHAND, then resumes the dupe.")
            .defaultValue(false)
            .build()
    );

    /**
     * waitingToBreak and targetId carry the frame from the interact tick to the attack tick;
     * storing the id lets getFrameById return null if the entity is gone by then.
     */
    private boolean waitingToBreak = false;
    private int targetId = -1;
    private int timer = 0;
    private int placeCooldown = 0;

    public ItemFrameDupe() {
        super(MapartCarpetTracers.CATEGORY, "Item Frame Dupe", "Puts the held item into the item frame you're looking at, then hits the frame to remove its item. Cycle it to dupe.");
    }

    @Override
    public void onActivate() {
        waitingToBreak = false;
        targetId = -1;
        timer = 0;
        placeCooldown = 0;
    }

    @Override
    public void onDeactivate() {
        waitingToBreak = false;
        targetId = -1;
        placeCooldown = 0;
    }

    @EventHandler
    private void onTick(TickEvent.Post event) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        // timer rises every tick, including during the cooldown. Setting it to -cooldown delays
        // the next search by cooldown + 1 ticks, because the check below needs timer above 0. With
        // a cooldown of 4, timer goes -3, -2, -1, 0, 1, so the fifth tick is the first active one.
        timer++;
        if (placeCooldown > 0) placeCooldown--;

        if (waitingToBreak) {
            // Interact sets timer to 0 and the next tick raises it to 1, so with a delay of 0 or 1
            // the attack lands on the very next tick.
            if (timer >= delay.get()) {
                class_1533 frame = getFrameById(targetId);
                // If the frame is gone or autoBreak is off, the attack is skipped, but the cycle
                // still ends and the cooldown still starts.
                if (frame != null && autoBreak.get()) attack(frame);

                waitingToBreak = false;
                targetId = -1;
                timer = -cooldown.get();
            }
            return;
        }

        if (timer <= 0) return;

        class_1533 frame = getLookedAtFrame();
        if (frame == null) {
            // no se esta mirando nada
            if (autoReplace.get()) tryReplaceFrame();
            return;
        }

        // Interact happens only when method_6940 of the frame is empty and the main hand is not;
        // when neither branch applies, nothing happens and timer just keeps rising.
        if (autoPlace.get() && frame.method_6940().method_7960() && !mc.field_1724.method_6047().method_7960()) {
            interact(frame);
            targetId = frame.method_5628();
            waitingToBreak = true;
            timer = 0;
        } else if (autoBreak.get() && !frame.method_6940().method_7960()) {
            attack(frame);
            timer = -cooldown.get();
        }
    }

    private void interact(class_1533 frame) {
        mc.field_1761.method_2917(mc.field_1724, frame, new class_3966(frame), class_1268.field_5808);
        if (swing.get()) mc.field_1724.method_6104(class_1268.field_5808);
    }

    private void attack(class_1533 frame) {
        mc.field_1761.method_2918(mc.field_1724, frame);
        if (swing.get()) mc.field_1724.method_6104(class_1268.field_5808);
    }

    private void tryReplaceFrame() {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (placeCooldown > 0) return;

        class_1799 offhand = mc.field_1724.method_6079();
        if (offhand.method_7960() || !(offhand.method_7909() instanceof class_1795)) return;

        // Continues only when mc.field_1765 is a class_3965 whose type is field_1332.
        if (!(mc.field_1765 instanceof class_3965 hit)) return;
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        double reach = maxDistance.get();
        // Squared distances avoid a square root: a reach of 4.5 gives a limit of 20.25.
        if (hit.method_17784().method_1025(mc.field_1724.method_33571()) > reach * reach) return;

        // Searches a box grown by 0.5 around the hit block position; any frame there for which
        // method_31481 is false stops the placement.
        class_238 around = new class_238(hit.method_17777()).method_1014(0.5);
        boolean frameNearby = mc.field_1687.method_8333(mc.field_1724, around, e -> e instanceof class_1533).stream()
                .anyMatch(e -> !e.method_31481());
        if (frameNearby) return;

        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5810, hit);
        if (swing.get()) mc.field_1724.method_6104(class_1268.field_5810);
        // Placement is blocked for ten ticks, counted down in onTick, so repeated ticks before the
        // new frame appears do not place again.
        placeCooldown = 10;
    }

    /**
     * Extends method_5720 by the reach from the eye position and tests that segment against each
     * candidate's box, grown by 0.25. The frame whose hit point is nearest the eye wins, compared
     * by squared distance. Candidates come from the player's box grown by the reach, and removed
     * frames are ignored.
     */
    private class_1533 getLookedAtFrame() {
        if (mc.field_1724 == null || mc.field_1687 == null) return null;

        class_243 eye = mc.field_1724.method_33571();
        class_243 dir = mc.field_1724.method_5720();
        double reach = maxDistance.get();
        class_243 end = eye.method_1031(dir.field_1352 * reach, dir.field_1351 * reach, dir.field_1350 * reach);

        class_1533 best = null;
        double bestDist = Double.MAX_VALUE;

        class_238 searchBox = mc.field_1724.method_5829().method_1014(reach);
        for (class_1297 entity : mc.field_1687.method_8333(mc.field_1724, searchBox, e -> e instanceof class_1533)) {
            class_1533 frame = (class_1533) entity;
            if (frame.method_31481()) continue;

            class_238 box = frame.method_5829().method_1014(0.25);
            Optional<class_243> hit = box.method_992(eye, end);
            if (hit.isEmpty()) continue;

            double dist = hit.get().method_1025(eye);
            if (dist < bestDist) {
                bestDist = dist;
                best = frame;
            }
        }

        return best;
    }

    /**
     * Returns null when the id now belongs to nothing, or to something that is not a class_1533.
     */
    private class_1533 getFrameById(int id) {
        if (mc.field_1687 == null) return null;
        class_1297 entity = mc.field_1687.method_8469(id);
        if (entity instanceof class_1533 frame) return frame;
        return null;
    }

    /**
     * Shows "breaking" only between the interact and the attack; during cooldown or searching it
     * shows nothing.
     */
    public String getInfoString() {
        if (waitingToBreak) return "breaking";
        return null;
    }
}
