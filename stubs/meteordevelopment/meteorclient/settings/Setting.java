// Stand-in for Meteor Client's Setting and its builder.
package meteordevelopment.meteorclient.settings;

public class Setting<T> {
    String name;
    T min;
    T max;
    T value;

    public T get() { return value; }

    public boolean set(T value) {
        if (min != null && ((Comparable<T>) min).compareTo(value) > 0) return false;
        if (max != null && ((Comparable<T>) max).compareTo(value) < 0) return false;
        this.value = value;
        return true;
    }

    public static class Builder<T> {
        final Setting<T> setting = new Setting<>();

        private Builder<T> with(Runnable change) {
            change.run();
            return this;
        }

        public Builder<T> name(String name) { return with(() -> setting.name = name); }
        public Builder<T> defaultValue(T value) { return with(() -> setting.value = value); }
        public Builder<T> min(T min) { return with(() -> setting.min = min); }
        public Builder<T> max(T max) { return with(() -> setting.max = max); }
        /**
         * These discard their argument; Meteor keeps the description and uses slider bounds for
         * the GUI slider.
         */
        public Builder<T> description(String description) { return this; }
        public Builder<T> sliderMin(T sliderMin) { return this; }
        public Builder<T> sliderMax(T sliderMax) { return this; }
        public Setting<T> build() { return setting; }
    }
}
