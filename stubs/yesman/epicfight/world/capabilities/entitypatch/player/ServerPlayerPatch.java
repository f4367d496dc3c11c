// Stand-in for Epic Fight's server player patch. Its client twin, a patch on the client level's
// copy of the player, follows it each tick and plays the same animations, as Epic Fight's sync does.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    private final PlayerPatch<Player> clientTwin;

    public ServerPlayerPatch(ServerPlayer original) {
        super(original);
        this.clientTwin = new PlayerPatch<>(new Player(Minecraft.m_91087_().f_91073_));
    }

    /** Plays the animation here and on the client twin; gives the one played. */
    public StaticAnimation playAnimationSynchronized(StaticAnimation animation, float convertTime) {
        StaticAnimation played = animator.playAnimation(animation, convertTime);
        clientTwin.getAnimator().playAnimation(played, convertTime);
        return played;
    }

    @Override
    public void tick() {
        super.tick();
        Player twin = clientTwin.getOriginal();
        twin.setPos(original.m_20185_(), original.m_20186_(), original.m_20189_());
        twin.setYRot(original.getYRot());
        twin.setXRot(original.getXRot());
        twin.f_20884_ = original.f_20884_;
        twin.setDeltaMovement(original.m_20184_());
        for (InteractionHand hand : InteractionHand.values()) twin.setItemInHand(hand, original.getItemInHand(hand));
        clientTwin.tick();
    }
}
