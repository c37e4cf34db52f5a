/*
 * Fills a client-chosen box with one block type on the server, charging inventory items outside
 * creative, and reports how many were placed. register wires a receiver that calls process and
 * returns a MassFillResultPayload plus a chat message with the same count. process turns down a
 * request on player state, game mode, volume, distance, a disallowed block or an empty inventory
 * before it scans. countItems sets the item budget once, and removeOneItem takes one item after
 * each placement.
 */
package com.zalrelin.server;

import com.zalrelin.AutoReplace;
import com.zalrelin.network.MassFillPayload;
import com.zalrelin.network.MassFillResultPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Server-side handler for {@link MassFillPayload}.
 * <p>
 * Checks game mode, area size, reach, per-block permissions and inventory
 * state before filling the selected area.
 */
public final class MassFillHandler {

    /**
     * Per-request placement cap, a quarter of the largest volume process accepts.
     */
    public static final int MAX_BLOCKS = 4096;

    private MassFillHandler() {
    }

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(
                MassFillPayload.TYPE,
                (payload, context) -> {
                    class_3222 player = context.player();
                    int placed = process(player, payload);
                    String msg = placed > 0 ? "Colocou " + placed + " blocos" : "Nenhum bloco colocado";
                    ServerPlayNetworking.send(player, new MassFillResultPayload(placed, msg));
                    player.method_43496(class_2561.method_43470("§b[AutoReplace] §f" + msg));
                }
        );
        AutoReplace.LOGGER.info("MassFill server handler registered");
    }

    /**
     * Authoritative server-side fill execution.
     *
     * @param player  The initiating player.
     * @param data    The mass fill request from the client.
     * @return The number of blocks placed.
     */
    public static int process(class_3222 player, MassFillPayload data) {
        if (player.method_7325()) return 0;

        class_1934 mode = player.field_13974.method_14257();
        if (mode == class_1934.field_9216 || mode == class_1934.field_9219) return 0;

        class_3218 world = (class_3218) player.method_37908();
        class_2338 pos1 = data.pos1();
        class_2338 pos2 = data.pos2();

        int minX = Math.min(pos1.method_10263(), pos2.method_10263());
        int minY = Math.min(pos1.method_10264(), pos2.method_10264());
        int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
        int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
        int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
        int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());

        long volume = ((long) maxX - minX + 1) * ((long) maxY - minY + 1) * ((long) maxZ - minZ + 1);
        // Volume is inclusive per axis: corners (0,64,0) and (15,64,15) give 16*1*16 = 256;
        // anything above 16384 is refused.
        if (volume <= 0 || volume > MAX_BLOCKS * 4) return 0;

        // Reject areas too far from the player
        double centerX = (minX + maxX + 1) / 2.0;
        double centerY = (minY + maxY + 1) / 2.0;
        double centerZ = (minZ + maxZ + 1) / 2.0;
        double radius = Math.sqrt(Math.pow(maxX - minX + 1, 2)
                + Math.pow(maxY - minY + 1, 2)
                + Math.pow(maxZ - minZ + 1, 2)) / 2.0;
        // The box center (max+1 because blocks occupy n to n+1) must lie within 24 blocks plus
        // half the box diagonal, compared as squared distance; a single block allows about 24.87
        // blocks.
        if (player.method_5649(centerX, centerY, centerZ) > Math.pow(radius + 24.0, 2)) return 0;

        class_2248 targetBlock = class_7923.field_41175.method_17966(data.blockId()).orElse(null);
        // Unknown ids and three excluded blocks end the request before any inventory work.
        if (targetBlock == null || targetBlock == class_2246.field_10124
                || targetBlock == class_2246.field_10543 || targetBlock == class_2246.field_10243) {
            return 0;
        }

        class_2680 placeState = targetBlock.method_9564();
        class_1792 blockItem = targetBlock.method_8389();

        // Either the mode or the field_7477 flag on method_31549 counts as creative; then
        // availableCount stays Integer.MAX_VALUE and only MAX_BLOCKS limits placement.
        boolean isCreative = mode.method_8386() || player.method_31549().field_7477;
        boolean shouldConsumeItems = !isCreative;

        int availableCount = Integer.MAX_VALUE;
        if (shouldConsumeItems) {
            // The item total is taken once before placing; e.g. 20 matching items and 100 empty
            // positions stop the loop after 20 placements.
            availableCount = countItems(player, blockItem);
            if (availableCount <= 0) {
                player.method_43496(class_2561.method_43470("§c[AutoReplace] §fSem blocos no inventario!"));
                return 0;
            }
        }

        int placed = 0;
        // y runs outermost, so lower layers are filled first when items or the cap run out.
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // Both limits are checked before each position, so the count never passes
                    // MAX_BLOCKS or the counted items.
                    if (placed >= MAX_BLOCKS) return placed;
                    if (placed >= availableCount) return placed;

                    class_2338 p = new class_2338(x, y, z);
                    if (!player.method_21701(world, p, mode) && player.method_36971(world, p)) {
                        class_2680 current = world.method_8320(p);
                        // Skip unbreakable blocks and blocks that already match
                        if ((data.replaceExisting() || current.method_26215())
                                && current.method_26204() != targetBlock
                                && (current.method_26215() || !(current.method_26214(world, p) < 0.0F))
                                && world.method_8652(p, placeState, 3)) {
                            placed++;
                            if (shouldConsumeItems) {
                                removeOneItem(player, blockItem);
                            }
                        }
                    }
                }
            }
        }
        return placed;
    }

    /**
     * Sums stack sizes over every inventory slot, up to method_5439, whose non-empty stack matches
     * item.
     */
    private static int countItems(class_3222 player, class_1792 item) {
        int total = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_31574(item)) {
                total += stack.method_7947();
            }
        }
        return total;
    }

    /**
     * Takes one item from the first matching slot in slot order; the placed-versus-availableCount
     * check in process keeps calls within the counted total.
     */
    private static void removeOneItem(class_3222 player, class_1792 item) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960() && stack.method_31574(item)) {
                stack.method_7934(1);
                return;
            }
        }
    }
}
