/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A boat; its driver moves it with move. */
public class AbstractBoat extends Entity {
    public AbstractBoat(EntityType<?> type, Level level) {
        super(type, level);
    }
}
