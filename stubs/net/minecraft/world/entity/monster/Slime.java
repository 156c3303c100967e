/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** A slime of size 1, 2 or 4. */
public class Slime extends Mob implements Enemy {
    private int size = 1;

    public Slime(EntityType<?> type, Level level) {
        super(type, level);
    }

    /**
     * resetHealth is ignored and the box stays at the type's size, unlike Minecraft.
     */
    public void setSize(int size, boolean resetHealth) { this.size = size; }
    public int getSize() { return size; }
}
