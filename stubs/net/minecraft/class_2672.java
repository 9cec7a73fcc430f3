// Stand-in for Minecraft's chunk data packet.
package net.minecraft;

import java.util.BitSet;

public record class_2672(class_2818 chunk, class_3568 lighting, BitSet blockFilter, BitSet skyFilter) implements class_2596 {
    public String toString() { return "chunk " + chunk.pos(); }
}
