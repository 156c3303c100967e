/*
 * Declares the hooks that replace player and entity movement. The mixin bridge treats true from
 * travel and handleJump as handled, and false from handleFallDamage as no damage.
 */
package net.jalroro.engine.movement;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public interface MovementStrategy {

    boolean shouldOverrideTravel(Player player);

    boolean travel(Player player, Vec3 movementInput);

    boolean handleJump(LivingEntity entity);


    boolean handleFallDamage(LivingEntity entity, double fallDistance, float multiplier);


    boolean cancelFallEffects(LivingEntity entity);

    boolean allowSprint(Player player);

    boolean allowSneak(Player player);

    boolean fragileBoats();
}
