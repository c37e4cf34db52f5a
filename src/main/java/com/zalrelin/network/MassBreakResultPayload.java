/*
 * Carries the outcome of a mass break back to the player: MassBreakHandler fills broken with the
 * count from process and message with text chosen by whether that count is positive. CODEC writes
 * the int and then the string and reads them back in that order into the constructor, while
 * method_56479 reports TYPE, built from ID.
 */
package com.zalrelin.network;

import com.zalrelin.AutoReplace;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * S2C payload reporting the result of a server-side mass break.
 */
public record MassBreakResultPayload(int broken, String message) implements class_8710 {

    public static final class_2960 ID = AutoReplace.id("mass_break_result");
    public static final class_8710.class_9154<MassBreakResultPayload> TYPE = new class_8710.class_9154<>(ID);

    public static final class_9139<class_9129, MassBreakResultPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, MassBreakResultPayload::broken,
            class_9135.field_48554, MassBreakResultPayload::message,
            MassBreakResultPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
