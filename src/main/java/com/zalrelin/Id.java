package com.zalrelin;

import net.minecraft.class_2960;

/**
 * Cria Identifiers via reflexao: tenta fromNamespaceAndPath(String, String)
 * e, se nao existir, usa o construtor (String, String).
 */
public final class Id {
    private Id() {}

    /**
     * Tries the static factory first and falls back to the two-string constructor. If neither
     * exists, the reflective failure is rethrown unchecked.
     */
    public static class_2960 of(String namespace, String path) {
        try {
            return (class_2960) class_2960.class
                    .getMethod("fromNamespaceAndPath", String.class, String.class)
                    .invoke(null, namespace, path);
        } catch (ReflectiveOperationException e) {
            try {
                return (class_2960) class_2960.class
                        .getConstructor(String.class, String.class)
                        .newInstance(namespace, path);
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException(e2);
            }
        }
    }

    /**
     * Uses this mod's namespace, AutoReplace.MOD_ID.
     */
    public static class_2960 of(String path) {
        return of(AutoReplace.MOD_ID, path);
    }
}
