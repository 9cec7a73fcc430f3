// Stand-in for Meteor Client's Module.
package meteordevelopment.meteorclient.systems.modules;

import meteordevelopment.orbit.EventBus;
import meteordevelopment.meteorclient.settings.Settings;
import net.minecraft.class_310;

public abstract class Module {
    protected final class_310 mc = class_310.method_1551();
    public final Settings settings = new Settings();
    final String title;
    private boolean active;

    public Module(Category category, String title, String description) { this.title = title; }

    public void onActivate() {}
    public void onDeactivate() {}
    public boolean isActive() { return active; }
    public String getInfoString() { return null; }

    public void toggle() {
        active = !active;
        if (active) {
            EventBus.INSTANCE.subscribe(this);
            onActivate();
        } else {
            EventBus.INSTANCE.unsubscribe(this);
            onDeactivate();
        }
    }

    /**
     * Prints to standard output; Meteor sends these to in-game chat and styles error apart from
     * info.
     */
    public void info(String message, Object... args) { System.out.println("[" + title + "] " + String.format(message, args)); }
    public void error(String message, Object... args) { info(message, args); }
}
