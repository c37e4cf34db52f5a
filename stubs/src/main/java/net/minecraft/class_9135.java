package net.minecraft;

/**
 * Stand-in for Minecraft's ByteBufCodecs: codecs of plain values.
 */
public final class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 =
            class_9139.of((buf, value) -> buf.writeByte(value ? 1 : 0), buf -> buf.readByte() != 0);
    public static final class_9139<class_9129, Integer> field_48550 =
            class_9139.of(class_9129::writeVarInt, class_9129::readVarInt);
    /**
     * No length cap, unlike every string codec in Minecraft.
     */
    public static final class_9139<class_9129, String> field_48554 =
            class_9139.of(class_9129::writeUtf, class_9129::readUtf);

    private class_9135() {}
}
