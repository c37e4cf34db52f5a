package net.minecraft.resources;

import net.minecraft.class_2960;

/**
 * Stand-in for Minecraft's Identifier; its members live in {@link class_2960}.
 */
public class Identifier extends class_2960 {
    private Identifier(String namespace, String path) {
        super(namespace, path);
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** Reads namespace:path; a bare path is in the minecraft namespace. */
    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", text)
                : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }
}
