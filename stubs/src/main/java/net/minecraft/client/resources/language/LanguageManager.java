package net.minecraft.client.resources.language;

/**
 * Stand-in for Minecraft's LanguageManager: the code of the language chosen in the game's options.
 */
public class LanguageManager {
    private String selected = "en_us";

    public String getSelected() {
        return selected;
    }

    public void setSelected(String code) {
        selected = code;
    }
}
