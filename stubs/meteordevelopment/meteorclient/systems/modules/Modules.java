// Stand-in for Meteor Client's Modules.
package meteordevelopment.meteorclient.systems.modules;

import java.util.*;

public class Modules {
    static final Modules INSTANCE = new Modules();
    final Map<Class<?>, Module> modules = new HashMap<>();

    public static Modules get() { return INSTANCE; }
    /**
     * Empty; Meteor adds the category to its list.
     */
    public static void registerCategory(Category category) {}
    public void add(Module module) { modules.put(module.getClass(), module); }
    public <T extends Module> T get(Class<T> type) { return type.cast(modules.get(type)); }
}
