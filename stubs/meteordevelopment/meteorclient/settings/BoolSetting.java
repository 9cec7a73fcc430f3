// Stand-in for Meteor Client's BoolSetting.
package meteordevelopment.meteorclient.settings;

public class BoolSetting {
    public static class Builder extends Setting.Builder<Boolean> {}
}
