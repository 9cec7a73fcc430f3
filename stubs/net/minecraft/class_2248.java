// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    final String name;
    final class_2680 state = new class_2680(this);
    final class_1792 item = new class_1792(this);

    public class_2248(String name) { this.name = name; }

    public class_2680 method_9564() { return state; }
    public class_1792 method_8389() { return item; }
    public String toString() { return name; }
}
