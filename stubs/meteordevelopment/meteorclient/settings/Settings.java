// Stand-in for Meteor Client's Settings.
package meteordevelopment.meteorclient.settings;

public class Settings {
    final SettingGroup defaultGroup = new SettingGroup();

    public SettingGroup getDefaultGroup() { return defaultGroup; }

    /**
     * Unknown names throw; Meteor returns null.
     */
    public <T> Setting<T> get(String name) { return (Setting<T>) defaultGroup.settings.stream().filter(s -> s.name.equals(name)).findFirst().orElseThrow(); }
}
