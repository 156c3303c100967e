/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** A hostile mob; zombies, skeletons, spiders and creepers are plain monsters here. */
public class Monster extends Mob implements Enemy {
    public Monster(EntityType<?> type, Level level) {
        super(type, level);
    }
}
