/*
 * Leaves every movement hook to the game's own behaviour. Travel and jump are not taken over, fall
 * damage goes ahead, fall particles and sound stay, sprinting and sneaking are allowed, and boats
 * are not fragile. It is the fallback for spectators, missing levels and worlds with no legacy
 * era.
 */
package net.jalroro.engine.movement.impl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.jalroro.engine.movement.MovementStrategy;

public final class VanillaMovementStrategy implements MovementStrategy {
    public static final VanillaMovementStrategy INSTANCE = new VanillaMovementStrategy();
    private VanillaMovementStrategy() {}

    @Override public boolean shouldOverrideTravel(Player player) { return false; }
    @Override public boolean travel(Player player, Vec3 movementInput) { return false; }
    @Override public boolean handleJump(LivingEntity entity) { return false; }
    @Override public boolean handleFallDamage(LivingEntity entity, double fallDistance, float multiplier) { return true; }
    @Override public boolean cancelFallEffects(LivingEntity entity) { return false; }
    @Override public boolean allowSprint(Player player) { return true; }
    @Override public boolean allowSneak(Player player) { return true; }
    @Override public boolean fragileBoats() { return false; }
}
