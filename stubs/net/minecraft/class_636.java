// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

import java.util.*;

public class class_636 {
    public final List<class_1799> dropped = new ArrayList<>();

    /**
     * Sets the block directly, unlike Minecraft, which sends a packet.
     */
    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1937 world = player.method_73183();
        class_2338 clicked = hit.method_17777();
        class_2338 pos = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(hit.method_17780());
        if (!world.method_8320(pos).method_45474()) return;
        class_1792 item = player.stackInHand(hand).method_7909();
        if (item instanceof class_1795) new class_1533(world, pos);
        else world.method_8652(pos, item.block.method_9564(), 3);
    }

    public void method_2917(class_746 player, class_1297 entity, class_3966 hit, class_1268 hand) {
        if (entity instanceof class_1533 frame && frame.held.method_7960()) frame.held = player.stackInHand(hand);
    }

    public void method_2918(class_746 player, class_1297 entity) {
        if (!(entity instanceof class_1533 frame) || frame.held.method_7960()) return;
        dropped.add(frame.held);
        frame.held = class_1799.field_8037;
    }
}
