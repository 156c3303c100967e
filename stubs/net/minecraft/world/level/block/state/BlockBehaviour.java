/* Stand-in for Minecraft: see README. */
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/** The shared base of blocks, with the properties a block is built from. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** How much of an entity's speed survives a tick on this block; 0.6 unless slippery. */
    public float getFriction() {
        return properties.friction;
    }

    public static class Properties {
        boolean air;
        boolean solid = true;
        Fluid fluid;
        float friction = 0.6F;

        public static Properties of() {
            return new Properties();
        }

        /** A copy of another block's properties, for a block that behaves the same. */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.air = block.properties.air;
            copy.solid = block.properties.solid;
            copy.fluid = block.properties.fluid;
            copy.friction = block.properties.friction;
            return copy;
        }

        /**
         * Ignores the key; Minecraft stores it and needs it before building a block.
         */
        public Properties setId(ResourceKey<Block> key) { return this; }
        public Properties air() { air = true; solid = false; return this; }
        public Properties noCollision() { solid = false; return this; }
        public Properties liquid(Fluid fluid) { this.fluid = fluid; solid = false; return this; }
        public Properties friction(float friction) { this.friction = friction; return this; }
    }
}
