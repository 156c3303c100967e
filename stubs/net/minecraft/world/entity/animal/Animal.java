/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** A passive mob; pigs, sheep, cows and chickens are plain animals here. */
public class Animal extends Mob {
    public Animal(EntityType<?> type, Level level) {
        super(type, level);
    }
}
