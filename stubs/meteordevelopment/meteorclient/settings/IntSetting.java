// Stand-in for Meteor Client's IntSetting.
package meteordevelopment.meteorclient.settings;

public class IntSetting {
    public static class Builder extends Setting.Builder<Integer> {}
}
