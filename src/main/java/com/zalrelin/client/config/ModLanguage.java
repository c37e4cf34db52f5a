package com.zalrelin.client.config;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Translation helper for the mod. Every visible string goes through Minecraft's
 * normal translatable-key system.
 */
public final class ModLanguage {
    /**
     * Static helpers only; never instantiated.
     */
    private ModLanguage() {}

    public static MutableComponent tr(String key) {
        return Component.translatable(key);
    }

    public static MutableComponent tr(String key, Object... args) {
        return Component.translatable(key, args);
    }

    /**
     * Returns the current Minecraft language code (e.g. en_us, ja_jp, de_de),
     * looked up through reflection. Falls back to en_us when no valid code can
     * be read.
     */
    public static String detectMinecraftLanguageCode() {
        try {
            Minecraft minecraft = Minecraft.getInstance();
            if (minecraft == null) return "en_us";
            Object manager = minecraft.getLanguageManager();
            if (manager == null) return "en_us";
            // Looked up by reflection, so a missing method or failed call lands in the catch below
            // and yields en_us.
            Object selected = manager.getClass().getMethod("getSelected").invoke(manager);
            if (selected == null) return "en_us";
            // Normalises the code, e.g. "EN-us" becomes "en_us"; anything not shaped like two or
            // three letters, underscore, two or three letters falls back to en_us.
            String code = selected.toString().replace('-', '_').toLowerCase(Locale.ROOT);
            return code.matches("[a-z]{2,3}_[a-z]{2,3}") ? code : "en_us";
        } catch (Throwable ignored) {
            return "en_us";
        }
    }

    /**
     * Always the detected game language; there is no separate override.
     */
    public static String effectiveLanguageCode() {
        return detectMinecraftLanguageCode();
    }

    public static String raw(String key) {
        try {
            // If the lookup throws, the key itself is returned.
            return Language.getInstance().getOrDefault(key);
        } catch (Throwable ignored) {
            return key;
        }
    }
}
