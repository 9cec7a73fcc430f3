// Stand-in for Meteor Client's DoubleSetting.
package meteordevelopment.meteorclient.settings;

public class DoubleSetting {
    public static class Builder extends Setting.Builder<Double> {}
}
