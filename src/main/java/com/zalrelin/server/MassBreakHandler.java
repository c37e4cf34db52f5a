/*
 * Breaks eligible blocks inside a client-chosen box on the server and reports how many broke.
 * register installs a receiver that calls process, then answers with a MassBreakResultPayload and
 * a chat message built from the same number. process runs its checks in a fixed order: player
 * state, game mode, box size, whether brokenPos lies inside the box, and distance. Only after all
 * of them pass does it scan the box and break matching blocks until MAX_BLOCKS succeed.
 */
package com.zalrelin.server;

import com.zalrelin.AutoReplace;
import com.zalrelin.network.MassBreakPayload;
import com.zalrelin.network.MassBreakResultPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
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
 * Server-side handler for {@link MassBreakPayload}.
 * <p>
 * Checks game mode, area size, reach and per-block permissions before
 * breaking the blocks in the selected area.
 */
public final class MassBreakHandler {

    /**
     * Cap on successful breaks per request; the box itself may hold up to four times this many
     * positions, so the scan can stop part way through.
     */
    public static final int MAX_BLOCKS = 4096;

    private MassBreakHandler() {
    }

    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(
                MassBreakPayload.TYPE,
                (payload, context) -> {
                    class_3222 player = context.player();
                    int broken = process(player, payload);
                    String msg = broken > 0 ? "Quebrou " + broken + " blocos" : "Nenhum bloco quebrado";
                    ServerPlayNetworking.send(player, new MassBreakResultPayload(broken, msg));
                    player.method_43496(class_2561.method_43470("§b[AutoReplace] §f" + msg));
                }
        );
        AutoReplace.LOGGER.info("MassBreak server handler registered");
    }

    public static int process(class_3222 player, MassBreakPayload data) {
        if (player.method_7325()) return 0;

        class_1934 mode = player.field_13974.method_14257();
        if (mode == class_1934.field_9216 || mode == class_1934.field_9219) return 0;

        class_3218 world = (class_3218) player.method_37908();
        class_2338 pos1 = data.pos1();
        class_2338 pos2 = data.pos2();
        class_2338 brokenPos = data.brokenPos();

        int minX = Math.min(pos1.method_10263(), pos2.method_10263());
        int minY = Math.min(pos1.method_10264(), pos2.method_10264());
        int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
        int maxX = Math.max(pos1.method_10263(), pos2.method_10263());
        int maxY = Math.max(pos1.method_10264(), pos2.method_10264());
        int maxZ = Math.max(pos1.method_10260(), pos2.method_10260());
        long volume = ((long) maxX - minX + 1) * ((long) maxY - minY + 1) * ((long) maxZ - minZ + 1);
        // Size is counted inclusively on each axis, e.g. corners (0,0,0) and (31,15,31) give
        // 32*16*32 = 16384, the largest accepted volume; one more column in x is refused.
        if (volume <= 0 || volume > MAX_BLOCKS * 4) return 0;
        if (brokenPos.method_10263() < minX || brokenPos.method_10263() > maxX
                || brokenPos.method_10264() < minY || brokenPos.method_10264() > maxY
                || brokenPos.method_10260() < minZ || brokenPos.method_10260() > maxZ) return 0;
        // Reject areas too far from the player
        double centerX = (minX + maxX + 1) / 2.0;
        double centerY = (minY + maxY + 1) / 2.0;
        double centerZ = (minZ + maxZ + 1) / 2.0;
        // The center uses max+1 because block n spans n to n+1, and the radius is half the box
        // diagonal. For a 10x10x10 box the radius is about 8.66, so the player must be within
        // about 32.66 blocks of the center, compared as squared distances.
        double radius = Math.sqrt(Math.pow(maxX - minX + 1, 2)
                + Math.pow(maxY - minY + 1, 2)
                + Math.pow(maxZ - minZ + 1, 2)) / 2.0;
        if (player.method_5649(centerX, centerY, centerZ) > Math.pow(radius + 24.0, 2)) return 0;

        class_2248 targetBlock = null;
        if (data.onlySameBlock()) {
            targetBlock = class_7923.field_41175.method_17966(data.blockId()).orElse(null);
            // An id missing from the registry, or naming class_2246.field_10124, falls back to the
            // block now at brokenPos; if method_26215 holds for that state, nothing is broken.
            if (targetBlock == null || targetBlock == class_2246.field_10124) {
                // Fall back to the block at the broken position
                class_2680 state = world.method_8320(brokenPos);
                if (state.method_26215()) return 0;
                targetBlock = state.method_26204();
            }
        }

        // drops is false whenever mode.method_8386() is true, so the last branch below runs only
        // with drops off in a mode where method_8386() is false.
        boolean drops = data.dropItems() && !mode.method_8386();
        int count = 0;

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(p);
                    // Positions where method_26215 holds and states with a negative method_26214
                    // value are skipped, the same value the fill handler treats as unbreakable;
                    // with a target block set, every other block is skipped too.
                    if (state.method_26215() || state.method_26214(world, p) < 0) continue;
                    if (targetBlock != null && state.method_26204() != targetBlock) continue;
                    // Each position is judged on its own: method_21701 must be false and
                    // method_36971 true for the player there.
                    if (!player.method_21701(world, p, mode) && player.method_36971(world, p)) {
                        boolean ok;
                        if (mode.method_8386()) {
                            ok = player.field_13974.method_14266(p);
                        } else if (drops) {
                            ok = player.field_13974.method_14266(p);
                        } else {
                            // The first two branches break through the player's field_13974
                            // object; this one calls the world directly with false as its second
                            // argument, used when item drops are not wanted.
                            ok = world.method_8651(p, false, player);
                        }
                        if (ok) {
                            count++;
                            // Only successful breaks count toward the cap; failed attempts let the
                            // scan continue.
                            if (count >= MAX_BLOCKS) return count;
                        }
                    }
                }
            }
        }
        return count;
    }
}
