// Stand-in for Meteor Client's InvUtils.
package meteordevelopment.meteorclient.utils.player;

import java.util.function.Predicate;
import java.util.stream.IntStream;
import net.minecraft.*;

public class InvUtils {
    public static FindItemResult find(Predicate<class_1799> predicate, int start, int end) {
        class_1799[] stacks = class_310.method_1551().field_1724.method_31548().stacks;
        int[] slots = IntStream.rangeClosed(start, end).filter(i -> predicate.test(stacks[i])).toArray();
        return new FindItemResult(slots.length > 0 ? slots[0] : -1, slots.length);
    }

    /**
     * There is no 0–8 slot check and swapBack is ignored, unlike Meteor.
     */
    public static void swap(int slot, boolean swapBack) {
        class_310.method_1551().field_1724.method_31548().selected = slot;
    }
}
