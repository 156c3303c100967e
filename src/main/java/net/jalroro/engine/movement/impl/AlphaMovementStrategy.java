/*
 * Replaces a player's travel step outside water, lava and elytra flight. travel builds horizontal
 * speed from the input turned by the yaw and subtracts gravity. It then moves, picks a drag after
 * the move and stores the velocity for the next tick. travel and handleJump return false in the
 * cases they do not handle. Sprint, sneak and boat answers come from MovementEngine.LEGACY, and
 * the one shared INSTANCE serves every player.
 */
package net.jalroro.engine.movement.impl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.jalroro.engine.era.MovementEngine;
import net.jalroro.engine.movement.MovementStrategy;

/**
 * Alpha 1.1.2_01 physics: one step per tick with the values of MovementEngine.LEGACY; fall damage
 * and fall effects are kept, sprint is refused and boats are fragile.
 */
public final class AlphaMovementStrategy implements MovementStrategy {

    public static final AlphaMovementStrategy INSTANCE = new AlphaMovementStrategy();

    private static final MovementEngine RULES = MovementEngine.LEGACY;

    private AlphaMovementStrategy() {}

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

        // The rate is chosen from the ground flag left by last tick's move: 0.1 on the ground,
        // 0.02 in the air.
        float speed = player.onGround() ? 0.1f : 0.02f;
        float xa = (float) movementInput.x;
        float za = (float) movementInput.z;
        float dist = xa * xa + za * za;
        // Inputs shorter than 0.1 are ignored; longer ones are scaled to length speed. So forward
        // (0, 0, 1) on the ground gives za 0.1, and diagonal (1, 0, 1) gives about 0.0707 on each
        // axis, no faster.
        if (dist >= 0.01f) {
            dist = speed / (float) Math.sqrt(dist);
            xa *= dist;
            za *= dist;

            // The input is turned by the yaw: at yaw 0 it passes unchanged, while at yaw 90 a
            // forward za of 0.1 adds minus 0.1 to xd and nothing to zd.
            float sin = (float) Math.sin(player.getYRot() * Math.PI / 180.0D);
            float cos = (float) Math.cos(player.getYRot() * Math.PI / 180.0D);
            xd += xa * cos - za * sin;
            zd += za * cos + xa * sin;
        }

        yd -= RULES.getGravity();

        player.move(MoverType.SELF, new Vec3(xd, yd, zd));

        // Drag is picked after the move, so a landing this tick already slows on the ground. Ice
        // is the one Alpha block more slippery than the default friction of 0.6.
        float drag = RULES.getAirFriction();
        if (player.onGround()) {
            boolean onIce = player.level().getBlockState(player.getBlockPosBelowThatAffectsMyMovement())
                    .getBlock().getFriction() > 0.6f;
            drag = onIce ? RULES.getIceFriction() : RULES.getGroundFriction();
        }
        xd *= drag;
        // Vertical speed always keeps 0.98 of itself, on the ground or not; only horizontal drag
        // changes.
        yd *= 0.98f;
        zd *= drag;

        player.setDeltaMovement(xd, yd, zd);
        return true;
    }

    @Override
    public boolean handleJump(LivingEntity entity) {
        if (entity.isInWater() || entity.isInLava()) {
            return false;
        }

        // The vertical speed is replaced outright, and the horizontal speed is kept.
        entity.setDeltaMovement(
                entity.getDeltaMovement().x,
                RULES.getJumpVelocity(),
                entity.getDeltaMovement().z
        );
        return true;
    }

    @Override
    public boolean handleFallDamage(LivingEntity entity, double fallDistance, float multiplier) {
        return true;
    }

    @Override
    public boolean cancelFallEffects(LivingEntity entity) {
        return false;
    }

    @Override public boolean allowSprint(Player player) { return RULES.allowSprint(); }
    @Override public boolean allowSneak(Player player) { return RULES.allowSneak(); }
    @Override public boolean fragileBoats() { return RULES.fragileBoats(); }
}
