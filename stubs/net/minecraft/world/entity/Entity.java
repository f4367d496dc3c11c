// Stand-in for Minecraft's Entity: position, rotation, movement and the level it is in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround = true;
    private boolean sprinting;
    private boolean alive = true;
    /** invulnerableTime */
    public int f_19802_;

    public Entity(Level level) {
        this.level = level;
        // Joins the level on construction; Minecraft's Entity constructor does not, and entities
        // are added to a level separately through addFreshEntity.
        level.addFreshEntity(this);
    }

    public void tick() {
        if (f_19802_ > 0) f_19802_--;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** getViewVector, vanilla's formula from pitch and yaw */
    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored and the current rotation is used, whereas Minecraft interpolates
        // from the previous tick's rotation when partialTick is below 1.
        double pitch = xRot * Math.PI / 180.0;
        double yaw = -yRot * Math.PI / 180.0;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 point) {
        double dx = position.f_82479_ - point.f_82479_;
        double dy = position.f_82480_ - point.f_82480_;
        double dz = position.f_82481_ - point.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isAlive */
    public boolean m_6084_() {
        return alive;
    }

    protected void die() {
        this.alive = false;
    }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
