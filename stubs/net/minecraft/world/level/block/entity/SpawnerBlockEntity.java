/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

/** A mob spawner and the mob it spawns. */
public class SpawnerBlockEntity extends BlockEntity {
    private EntityType<?> entityType;

    /**
     * Ignores random, unlike Minecraft's spawner.
     */
    public void setEntityId(EntityType<?> type, RandomSource random) {
        this.entityType = type;
    }

    /** Stand-in only: the mob set by setEntityId. */
    public EntityType<?> getEntityType() {
        return entityType;
    }
}
