package net.minecraft;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for Minecraft's Identifier under its intermediary name: a namespace and a path, equal by
 * value and printed as namespace:path.
 */
public class class_2960 {
    public static final class_9139<class_9129, class_2960> field_48267 = class_9139.of(
            (buf, id) -> buf.writeUtf(id.toString()),
            buf -> Identifier.parse(buf.readUtf()));

    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return namespace.hashCode() * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
