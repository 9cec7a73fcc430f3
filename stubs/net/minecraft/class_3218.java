// Stand-in for Minecraft's server world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final MinecraftServer server;
    final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key);
        this.server = server;
        // Self-registers; Minecraft's server adds its worlds itself.
        server.worlds.put(key, this);
    }

    public class_3215 method_14178() { return chunkManager; }
    public MinecraftServer method_8503() { return server; }
}
