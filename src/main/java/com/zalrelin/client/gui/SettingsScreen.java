/*
 * Shows the secondary settings panel, opened from another screen that it keeps as its parent. Two
 * on/off buttons write consumeItems and showActionMessages straight into AutoReplaceConfig. A
 * reset button restores the defaults and rebuilds the widgets. Closing, by the back button or by
 * any other path through onClose, returns to the parent screen instead of leaving the menus.
 */
package com.zalrelin.client.gui;

import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.client.config.ModLanguage;
import com.zalrelin.client.util.ScreenHelper;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SettingsScreen extends Screen {
    private static final int PANEL_W = 320;
    private static final int PANEL_H = 222;
    private static final int BTN_W = PANEL_W - 40;
    private static final int BTN_H = 20;
    private static final int GAP = 26;

    private final Screen parent;
    private int panelX;
    private int panelY;

    public SettingsScreen(Screen parent) {
        super(ModLanguage.tr("autoreplace.settings.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centres the 320 by 222 panel, and every button is 280 pixels wide with a 20-pixel margin
        // on each side.
        panelX = (this.width - PANEL_W) / 2;
        panelY = (this.height - PANEL_H) / 2;
        int bx = panelX + 20;
        int by = panelY + 38;

        // The language button has an empty handler and is disabled. It only shows that the
        // language follows the game's own setting, with an explanation in its tooltip.
        Button languageButton = addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.settings.language")
                        .append(Component.literal(": "))
                        .append(ModLanguage.tr("autoreplace.settings.language.auto")), btn -> { })
                .bounds(bx, by, BTN_W, BTN_H)
                .tooltip(Tooltip.create(ModLanguage.tr("autoreplace.settings.language.auto_desc")))
                .build());
        languageButton.active = false;
        by += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.consumeItems)
                .create(bx, by, BTN_W, BTN_H, ModLanguage.tr("autoreplace.settings.consume"), (btn, value) -> AutoReplaceConfig.consumeItems = value));
        by += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.showActionMessages)
                .create(bx, by, BTN_W, BTN_H, ModLanguage.tr("autoreplace.settings.messages"), (btn, value) -> AutoReplaceConfig.showActionMessages = value));
        by += GAP + 4;

        // The reset and back buttons share the row: (280 - 8) / 2 = 136 pixels each.
        int w = (BTN_W - 8) / 2;
        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.settings.reset"), btn -> {
            AutoReplaceConfig.resetSettings();
            // The cycle buttons were built with the old config values, so the widgets are rebuilt
            // to show the reset state.
            this.rebuildWidgets();
        }).bounds(bx, by, w, BTN_H).build());
        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.settings.back"), btn -> this.onClose())
                .bounds(bx + w + 8, by, w, BTN_H).build());
    }

    @Override
    public void onClose() {
        // Overridden so that closing brings back the parent screen through ScreenHelper, for both
        // the back button and a plain close.
        if (this.minecraft != null) ScreenHelper.setScreen(this.minecraft, this.parent);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.extractTransparentBackground(graphics);
        graphics.fill(panelX + 4, panelY + 4, panelX + PANEL_W + 4, panelY + PANEL_H + 4, 0x66000000);
        graphics.fill(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, 0xF0101218);
        graphics.fill(panelX, panelY, panelX + PANEL_W, panelY + 3, 0xFF33E5FF);
        graphics.outline(panelX, panelY, PANEL_W, PANEL_H, 0xFF2A9BB8);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // The footer shows the language code read from the game, passed in as the argument of the
        // translated text.
        graphics.centeredText(this.font, ModLanguage.tr("autoreplace.settings.title"), this.width / 2, panelY + 15, 0x33E5FF);
        graphics.centeredText(this.font,
                ModLanguage.tr("autoreplace.settings.detected", ModLanguage.detectMinecraftLanguageCode()),
                this.width / 2, panelY + PANEL_H - 17, 0x8899AA);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
