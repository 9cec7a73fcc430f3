// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.*;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    final class_3324 playerManager = new class_3324();

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3324 method_3760() { return playerManager; }
    /**
     * Runs at once; Minecraft queues off-thread tasks.
     */
    public void execute(Runnable task) { task.run(); }
}
