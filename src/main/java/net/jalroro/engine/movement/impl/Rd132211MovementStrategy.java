/*
 * Recreates an early movement model for players outside water, lava and elytra flight. Each tick
 * runs three small substeps that push velocity from input, apply gravity, move and damp, then
 * store the final velocity. Jumps use a low fixed upward speed, fall damage and its effects are
 * suppressed, and sprinting, sneaking and fragile boats are off.
 */
package net.jalroro.engine.movement.impl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.jalroro.engine.movement.MovementStrategy;

public final class Rd132211MovementStrategy implements MovementStrategy {

    public static final Rd132211MovementStrategy INSTANCE = new Rd132211MovementStrategy();

    private Rd132211MovementStrategy() {}

    @Override
    public boolean shouldOverrideTravel(Player player) {
        return !player.isInWater() && !player.isInLava() && !player.isFallFlying();
    }

@Override
public boolean travel(Player player, Vec3 movementInput) {
    // Returning false hands water, lava and elytra flight back to vanilla travel.
    if (!shouldOverrideTravel(player)) return false;

    float xa = (float) movementInput.x;
    float za = (float) movementInput.z;
    float dist = xa * xa + za * za;

    float sin = (float) Math.sin(player.getYRot() * Math.PI / 180.0D);
    float cos = (float) Math.cos(player.getYRot() * Math.PI / 180.0D);

    Vec3 delta = player.getDeltaMovement();
    double xd = delta.x;
    double yd = delta.y;
    double zd = delta.z;


    // Each of the three substeps re-reads onGround after the previous move, so landing mid-tick
    // switches the later substeps to ground speed and friction.
    for (int step = 0; step < 3; step++) {
        float speed = player.onGround() ? 0.02f : 0.005f;

        // Input is normalized to a fixed length. With input (0, 1) on ground at yaw 0, norm is
        // 0.02 and zd gains 0.02; input (0, 0.5) gives the same push.
        if (dist >= 0.01f) {
            float norm = speed / (float) Math.sqrt(dist);
            float stepXa = xa * norm;
            float stepZa = za * norm;

            xd += stepXa * cos - stepZa * sin;
            zd += stepZa * cos + stepXa * sin;
        }

        yd -= 0.005D;

        player.move(MoverType.SELF, new Vec3(xd, yd, zd));

        xd *= 0.91f;
        yd *= 0.98f;
        zd *= 0.91f;

        if (player.onGround()) {
            // On ground, horizontal damping totals 0.91 * 0.8, about 0.73 per substep.
            xd *= 0.8f;
            zd *= 0.8f;
        }
    }

    player.setDeltaMovement(xd, yd, zd);
    return true;
}

    @Override
    public boolean handleJump(LivingEntity entity) {
        if (entity.isInWater() || entity.isInLava()) return false;

        entity.setDeltaMovement(
                entity.getDeltaMovement().x,
                0.12F,
                entity.getDeltaMovement().z
        );

        return true;
    }

    @Override
    public boolean handleFallDamage(LivingEntity entity, double fallDistance, float multiplier) {
        return false;
    }

    @Override
    public boolean cancelFallEffects(LivingEntity entity) {
        return true;
    }

    @Override public boolean allowSprint(Player player) {
        return false;
    }

    @Override public boolean allowSneak(Player player) {
        return false;
    }

    @Override public boolean fragileBoats() {
        return false;
    }
}
