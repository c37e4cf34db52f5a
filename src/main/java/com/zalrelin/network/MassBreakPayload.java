package com.zalrelin.network;

import com.zalrelin.AutoReplace;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * C2S payload for server-side mass block breaking.
 * <p>
 * Carries two corner positions, the position of the block the player broke,
 * the "only same block type" toggle, the "drop items" toggle and the id of
 * the block to filter by.
 */
public record MassBreakPayload(
        class_2338 pos1,
        class_2338 pos2,
        class_2338 brokenPos,
        boolean onlySameBlock,
        boolean dropItems,
        class_2960 blockId
) implements class_8710 {

    public static final class_2960 ID = AutoReplace.id("mass_break");
    public static final class_8710.class_9154<MassBreakPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, MassBreakPayload> CODEC = class_9139.method_58025(
            class_2338.field_48404, MassBreakPayload::pos1,
            class_2338.field_48404, MassBreakPayload::pos2,
            class_2338.field_48404, MassBreakPayload::brokenPos,
            class_9135.field_48547, MassBreakPayload::onlySameBlock,
            class_9135.field_48547, MassBreakPayload::dropItems,
            class_2960.field_48267, MassBreakPayload::blockId,
            MassBreakPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
