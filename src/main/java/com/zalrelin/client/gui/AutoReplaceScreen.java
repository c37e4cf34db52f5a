/*
 * Draws a two-column auto-replace control panel whose left column shows the current fill block,
 * the selection state and an active badge, and whose right column holds the widgets. Every widget
 * reads its starting value from static fields on AutoReplaceConfig and writes changes straight
 * back to them. Fill actions close the screen and then call FillClient.requestFill. Any button
 * that changes what init depends on calls rebuildWidgets so that init runs again with the new
 * config.
 */
package com.zalrelin.client.gui;

import com.zalrelin.client.FillClient;
import com.zalrelin.client.config.AutoReplaceConfig;
import com.zalrelin.client.config.ModLanguage;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class AutoReplaceScreen extends Screen {
    private static final int PANEL_W = 420;
    private static final int PANEL_H = 268;
    private static final int LEFT_W = 150;
    private static final int BTN_H = 20;
    private static final int GAP = 22;

    private int panelX;
    private int panelY;

    public AutoReplaceScreen() {
        super(ModLanguage.tr("autoreplace.menu.title"));
    }

    @Override
    protected void init() {
        // Centres the fixed-size panel on the screen. For example, a width of 854 and a height of
        // 480 give panelX = 217 and panelY = 106.
        panelX = (this.width - PANEL_W) / 2;
        panelY = (this.height - PANEL_H) / 2;

        int rx = panelX + LEFT_W + 16;
        // The right column is 420 - 150 - 28 = 242 pixels wide, starting 16 pixels right of the
        // divider.
        int rw = PANEL_W - LEFT_W - 28;
        int y = panelY + 42;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.enabled)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.auto_break"), (btn, value) -> {
                    AutoReplaceConfig.enabled = value;
                    msg(value ? "autoreplace.status.enabled" : "autoreplace.status.disabled");
                }));
        y += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.selectionMode)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.selection"), (btn, value) -> {
                    AutoReplaceConfig.selectionMode = value;
                    // Turning selection mode on clears pickFillMode, and the pick-from-world
                    // button below does the reverse, so at most one of the two modes is left on by
                    // these handlers.
                    if (value) {
                        AutoReplaceConfig.pickFillMode = false;
                        msg("autoreplace.status.select_on");
                    } else {
                        msg("autoreplace.status.select_off");
                    }
                }));
        y += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.onlySameBlock)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.only_same"), (btn, value) -> AutoReplaceConfig.onlySameBlock = value));
        y += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.dropItems)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.drop_items"), (btn, value) -> AutoReplaceConfig.dropItems = value));
        y += GAP + 6;

        // Paired buttons split the column with a 6-pixel gutter: (242 - 6) / 2 = 118 pixels each.
        int half = (rw - 6) / 2;
        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.menu.use_hand"), btn -> {
            // The fill runs straight away only if the held item was accepted and auto-fill-on-pick
            // is on and both corners are set; otherwise the screen stays open.
            if (this.minecraft != null && this.minecraft.player != null && FillClient.setFillFromHand(this.minecraft.player)) {
                if (AutoReplaceConfig.autoFillOnPick && AutoReplaceConfig.hasCompleteSelection()) {
                    this.onClose();
                    FillClient.requestFill();
                }
            }
        }).bounds(rx, y, half, BTN_H).tooltip(Tooltip.create(ModLanguage.tr("autoreplace.menu.use_hand"))).build());

        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.menu.pick_world"), btn -> {
            AutoReplaceConfig.pickFillMode = true;
            AutoReplaceConfig.selectionMode = false;
            msg("autoreplace.status.pick_on");
            // Closes the menu so the next click lands in the world for picking.
            this.onClose();
        }).bounds(rx + half + 6, y, half, BTN_H).tooltip(Tooltip.create(ModLanguage.tr("autoreplace.menu.pick_world"))).build());
        y += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.autoFillOnPick)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.auto_fill"), (btn, value) -> AutoReplaceConfig.autoFillOnPick = value));
        y += GAP;

        addRenderableWidget(CycleButton.onOffBuilder(AutoReplaceConfig.replaceExisting)
                .create(rx, y, rw, BTN_H, ModLanguage.tr("autoreplace.menu.replace"), (btn, value) -> AutoReplaceConfig.replaceExisting = value));
        y += GAP;

        Button fillBtn = addRenderableWidget(Button.builder(Component.literal("§a▶ ").append(ModLanguage.tr("autoreplace.menu.fill_now")), btn -> {
            this.onClose();
            FillClient.requestFill();
        }).bounds(rx, y, rw, 22).build());
        // The active state is read only when init runs, which is why the clear button below
        // rebuilds the widgets: after clearing, this button comes back disabled.
        fillBtn.active = AutoReplaceConfig.hasCompleteSelection();
        y += GAP + 6;

        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.menu.clear"), btn -> {
            AutoReplaceConfig.clearSelection();
            msg("autoreplace.status.cleared");
            this.rebuildWidgets();
        }).bounds(rx, y, half, BTN_H).build());

        addRenderableWidget(Button.builder(ModLanguage.tr("autoreplace.menu.settings"), btn -> {
            if (this.minecraft != null) this.minecraft.gui.setScreen(new SettingsScreen(this));
        }).bounds(rx + half + 6, y, half, BTN_H).build());
    }

    /**
     * Sends a translated action-bar message, unless action messages are turned off in the settings
     * or there is no player.
     */
    private void msg(String key) {
        if (!AutoReplaceConfig.showActionMessages) return;
        if (this.minecraft != null && this.minecraft.player != null) {
            this.minecraft.player.sendOverlayMessage(ModLanguage.tr(key));
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Later fills paint over earlier ones, so the order is shadow, panel body, left-column
        // tint, top accent strip, divider line and then outline.
        this.extractTransparentBackground(graphics);
        // soft drop shadow
        graphics.fill(panelX + 5, panelY + 5, panelX + PANEL_W + 5, panelY + PANEL_H + 5, 0x70000000);
        graphics.fill(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, 0xF00E1117);
        graphics.fill(panelX, panelY, panelX + LEFT_W, panelY + PANEL_H, 0xF0141A22);
        graphics.fill(panelX, panelY, panelX + PANEL_W, panelY + 3, 0xFF33E5FF);
        graphics.fill(panelX + LEFT_W, panelY + 3, panelX + LEFT_W + 1, panelY + PANEL_H, 0x5533E5FF);
        graphics.outline(panelX, panelY, PANEL_W, PANEL_H, 0xFF2A9BB8);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Widgets are drawn first so the text and icon below appear on top of them.
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        int lc = panelX + LEFT_W / 2;
        // These calls use raw strings with § colour codes added in front. raw returns the key
        // itself if the lookup throws.
        graphics.centeredText(this.font, "§b" + ModLanguage.raw("autoreplace.menu.title"), lc, panelY + 16, 0x33E5FF);
        graphics.centeredText(this.font, ModLanguage.raw("autoreplace.menu.subtitle"), lc, panelY + 30, 0x8899AA);

        int iconX = lc - 16;
        int iconY = panelY + 52;
        // A 38 by 38 frame around a 32-pixel area; the 16-pixel item is drawn 8 pixels in so it
        // sits in the centre.
        graphics.fill(iconX - 3, iconY - 3, iconX + 35, iconY + 35, 0xFF0A0C10);
        graphics.outline(iconX - 3, iconY - 3, 38, 38, 0xFF33E5FF);
        if (AutoReplaceConfig.fillBlockId != null && this.minecraft != null) {
            // An unknown block id falls back to air, and blocks without an item form give an empty
            // stack, so in both cases only the empty frame is shown.
            Block block = BuiltInRegistries.BLOCK.getOptional(AutoReplaceConfig.fillBlockId).orElse(Blocks.AIR);
            if (block != Blocks.AIR) {
                ItemStack stack = new ItemStack(block.asItem());
                if (!stack.isEmpty()) graphics.item(stack, iconX + 8, iconY + 8);
            }
        }

        int cy = panelY + 110;
        // Three cases: with both corners set, the volume is put into the %s by hand because raw
        // strings are not formatted; with only pos1 set, a one-corner text; otherwise a
        // no-selection text.
        String sel = AutoReplaceConfig.hasCompleteSelection()
                ? ModLanguage.raw("autoreplace.menu.area").replace("%s", String.valueOf(AutoReplaceConfig.getSelectedVolume()))
                : AutoReplaceConfig.pos1 != null
                    ? ModLanguage.raw("autoreplace.menu.area_pos1")
                    : ModLanguage.raw("autoreplace.menu.area_none");
        graphics.centeredText(this.font, sel, lc, cy, 0xCCCCCC);
        graphics.centeredText(this.font, ModLanguage.raw("autoreplace.menu.block").replace("%s", AutoReplaceConfig.fillBlockLabel()), lc, cy + 12, 0xAAAAAA);

        // The badge reads active when auto-break is on or a full selection exists, even if the
        // other is off.
        boolean active = AutoReplaceConfig.enabled || AutoReplaceConfig.hasCompleteSelection();
        String statusText = active ? ModLanguage.raw("autoreplace.menu.active") : ModLanguage.raw("autoreplace.menu.inactive");
        int bc = active ? 0xFF1F6F3A : 0xFF3A3A3A;
        // The badge has 6 pixels of padding on each side. A 40-pixel label gives tw = 52 and bx =
        // lc - 26.
        int tw = this.font.width(statusText) + 12;
        int bx = lc - tw / 2;
        int by = cy + 32;
        graphics.fill(bx, by, bx + tw, by + 14, bc);
        graphics.centeredText(this.font, statusText, lc, by + 3, 0xFFFFFF);

        int rx = panelX + LEFT_W + 18;
        graphics.text(this.font, "§b" + ModLanguage.raw("autoreplace.menu.section.break"), rx, panelY + 14, 0x33E5FF);
        graphics.text(this.font, "§a" + ModLanguage.raw("autoreplace.menu.section.fill"), rx, panelY + 14 + 4 * GAP + 10, 0x3FB950);
        graphics.centeredText(this.font, ModLanguage.effectiveLanguageCode(), lc, panelY + PANEL_H - 16, 0x667788);
    }

    /**
     * Returning false lets the game keep running behind the menu.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
