/*
 * Tests the AutoReplace menu and settings screen by clicking their widgets and by rendering them
 * into a GuiGraphicsExtractor whose drawn lines are matched by prefix. It also covers ModLanguage
 * lookups and language detection, the selection outline, and the Id helper. Since config fields
 * are changed between renders without reopening the screen, the tests also show that the menu
 * reads the config each time it draws.
 */
package com.zalrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.client.config.ModLanguage;
import com.zalrelin.client.gui.AutoReplaceScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
    @BeforeEach
    void start() throws Exception {
        Play.start();
    }

    /**
     * Finds the first child whose label contains the text; orElseThrow fails the test when none
     * matches.
     */
    private static AbstractWidget widget(String label) {
        return Minecraft.getInstance().screen.children().stream()
                .filter(w -> w.getMessage().getString().contains(label)).findFirst().orElseThrow();
    }

    /**
     * Renders with the mouse at -1,-1 and checks that each text starts some drawn line, using the
     * text as the failure message.
     */
    private static void assertShows(String... texts) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.extractRenderState(graphics, -1, -1, 0F);
        for (String text : texts) {
            assertTrue(graphics.drawn().stream().anyMatch(line -> line.startsWith(text)), text);
        }
    }

    @Test
    void menuTogglesChangeTheSettingsTheyName() {
        // Pick mode starts on, so its being off afterwards shows that a click in this sequence
        // clears it.
        AutoReplaceConfig.pickFillMode = true;
        Play.act("key Z", "click Auto-break", "click Selection mode", "click Only same block", "click Drop items",
                "click Auto-fill", "click Replace existing");
        assertTrue(AutoReplaceConfig.enabled && AutoReplaceConfig.selectionMode && AutoReplaceConfig.onlySameBlock
                && AutoReplaceConfig.autoFillOnPick && AutoReplaceConfig.replaceExisting);
        assertFalse(AutoReplaceConfig.dropItems || AutoReplaceConfig.pickFillMode);
        // With action messages off, turning auto-break off adds nothing, so only the two earlier
        // toggles appear among the messages.
        AutoReplaceConfig.showActionMessages = false;
        Play.act("click Auto-break");
        assertFalse(AutoReplaceConfig.enabled);
        assertEquals(List.of("overlay: AutoReplace menu (Z)", "overlay: [AutoReplace] Auto-break on",
                "overlay: [AutoReplace] Selection mode on: right-click two corners"), Play.seen());
    }

    @Test
    void fillNowNeedsASelectionAndClearingRebuildsTheMenu() {
        // A one-block selection makes Fill now active; Clear selection empties it and rebuilds the
        // menu, so the same search finds the button inactive.
        Play.select(0, 63, 0, 0, 63, 0);
        Play.act("key Z");
        assertTrue(widget("Fill now").active);
        Play.act("click Clear selection");
        assertNull(AutoReplaceConfig.pos1);
        assertFalse(widget("Fill now").active);
        assertEquals("overlay: [AutoReplace] Selection cleared", Play.seen().get(1));
    }

    @Test
    void menuDrawsItsTextsFromTheLanguageFile() {
        Play.act("key Z");
        assertFalse(Minecraft.getInstance().screen.isPauseScreen());
        // With no selection and no fill block, the area reads none, the status reads INACTIVE and
        // the block reads "-".
        assertShows("text \"AutoReplace\"", "text \"Break and fill areas\"", "text \"Area: none\"", "text \"Block: -\"",
                "text \"INACTIVE\"", "text \"Break\"", "text \"Fill\"", "text \"en_us\"");
        AutoReplaceConfig.pos1 = new BlockPos(0, 62, 0);
        assertShows("text \"Area: Pos1 set\"");
        // With both corners set, the 2x2x2 box reads 8 blocks, the status turns ACTIVE, and the
        // glass item is drawn.
        AutoReplaceConfig.pos2 = new BlockPos(1, 61, 1);
        AutoReplaceConfig.fillBlockId = Identifier.parse("minecraft:glass");
        assertShows("text \"Area: 8 blocks\"", "text \"ACTIVE\"", "text \"Block: minecraft:glass\"", "item minecraft:glass");
    }

    @Test
    void settingsScreenTogglesResetsAndGoesBack() {
        // The Language button is inactive, and its tooltip explains that it follows the game.
        Play.act("key Z", "click Settings");
        assertFalse(widget("Language").active);
        assertEquals("Follows the game's language", widget("Language").getTooltip().message().getString());
        assertShows("text \"AutoReplace Settings\"", "text \"Detected language: en_us\"");
        Play.act("click Consume items", "click Action messages");
        assertFalse(AutoReplaceConfig.consumeItems || AutoReplaceConfig.showActionMessages);
        AutoReplaceConfig.enabled = true;
        // Reset restores every toggle default, so enabled returns to false and both settings
        // turned off come back on.
        Play.act("click Reset");
        assertTrue(AutoReplaceConfig.consumeItems && AutoReplaceConfig.showActionMessages);
        assertFalse(AutoReplaceConfig.enabled);
        assertEquals("Consume items: ON", widget("Consume items").getMessage().getString());
        Play.act("click Back");
        assertInstanceOf(AutoReplaceScreen.class, Minecraft.getInstance().screen);
    }

    @Test
    void modLanguageReadsTheFileAndNormalisesTheGameLanguage() {
        // tr fills the template with its argument, raw returns the template itself, and an unknown
        // key returns the key.
        assertEquals("Detected language: pt_br", ModLanguage.tr("autoreplace.settings.detected", "pt_br").getString());
        assertEquals("Area: %s blocks", ModLanguage.raw("autoreplace.menu.area"));
        assertEquals("autoreplace.missing", ModLanguage.raw("autoreplace.missing"));
        try {
            // "PT-br" normalises to pt_br, and "english", which matches no code, falls back to
            // en_us; finally puts en_us back for the other tests.
            Minecraft.getInstance().getLanguageManager().setSelected("PT-br");
            assertEquals("pt_br", ModLanguage.detectMinecraftLanguageCode());
            Minecraft.getInstance().getLanguageManager().setSelected("english");
            assertEquals("en_us", ModLanguage.detectMinecraftLanguageCode());
        } finally {
            Minecraft.getInstance().getLanguageManager().setSelected("en_us");
        }
    }

    @Test
    void outlineFollowsTheSelection() {
        // With no corner nothing is drawn; with only pos1 the box spans that block, 2..3, 61..62,
        // 3..4; with both corners it runs from the lower corner to the upper one plus 1, 0..3,
        // 61..63, 1..4.
        Play.act("outline");
        assertEquals(List.of(), Minecraft.getInstance().lastFrame());
        AutoReplaceConfig.pos1 = new BlockPos(2, 61, 3);
        Play.act("outline");
        assertEquals(List.of("line box 2.0, 61.0, 3.0 to 3.0, 62.0, 4.0 #FF33E6FF"), Minecraft.getInstance().lastFrame());
        AutoReplaceConfig.pos2 = new BlockPos(0, 62, 1);
        Play.act("outline");
        assertEquals(List.of("line box 0.0, 61.0, 1.0 to 3.0, 63.0, 4.0 #FF33E6FF"), Minecraft.getInstance().lastFrame());
    }

    @Test
    void idGivesTheIdentifier() {
        // The one-argument form matches AutoReplace.id, and the two-argument form takes a
        // namespace and a path.
        assertEquals(AutoReplace.id("mass_fill"), Id.of("mass_fill"));
        assertEquals(Identifier.fromNamespaceAndPath("minecraft", "stone"), Id.of("minecraft", "stone"));
    }
}
