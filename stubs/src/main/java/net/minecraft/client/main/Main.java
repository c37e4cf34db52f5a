package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.client.player.ClientPlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1661;
import net.minecraft.class_1934;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Stand-in for the game's launcher with Fabric Loader: loads the mods that fabric.mod.json names, opens
 * a small world with the player in it, and plays the player's actions, typed one a line.
 */
public final class Main {
    private static final String HELP = """
            actions: key <K> | use <x> <y> <z> | break <x> <y> <z> | hold [<item> [<count>]] | click <label>
                     screen | show <x> <y> <z> | outline | gamemode <survival|creative|adventure|spectator>
                     leave | join | quit""";

    private static IntegratedServer server;

    private Main() {}

    public static void main(String[] args) throws IOException {
        boot();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (!line.isBlank()) perform(line.trim());
        }
    }

    /** Starts the game and loads the mods once, then opens a new world. */
    public static void boot() throws IOException {
        if (Minecraft.getInstance() == null) {
            new Minecraft();
            loadMods();
        }
        openWorld();
    }

    /** As Fabric Loader does: every mod's main entry points, then every mod's client ones. */
    private static void loadMods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Only the English file under each mod's own id is loaded; the game reads the chosen
        // language's files from every namespace of its resource packs.
        Enumeration<URL> files = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                Language.getInstance().load(mod.get("id").getAsString());
                mods.add(mod);
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) continue;
                // Each entry point must be a plain class name with a no-argument constructor;
                // Fabric Loader also accepts entry point objects naming a language adapter and
                // Class::member references, which this loop cannot start.
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(side)) {
                    Object initializer = newInstance(entrypoint.getAsString());
                    if (side.equals("main")) {
                        ((ModInitializer) initializer).onInitialize();
                    } else {
                        ((ClientModInitializer) initializer).onInitializeClient();
                    }
                }
            }
        }
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start entry point " + className, e);
        }
    }

    /** Leaves any world and joins a new one: bedrock, stone and dirt under a survival player at 0.5, 63, 0.5. */
    public static void openWorld() {
        Minecraft.getInstance().disconnect();
        Minecraft.getInstance().tick();
        server = new IntegratedServer(0.5, 63, 0.5);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                server.level.setBlock(new BlockPos(x, 60, z), Blocks.BEDROCK.defaultBlockState(), 3);
                server.level.setBlock(new BlockPos(x, 61, z), Blocks.STONE.defaultBlockState(), 3);
                server.level.setBlock(new BlockPos(x, 62, z), Blocks.DIRT.defaultBlockState(), 3);
            }
        }
        Minecraft.getInstance().joinWorld(server);
        Minecraft.getInstance().tick();
    }

    /** One typed action, then a tick. */
    public static void perform(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = line.split("\\s+");
        if (mc.player == null && !words[0].equals("join")) {
            System.out.println("not in a world: type join");
            return;
        }
        try {
            switch (words[0]) {
                // GLFW's key codes for letters and digits are their ASCII codes.
                case "key" -> KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
                case "use" -> use(pos(words));
                case "break" -> breakBlock(pos(words));
                case "hold" -> hold(words);
                case "click" -> click(line.substring(words[0].length()).trim());
                case "screen" -> showScreen();
                case "show" -> show(pos(words));
                case "outline" -> System.out.println(mc.lastFrame().isEmpty() ? "nothing drawn in the world"
                        : String.join("\n", mc.lastFrame()));
                case "gamemode" -> server.player.field_13974.changeGameModeForPlayer(class_1934.byName(words[1]));
                case "leave" -> mc.disconnect();
                case "join" -> mc.joinWorld(server);
                default -> System.out.println(HELP);
            }
        } catch (IndexOutOfBoundsException | NumberFormatException | NoSuchElementException e) {
            System.out.println(HELP);
        }
        mc.tick();
    }

    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /**
     * The main hand first, then the off hand if the main hand passed, as the game does. All but a fail
     * reach the server, whose listeners run again; if they pass, the held block is placed on top.
     */
    private static void use(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = UseBlockCallback.EVENT.invoker().interact(mc.player, mc.level, hand, new BlockHitResult(pos));
            if (result == InteractionResult.FAIL) return;
            if (result == InteractionResult.SUCCESS) break;
        }
        // When the server's listeners pass, only block placement follows; in the game the clicked
        // block and then the held item would get their own use first.
        if (UseBlockCallback.EVENT.invoker().interact(server.player, server.level, InteractionHand.MAIN_HAND,
                new BlockHitResult(pos)) != InteractionResult.PASS) return;
        // The block always goes on top of the clicked one and only into air; the game places it
        // against the face that was hit and can also replace replaceable blocks.
        BlockPos above = new BlockPos(pos.getX(), pos.getY() + 1, pos.getZ());
        ItemStack held = server.player.getMainHandItem();
        if (held.getItem() instanceof BlockItem item && !held.isEmpty() && server.level.getBlockState(above).isAir()
                && !server.player.method_21701(server.level, above, server.player.field_13974.method_14257())) {
            server.level.setBlock(above, item.getBlock().defaultBlockState(), 3);
            if (!server.player.method_31549().field_7477) held.method_7934(1);
        }
    }

    /** The server breaks the block as the player would; then the client hears of it. */
    private static void breakBlock(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        BlockState state = mc.level.getBlockState(pos);
        if (!server.player.field_13974.method_14266(pos)) {
            System.out.println("the block stays");
            return;
        }
        ClientPlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(mc.level, mc.player, pos, state);
    }

    private static void hold(String[] words) {
        class_1661 inventory = server.player.method_31548();
        if (words.length > 1) {
            Item item = BuiltInRegistries.ITEM.getOptional(Identifier.parse(words[1])).orElseThrow();
            inventory.setItem(inventory.selected, new ItemStack(item, words.length > 2 ? Integer.parseInt(words[2]) : 1));
        }
        ItemStack held = Minecraft.getInstance().player.getMainHandItem();
        System.out.println(held.isEmpty() ? "holding nothing" : "holding " + describe(held));
    }

    private static void click(String label) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null) {
            System.out.println("no screen open");
            return;
        }
        AbstractWidget found = null;
        for (AbstractWidget widget : mc.screen.children()) {
            String text = Font.stripFormatting(widget.getMessage().getString()).toLowerCase();
            if (text.equals(label.toLowerCase())) found = widget;
            if (found == null && text.contains(label.toLowerCase())) found = widget;
        }
        if (found == null) {
            System.out.println("no widget labelled " + label);
        } else if (!found.active) {
            System.out.println("\"" + Font.stripFormatting(found.getMessage().getString()) + "\" is inactive");
        } else {
            found.onPress();
        }
    }

    /** Draws the open screen and prints its texts and items; widgets draw their labels as text. */
    private static void showScreen() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null) {
            System.out.println("no screen open");
            return;
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        mc.screen.extractRenderState(graphics, -1, -1, 0F);
        System.out.println("screen \"" + mc.screen.getTitle().getString() + "\""
                + (mc.screen.isPauseScreen() ? " (pauses the game)" : ""));
        for (String drawn : graphics.drawn()) {
            if (drawn.startsWith("text") || drawn.startsWith("item")) System.out.println("  " + drawn);
        }
    }

    private static void show(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        Block block = mc.level.getBlockState(pos).getBlock();
        System.out.println(pos + ": " + BuiltInRegistries.BLOCK.getKey(block));
        for (ItemStack drop : mc.level.getDrops(pos)) System.out.println("  dropped: " + describe(drop));
    }

    private static String describe(ItemStack stack) {
        return stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem());
    }
}
