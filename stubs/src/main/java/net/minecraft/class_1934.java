package net.minecraft;

import java.util.Arrays;

/**
 * Stand-in for Minecraft's GameType under its intermediary name.
 */
public enum class_1934 {
    field_9215("survival"),
    field_9220("creative"),
    field_9216("adventure"),
    field_9219("spectator");

    private final String name;

    class_1934(String name) {
        this.name = name;
    }

    public boolean method_8386() {
        return this == field_9220;
    }

    /** The game type of that name; NoSuchElementException for none. */
    public static class_1934 byName(String name) {
        return Arrays.stream(values()).filter(type -> type.name.equals(name)).findFirst().orElseThrow();
    }
}
