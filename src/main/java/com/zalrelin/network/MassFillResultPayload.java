/*
 * Returns a fill outcome to the player: MassFillHandler sends placed as the count from process and
 * message as text picked by whether that count is above zero. CODEC encodes the int and then the
 * string and rebuilds the record from them in that order, while method_56479 hands back TYPE,
 * derived from ID.
 */
package com.zalrelin.network;

import com.zalrelin.AutoReplace;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * S2C payload reporting the result of a fill operation back to the user.
 */
public record MassFillResultPayload(int placed, String message) implements class_8710 {

    public static final class_2960 ID = AutoReplace.id("mass_fill_result");
    public static final class_8710.class_9154<MassFillResultPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, MassFillResultPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, MassFillResultPayload::placed,
            class_9135.field_48554, MassFillResultPayload::message,
            MassFillResultPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
