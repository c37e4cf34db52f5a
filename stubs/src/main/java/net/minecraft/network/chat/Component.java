package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.locale.Language;

/**
 * Stand-in for Minecraft's Component: literal text, or a translation key with its %s arguments,
 * followed by the components appended to it.
 */
public abstract class Component extends class_2561 {
    private final String text;
    private final Object[] args;
    protected final List<Component> siblings = new ArrayList<>();

    Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    public static MutableComponent translatable(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    public static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    private String translate() {
        String format = Language.getInstance().getOrDefault(text);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            // String.format accepts any Java conversion; the game's translation parser takes only
            // %s, numbered %s and %%, and falls back to the raw text on others.
            return String.format(Locale.ROOT, format, shown);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
