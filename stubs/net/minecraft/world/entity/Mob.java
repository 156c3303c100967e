/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A living entity the game drives. */
public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<?> type, Level level) {
        super(type, level);
    }
}
