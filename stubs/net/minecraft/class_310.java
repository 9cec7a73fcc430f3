// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_636 field_1761 = new class_636();
    public class_239 field_1765;
    public class_1132 server;
    final class_634 networkHandler = new class_634();

    public static class_310 method_1551() { return INSTANCE; }
    public class_1132 method_1576() { return server; }
    public boolean method_1496() { return server != null; }
    public class_634 method_1562() { return networkHandler; }
}
