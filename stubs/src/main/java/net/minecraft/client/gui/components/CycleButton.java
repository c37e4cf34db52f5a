package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for Minecraft's CycleButton: each press moves to the next value, shown as "name: value".
 */
public class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final Function<T, T> next;
    private final Function<T, Component> label;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder,
                        OnValueChange<T> onValueChange) {
        super(x, y, width, height, null);
        this.name = name;
        this.next = builder.next;
        this.label = builder.label;
        this.onValueChange = onValueChange;
        setValue(builder.initial);
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        // These are fixed English labels; the game's on/off builder uses translated option texts.
        return new Builder<>(initial, value -> !value, value -> Component.literal(value ? "ON" : "OFF"));
    }

    private void setValue(T value) {
        this.value = value;
        setMessage(Component.literal(name.getString() + ": ").append(label.apply(value)));
    }

    @Override
    public void onPress() {
        // This always steps forward; the game's button steps back through the values while shift
        // is held.
        setValue(next.apply(value));
        onValueChange.onValueChange(this, value);
    }

    /** What a change of value does. */
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    /** Builds a cycle button from its first value. */
    public static class Builder<T> {
        private final T initial;
        private final Function<T, T> next;
        private final Function<T, Component> label;

        private Builder(T initial, Function<T, T> next, Function<T, Component> label) {
            this.initial = initial;
            this.next = next;
            this.label = label;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
