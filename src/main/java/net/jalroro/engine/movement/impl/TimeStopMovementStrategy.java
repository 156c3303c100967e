/*
 * Replaces player travel with a single-step movement model while the player's chunk is frozen,
 * outside water, lava and elytra flight. Velocity carries over between ticks: input adds a
 * fixed-length push, then one move call runs, followed by gravity and damping. Jumps use a fixed
 * upward speed, and fall damage, fall effects, sprinting and sneaking are all suppressed.
 */
package net.jalroro.engine.movement.impl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.jalroro.engine.movement.MovementStrategy;

public final class TimeStopMovementStrategy implements MovementStrategy {

    public static final TimeStopMovementStrategy INSTANCE = new TimeStopMovementStrategy();

    private TimeStopMovementStrategy() {}

    @Override
    public boolean shouldOverrideTravel(Player player) {
        return !player.isInWater() && !player.isInLava() && !player.isFallFlying();
    }

    @Override
    public boolean travel(Player player, Vec3 movementInput) {
        if (!shouldOverrideTravel(player)) {
            return false;
        }

        Vec3 delta = player.getDeltaMovement();
        double xd = delta.x;
        double yd = delta.y;
        double zd = delta.z;

        float speed = player.onGround() ? 0.1f : 0.03f;
        float xa = (float) movementInput.x;
        float za = (float) movementInput.z;
        float dist = xa * xa + za * za;
        // Input below 0.01 squared adds nothing. Above it, dist is reused as the scale factor, so
        // on ground both input (1, 0) and (0.5, 0) become a 0.1 push.
        if (dist >= 0.01f) {
            dist = speed / (float) Math.sqrt(dist);
            xa *= dist;
            za *= dist;

            float sin = (float) Math.sin(player.getYRot() * Math.PI / 180.0D);
            float cos = (float) Math.cos(player.getYRot() * Math.PI / 180.0D);
            xd += xa * cos - za * sin;
            zd += za * cos + xa * sin;
        }

        yd -= 0.02D;

        player.move(MoverType.SELF, new Vec3(xd, yd, zd));

        xd *= 0.91f;
        yd *= 0.98f;
        zd *= 0.91f;

        if (player.onGround()) {
            // On ground the horizontal factor is 0.91 * 0.6, about 0.55 per tick, so grounded
            // slides stop quickly.
            xd *= 0.6f;
            zd *= 0.6f;
        }

        player.setDeltaMovement(xd, yd, zd);
        return true;
    }

    @Override
    public boolean handleJump(LivingEntity entity) {
        if (entity.isInWater() || entity.isInLava()) {
            return false;
        }

        // The upward speed of 0.4 replaces the current vertical velocity, and horizontal velocity
        // is kept.
        entity.setDeltaMovement(
                entity.getDeltaMovement().x,
                0.4F,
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

    @Override public boolean allowSprint(Player player) { return false; }
    @Override public boolean allowSneak(Player player) { return false; }
    @Override public boolean fragileBoats() { return false; }
}
