/* Stand-in for Minecraft: see README. */
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.Level;

/** A kind of entity: how to create one and its size. */
public final class EntityType<T extends Entity> {
    public static final EntityType<Monster> ZOMBIE = new EntityType<>(Monster::new, 0.6F, 1.95F);
    public static final EntityType<Monster> SKELETON = new EntityType<>(Monster::new, 0.6F, 1.99F);
    public static final EntityType<Monster> SPIDER = new EntityType<>(Monster::new, 1.4F, 0.9F);
    public static final EntityType<Monster> CREEPER = new EntityType<>(Monster::new, 0.6F, 1.7F);
    public static final EntityType<Slime> SLIME = new EntityType<>(Slime::new, 0.52F, 0.52F);
    public static final EntityType<Animal> PIG = new EntityType<>(Animal::new, 0.9F, 0.9F);
    public static final EntityType<Animal> SHEEP = new EntityType<>(Animal::new, 0.9F, 1.3F);
    public static final EntityType<Animal> COW = new EntityType<>(Animal::new, 0.9F, 1.4F);
    public static final EntityType<Animal> CHICKEN = new EntityType<>(Animal::new, 0.4F, 0.7F);
    public static final EntityType<AbstractBoat> OAK_BOAT = new EntityType<>(AbstractBoat::new, 1.375F, 0.5625F);
    /**
     * With no factory, create throws a NullPointerException for this type, while the game's player
     * type creates nothing and returns null.
     */
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, 0.6F, 1.8F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level, EntitySpawnReason reason) {
        return factory.apply(this, level);
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
