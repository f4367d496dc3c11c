package com.zalnevo.exsiliumgladius;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import standin.Host;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** The mod loaded once through the stand-in host; every test shares it. */
final class Loaded {
    static final Host HOST = load();

    private static Host load() {
        try {
            return Host.load(exsiliumgladius.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new player holding the sword in the given hands, its innate skill in place. */
    static ServerPlayerPatch playerWithSword(InteractionHand... hands) {
        ServerPlayerPatch player = HOST.spawnPlayer();
        for (InteractionHand hand : hands)
            player.getOriginal().setItemInHand(hand, new ItemStack(exsiliumgladius.EXSILUMGLADIUS.get()));
        HOST.tick();
        return player;
    }

    /** Presses the key and ticks until the animation played ends; gives it, or null when refused. */
    static StaticAnimation press(ServerPlayerPatch player, int key) {
        StaticAnimation played = HOST.press(player, key);
        while (played != null && player.getAnimator().getPlaying() != null) HOST.tick();
        return played;
    }

    static void idle(int ticks) {
        for (int i = 0; i < ticks; i++) HOST.tick();
    }
}
