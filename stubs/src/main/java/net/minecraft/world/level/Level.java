package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's Level: block states by position, and the items dropped at each position.
 * The client's level and its integrated server's level share one store.
 */
public class Level {
    private final Map<class_2338, class_2680> blocks;
    private final Map<class_2338, List<ItemStack>> drops;
    private final boolean clientSide;

    protected Level(boolean clientSide) {
        this(new HashMap<>(), new HashMap<>(), clientSide);
    }

    /** The same world, seen from the other side. */
    protected Level(Level shared, boolean clientSide) {
        this(shared.blocks, shared.drops, clientSide);
    }

    private Level(Map<class_2338, class_2680> blocks, Map<class_2338, List<ItemStack>> drops, boolean clientSide) {
        this.blocks = blocks;
        this.drops = drops;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(class_2338 pos) {
        return (BlockState) blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Returns whether the block changed. */
    public boolean setBlock(class_2338 pos, class_2680 state, int flags) {
        if (getBlockState(pos) == state) return false;
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    /** Turns the block to air, dropping its item where asked; returns whether there was a block. */
    public boolean destroyBlock(class_2338 pos, boolean drop, Player breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        ItemStack stack = new ItemStack(state.getBlock().asItem());
        if (drop && !stack.isEmpty()) drops.computeIfAbsent(pos, p -> new ArrayList<>()).add(stack);
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public List<ItemStack> getDrops(class_2338 pos) {
        return drops.getOrDefault(pos, List.of());
    }
}
