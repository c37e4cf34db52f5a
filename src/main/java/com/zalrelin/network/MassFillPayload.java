/*
 * Describes a fill request that MassFillHandler receives and acts on: two corners of a box, the
 * block to place and two flags. The corners may arrive in either order, since the handler takes
 * the per-axis minimum and maximum of them before doing anything else.
 */
package com.zalrelin.network;

import com.zalrelin.AutoReplace;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * C2S payload for fill mode.
 * <p>
 * The client sends two corner positions, the target block id, and the
 * "replace existing" + "consume items" toggles.
 */
public record MassFillPayload(
        class_2338 pos1,
        class_2338 pos2,
        class_2960 blockId,
        boolean replaceExisting,
        boolean consumeItems
) implements class_8710 {

    public static final class_2960 ID = AutoReplace.id("mass_fill");
    public static final class_8710.class_9154<MassFillPayload> TYPE = new class_8710.class_9154<>(ID);

    /**
     * Fields are written and read in the order listed, which matches the record's constructor
     * order; adding or reordering a component means changing both together.
     */
    public static final class_9139<class_9129, MassFillPayload> CODEC = class_9139.method_56906(
            class_2338.field_48404, MassFillPayload::pos1,
            class_2338.field_48404, MassFillPayload::pos2,
            class_2960.field_48267, MassFillPayload::blockId,
            class_9135.field_48547, MassFillPayload::replaceExisting,
            class_9135.field_48547, MassFillPayload::consumeItems,
            MassFillPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
