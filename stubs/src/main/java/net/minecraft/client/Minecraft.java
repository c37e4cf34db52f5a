package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.server.IntegratedServer;

/**
 * Stand-in for Minecraft's client: the joined world and player, the open screen, and the client
 * thread's ticks, each running the queued tasks, the end-of-tick listeners and a frame of the world.
 */
public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final LanguageManager languageManager = new LanguageManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private IntegratedServer server;
    private List<String> lastFrame = List.of();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Runs the task on the client thread, at the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public IntegratedServer getSingleplayerServer() {
        return server;
    }

    /** Joins the integrated server's world as its player. */
    public void joinWorld(IntegratedServer server) {
        this.server = server;
        level = new ClientLevel(server.level);
        player = new LocalPlayer(server.player);
    }

    /** Leaves the world: no screen, player or level stays. */
    public void disconnect() {
        gui.setScreen(null);
        player = null;
        level = null;
        server = null;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (level != null) {
            VertexConsumer lines = new VertexConsumer();
            WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext(type -> lines));
            lastFrame = lines.drawn();
        }
    }

    /** What the last frame drew in the world. */
    public List<String> lastFrame() {
        return lastFrame;
    }
}
