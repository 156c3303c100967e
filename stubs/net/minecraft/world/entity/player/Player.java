/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A player on either side. */
public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities getAbilities() { return abilities; }
    public boolean isSpectator() { return false; }
    public boolean isLocalPlayer() { return false; }

    @Override
    public void travel(Vec3 input) {
        super.travel(input);
    }

    /** Sends the abilities to the client; the stand-in has no connection to send on. */
    public void onUpdateAbilities() {}
}
