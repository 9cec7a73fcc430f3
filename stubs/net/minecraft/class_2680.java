// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    public boolean method_26215() { return method_26204 == class_2246.field_10124; }
    public boolean method_45474() { return method_26215(); }
    public String toString() { return method_26204.toString(); }
}
