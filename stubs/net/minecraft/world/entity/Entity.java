/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Anything that moves in a level. move stops at solid blocks, axis by axis, and sets onGround and
 * horizontalCollision; a fall is measured and, on landing, handed to causeFallDamage.
 */
public abstract class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private final List<Entity> passengers = new ArrayList<>();
    private int id = nextId++;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean removed;
    private Entity vehicle;
    public boolean horizontalCollision;
    public double fallDistance;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public ChunkPos chunkPosition() { return new ChunkPos(getBlockX() >> 4, getBlockZ() >> 4); }
    public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(x, y - 0.5000001, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public boolean onGround() { return onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isRemoved() { return removed; }
    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return passengers; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Only the single block at the entity's position is checked here; the game tests fluid
     * overlapping the entity's whole box.
     */
    public boolean isInWater() {
        return level.getBlockState(BlockPos.containing(x, y, z)).is(Blocks.WATER);
    }

    public boolean isInLava() {
        return level.getBlockState(BlockPos.containing(x, y, z)).is(Blocks.LAVA);
    }

    /** The driver decides: a player's own client, or the server for anything else. */
    public boolean isLocalInstanceAuthoritative() {
        return !passengers.isEmpty() && passengers.get(0) instanceof Player player
                ? player.isLocalPlayer() : !level.isClientSide();
    }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        // Always succeeds here, with none of the game's checks on whether this entity may ride
        // that vehicle.
        return true;
    }

    public void ejectPassengers() {
        for (Entity passenger : passengers) passenger.vehicle = null;
        passengers.clear();
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    /**
     * Every solid block is a full cube in this stub and there is no stepping up, so a one-block
     * ledge stops a walker that the game would lift onto it; axes are always resolved y, then x,
     * then z.
     */
    public void move(MoverType type, Vec3 movement) {
        float halfWidth = this.type.getWidth() / 2;
        double[] min = {x - halfWidth, y, z - halfWidth};
        double[] max = {x + halfWidth, y + this.type.getHeight(), z + halfWidth};
        double dy = collide(min, max, 1, movement.y);
        double dx = collide(min, max, 0, movement.x);
        double dz = collide(min, max, 2, movement.z);
        setPos(x + dx, y + dy, z + dz);
        horizontalCollision = dx != movement.x || dz != movement.z;
        onGround = dy != movement.y && movement.y < 0;
        setDeltaMovement(dx != movement.x ? 0 : deltaMovement.x, dy != movement.y ? 0 : deltaMovement.y,
                dz != movement.z ? 0 : deltaMovement.z);
        BlockPos below = getBlockPosBelowThatAffectsMyMovement();
        checkFallDamage(dy, onGround, level.getBlockState(below), below);
    }

    /** Cuts a move along one axis at the first solid block the box would enter, then shifts the box. */
    private double collide(double[] min, double[] max, int axis, double distance) {
        double[] lo = min.clone();
        double[] hi = max.clone();
        if (distance > 0) hi[axis] += distance; else lo[axis] += distance;
        for (int bx = (int) Math.floor(lo[0]); bx < Math.ceil(hi[0]); bx++) {
            for (int by = (int) Math.floor(lo[1]); by < Math.ceil(hi[1]); by++) {
                for (int bz = (int) Math.floor(lo[2]); bz < Math.ceil(hi[2]); bz++) {
                    if (!level.getBlockState(new BlockPos(bx, by, bz)).isSolid()) continue;
                    int face = new int[] {bx, by, bz}[axis];
                    if (distance > 0 && face >= max[axis] - 1e-7) distance = Math.min(distance, face - max[axis]);
                    if (distance < 0 && face + 1 <= min[axis] + 1e-7) distance = Math.max(distance, face + 1 - min[axis]);
                }
            }
        }
        min[axis] += distance;
        max[axis] += distance;
        return distance;
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // The block state and position are ignored: the game hands a landing to the block
            // fallen on, which can change or cancel the damage.
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, new DamageSource("fall"));
            fallDistance = 0;
        } else if (y < 0) {
            fallDistance -= y;
        }
    }

    /**
     * Unlike the game, the fall is not passed on to passengers here.
     */
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }
}
