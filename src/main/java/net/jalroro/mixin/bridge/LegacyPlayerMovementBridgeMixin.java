/*
 * Routes movement hooks for players, living entities and boats through the strategy resolved for
 * that entity on each call. Each hook cancels the call or overrides the return only when the
 * strategy asks; otherwise vanilla code runs as usual. Boat crashes are detected on the client
 * that controls the boat. Horizontal speed is saved at the start of move and checked after
 * collision at its end.
 */
package net.jalroro.mixin.bridge;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.phys.Vec3;
import net.jalroro.engine.movement.MovementStrategyResolver;
import net.jalroro.network.C2SBoatCrashPayload;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Holds the separate mixins as nested classes, one per target class.
 */
public class LegacyPlayerMovementBridgeMixin {

    @Mixin(Player.class)
    public abstract static class PlayerMovementMixin {

        @Inject(method = "travel", at = @At("HEAD"), cancellable = true)
        private void handleLegacyTravel(Vec3 movementInput, CallbackInfo ci) {
            Player player = (Player) (Object) this;
            if (player.level() == null) return;

            // True means the strategy has already moved the player and set velocity, so vanilla
            // travel must not run as well.
            if (MovementStrategyResolver.resolve(player).travel(player, movementInput)) {
                ci.cancel();
            }
        }

        @Inject(method = "onUpdateAbilities", at = @At("HEAD"))
        private void disableFlightInLegacy(CallbackInfo ci) {
            Player player = (Player) (Object) this;
            if (player.level() == null || player.isSpectator()) return;

            // Flight permission is tied to allowSprint. In any era that forbids sprinting, even
            // players who could fly lose mayfly and stop flying whenever their abilities update.
            if (!MovementStrategyResolver.resolve(player).allowSprint(player)) {
                player.getAbilities().mayfly = false;
                player.getAbilities().flying = false;
            }
        }
    }

    @Mixin(LivingEntity.class)
    public abstract static class LivingEntityMovementMixin {

        @Inject(method = "jumpFromGround", at = @At("HEAD"), cancellable = true)
        private void handleLegacyJump(CallbackInfo ci) {
            LivingEntity entity = (LivingEntity) (Object) this;
            if (entity.level() == null) return;

            // A handled jump cancels vanilla jumpFromGround, so the strategy's fixed vertical
            // speed is not overwritten.
            if (MovementStrategyResolver.resolve(entity).handleJump(entity)) {
                ci.cancel();
            }
        }

        @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
        private void handleLegacyFallDamage(double fallDistance, float multiplier, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
            LivingEntity entity = (LivingEntity) (Object) this;
            if (entity.level() == null) return;

            // A false answer from the strategy makes causeFallDamage return false without dealing
            // damage. A true answer lets the vanilla method run.
            if (!MovementStrategyResolver.resolve(entity).handleFallDamage(entity, fallDistance, multiplier)) {
                cir.setReturnValue(false);
            }
        }

        @Redirect(
            method = "checkFallDamage",
            at = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/core/particles/ParticleOptions;DDDIDDDD)I"
            )
        )
        private int cancelLegacyFallParticles(ServerLevel instance, ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
            LivingEntity entity = (LivingEntity) (Object) this;
            // Returns 0 as the sent particle count in place of the real call. Otherwise the
            // original sendParticles call is made with the same arguments.
            if (entity.level() != null && MovementStrategyResolver.resolve(entity).cancelFallEffects(entity)) {
                return 0;
            }
            return instance.sendParticles(type, x, y, z, count, dx, dy, dz, speed);
        }

        @Inject(method = "playBlockFallSound", at = @At("HEAD"), cancellable = true)
        private void cancelLegacyBlockFallSound(CallbackInfo ci) {
            LivingEntity entity = (LivingEntity) (Object) this;
            if (entity.level() != null && MovementStrategyResolver.resolve(entity).cancelFallEffects(entity)) {
                ci.cancel();
            }
        }
    }

    @Mixin(Entity.class)
    public abstract static class EntityControlMixin {
        /**
         * Holds the squared horizontal length of the requested movement. It is written at the head
         * of move, read at its tail, and stored per boat instance.
         */
        @Unique private double nostalgia$savedSpeedBeforeCollision;

        @Inject(method = "setShiftKeyDown", at = @At("HEAD"), cancellable = true)
        private void handleLegacySneak(boolean shiftKeyDown, CallbackInfo ci) {
            if ((Object) this instanceof Player player) {
                if (player.level() == null || player.isSpectator()) return;
                // Cancelling setShiftKeyDown leaves the shift state as it was, so sneaking cannot
                // start in eras that forbid it.
                if (!MovementStrategyResolver.resolve(player).allowSneak(player)) {
                    ci.cancel();
                }
            }
        }

        @Inject(method = "isSprinting", at = @At("HEAD"), cancellable = true)
        private void handleLegacyIsSprinting(CallbackInfoReturnable<Boolean> cir) {
            if ((Object) this instanceof Player player) {
                if (player.level() == null || player.isSpectator()) return;
                // Forcing isSprinting to false also covers a sprint flag that was set earlier. The
                // setSprinting hook below stops new sets.
                if (!MovementStrategyResolver.resolve(player).allowSprint(player)) {
                    cir.setReturnValue(false);
                }
            }
        }

        @Inject(method = "setSprinting", at = @At("HEAD"), cancellable = true)
        private void handleLegacySetSprinting(boolean sprinting, CallbackInfo ci) {
            if ((Object) this instanceof Player player) {
                if (player.level() == null || player.isSpectator()) return;
                if (!MovementStrategyResolver.resolve(player).allowSprint(player)) {
                    ci.cancel();
                }
            }
        }

        @Inject(method = "move", at = @At("HEAD"))
        private void handleBoatCollisionSpeed(MoverType type, Vec3 movement, CallbackInfo ci) {
            if ((Object) this instanceof AbstractBoat boat) {
                if (boat.level() == null || !MovementStrategyResolver.resolve(boat).fragileBoats()) return;
                
                // The movement argument is the requested vector before collision shortens it, so
                // this records the intended speed. Only the client instance that controls the boat
                // records it.
                if (boat.level().isClientSide() && boat.isLocalInstanceAuthoritative()) {
                    this.nostalgia$savedSpeedBeforeCollision = movement.x * movement.x + movement.z * movement.z;
                }
            }
        }

        @Inject(method = "move", at = @At("TAIL"))
        private void handleBoatFragileCrash(MoverType type, Vec3 movement, CallbackInfo ci) {
            if ((Object) this instanceof AbstractBoat boat) {
                if (boat.level() == null || !MovementStrategyResolver.resolve(boat).fragileBoats()) return;
                
        
                // horizontalCollision is updated inside move, so at the tail it reflects this very
                // move.
                if (boat.horizontalCollision && boat.level().isClientSide() && boat.isLocalInstanceAuthoritative()) {
                    
                    // A threshold of 0.01 squared means a horizontal speed above 0.1 blocks per
                    // tick; slower bumps leave the boat intact.
                    if (nostalgia$savedSpeedBeforeCollision > 0.01) { 
                        // The payload sends the boat's entity id and position to the server.
                        ClientPlayNetworking.send(new C2SBoatCrashPayload(
                            boat.getId(),
                            boat.getX(),
                            boat.getY(),
                            boat.getZ()
                        ));

                        double dist = Math.sqrt(nostalgia$savedSpeedBeforeCollision);
                        // The particle count is 1 + dist * 60, rounded up by the loop test. At
                        // dist 0.2 the bound is 13.0, which gives 13 splash particles.
                        for (int i = 0; i < 1.0 + (dist * 60); ++i) {
                            // Each velocity component is uniform in [-0.4, 0.4).
                            double vx = (boat.getRandom().nextFloat() * 2.0F - 1.0F) * 0.4;
                            double vy = (boat.getRandom().nextFloat() * 2.0F - 1.0F) * 0.4;
                            double vz = (boat.getRandom().nextFloat() * 2.0F - 1.0F) * 0.4;
                            boat.level().addParticle(ParticleTypes.SPLASH, boat.getX(), boat.getY() - 0.125, boat.getZ(), vx, vy, vz);
                        }
                        // Riders are dismounted before the boat entity is removed on this client.
                        boat.ejectPassengers();
                        boat.discard();
                    }
                }
            }
        }
    }
}
