package com.zalrelin.client;

import com.zalrelin.client.gui.AutoReplaceScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

public final class ClientSetup {
    public static KeyMapping OPEN_MENU;

    private ClientSetup() {}

    public static void init() {
        // Key mappings are registered on the mod event bus
        FMLJavaModLoadingContext.get().getModEventBus().addListener(ClientSetup::registerKeys);

        MinecraftForge.EVENT_BUS.register(new ClientSetup());
        SelectionHandler.register();
        BreakHandler.register();
        FillClient.register();
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        OPEN_MENU = new KeyMapping("key.autoreplace.open_menu", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, "key.categories.autoreplace");
        event.register(OPEN_MENU);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // Não abrir/fechar tela que não seja a do mod
        while (OPEN_MENU != null && OPEN_MENU.m_90859_()) {
            if (mc.f_91080_ instanceof AutoReplaceScreen) {
                mc.m_91152_(null);
            } else if (mc.f_91080_ == null) {
                mc.m_91152_(new AutoReplaceScreen());
                mc.f_91074_.m_5661_(Component.m_237113_("AutoReplace menu (Z)"), true);
            }
        }
        if (mc.f_91080_ == null) {
            long window = mc.m_91268_().m_85439_();
            boolean zHeld = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS;
        }
    }
}
