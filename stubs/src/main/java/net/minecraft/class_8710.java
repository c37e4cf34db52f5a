package net.minecraft;

/**
 * Stand-in for Minecraft's CustomPacketPayload: a payload names its type, and a type is its id.
 */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** The payload's type, equal by id. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
