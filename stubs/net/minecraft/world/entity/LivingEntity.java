/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** An entity with health that walks, jumps and takes fall damage. */
public abstract class LivingEntity extends Entity {
    /**
     * Every living entity starts at 20 here; the game starts each at its type's maximum health,
     * which differs by type.
     */
    private float health = 20.0F;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }
    public boolean isFallFlying() { return false; }

    public boolean hurt(DamageSource source, float amount) {
        // Damage comes straight off health here, with none of the game's armor, invulnerability or
        // death handling.
        health = Math.max(0.0F, health - amount);
        return true;
    }

    /** One tick of walking: input speed, the move, then gravity 0.08 and block friction. */
    public void travel(Vec3 input) {
        float friction = onGround()
                ? level().getBlockState(getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.91F : 0.91F;
        float speed = onGround() ? 0.1F : 0.02F;
        double length = Math.sqrt(input.x * input.x + input.z * input.z);
        double xa = length < 1.0E-7 ? 0 : input.x * speed / Math.max(1.0, length);
        double za = length < 1.0E-7 ? 0 : input.z * speed / Math.max(1.0, length);
        double sin = Math.sin(getYRot() * Math.PI / 180.0);
        double cos = Math.cos(getYRot() * Math.PI / 180.0);
        Vec3 delta = getDeltaMovement();
        setDeltaMovement(delta.x + xa * cos - za * sin, delta.y, delta.z + za * cos + xa * sin);
        move(MoverType.SELF, getDeltaMovement());
        delta = getDeltaMovement();
        setDeltaMovement(delta.x * friction, (delta.y - 0.08) * 0.98, delta.z * friction);
    }

    public void jumpFromGround() {
        setDeltaMovement(getDeltaMovement().x, 0.42F, getDeltaMovement().z);
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0) * multiplier);
        if (damage <= 0) return false;
        playBlockFallSound();
        return hurt(source, damage);
    }

    /** Plays the landing sound of the block fallen on; the stand-in level counts it. */
    protected void playBlockFallSound() {
        level().sounds++;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (level() instanceof ServerLevel serverLevel && onGround && fallDistance > 0) {
            int count = (int) (150 * Math.min(0.2 + fallDistance / 15.0, 2.5));
            serverLevel.sendParticles(ParticleTypes.BLOCK, getX(), getY(), getZ(), count, 0, 0, 0, 0.15);
        }
        super.checkFallDamage(y, onGround, state, pos);
    }
}
