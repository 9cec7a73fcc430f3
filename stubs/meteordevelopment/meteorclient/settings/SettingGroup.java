// Stand-in for Meteor Client's SettingGroup.
package meteordevelopment.meteorclient.settings;

import java.util.*;

public class SettingGroup {
    final List<Setting<?>> settings = new ArrayList<>();

    public <T> Setting<T> add(Setting<T> setting) {
        settings.add(setting);
        return setting;
    }
}
