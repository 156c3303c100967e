/*
 * Defines sixteen survival switches an Era carries, with three fixed implementations held as
 * constants whose methods each return a constant. Era.RD_132211 uses PRE_CLASSIC, Era.ALPHA_112_01
 * uses LEGACY_ALPHA and Era.VANILLA uses VANILLA. A method added to this interface must also be
 * added to each of the three anonymous classes, or the file will not compile.
 */
package net.jalroro.engine.era;

public interface SurvivalEngine {
    boolean instantFoodConsume();
    boolean disableHunger();
    boolean farmlandTrampleOnWalk();
    boolean tntIgnitesOnPunch();
    boolean infiniteFireSpread();
    boolean legacyChest();
    boolean legacySkeletonAI();
    boolean legacyMobAI();
    boolean legacyMobDrops();
    boolean legacyMobSpawning();
    boolean instantAirRefill();
    boolean disableRecipeBook();
    boolean disableOffhandSlot();
    boolean noBabyMobs();
    boolean instantBlockBreak();
    boolean noBlockDrops();

    /**
     * Shares seven true flags with LEGACY_ALPHA: instant food, no hunger, legacy chest, instant
     * air refill, no recipe book, no offhand slot and no baby mobs. The trampling, TNT, fire and
     * four legacy mob flags stay false here.
     */
    SurvivalEngine PRE_CLASSIC = new SurvivalEngine() {
        public boolean instantFoodConsume() { return true; }
        public boolean disableHunger() { return true; }
        public boolean farmlandTrampleOnWalk() { return false; }
        public boolean tntIgnitesOnPunch() { return false; }
        public boolean infiniteFireSpread() { return false; }
        public boolean legacyChest() { return true; }
        public boolean legacySkeletonAI() { return false; }
        public boolean legacyMobAI() { return false; }
        public boolean legacyMobDrops() { return false; }
        public boolean legacyMobSpawning() { return false; }
        public boolean instantAirRefill() { return true; }
        public boolean disableRecipeBook() { return true; }
        public boolean disableOffhandSlot() { return true; }
        public boolean noBabyMobs() { return true; }
        // These two are the only flags that are true here and false in LEGACY_ALPHA.
        public boolean instantBlockBreak() { return true; }
        public boolean noBlockDrops() { return true; }
    };

    /**
     * Turns on every flag except instantBlockBreak and noBlockDrops, which stay false as they are
     * in VANILLA.
     */
    SurvivalEngine LEGACY_ALPHA = new SurvivalEngine() {
        public boolean instantFoodConsume() { return true; }
        public boolean disableHunger() { return true; }
        public boolean farmlandTrampleOnWalk() { return true; }
        public boolean tntIgnitesOnPunch() { return true; }
        public boolean infiniteFireSpread() { return true; }
        public boolean legacyChest() { return true; }
        public boolean legacySkeletonAI() { return true; }
        public boolean legacyMobAI() { return true; }
        public boolean legacyMobDrops() { return true; }
        public boolean legacyMobSpawning() { return true; }
        public boolean instantAirRefill() { return true; }
        public boolean disableRecipeBook() { return true; }
        public boolean disableOffhandSlot() { return true; }
        public boolean noBabyMobs() { return true; }
        public boolean instantBlockBreak() { return false; }
        public boolean noBlockDrops() { return false; }
    };

    /**
     * Every flag is false; EraRegistry returns the Era holding this set for unregistered
     * dimensions and null levels or keys.
     */
    SurvivalEngine VANILLA = new SurvivalEngine() {
        public boolean instantFoodConsume() { return false; }
        public boolean disableHunger() { return false; }
        public boolean farmlandTrampleOnWalk() { return false; }
        public boolean tntIgnitesOnPunch() { return false; }
        public boolean infiniteFireSpread() { return false; }
        public boolean legacyChest() { return false; }
        public boolean legacySkeletonAI() { return false; }
        public boolean legacyMobAI() { return false; }
        public boolean legacyMobDrops() { return false; }
        public boolean legacyMobSpawning() { return false; }
        public boolean instantAirRefill() { return false; }
        public boolean disableRecipeBook() { return false; }
        public boolean disableOffhandSlot() { return false; }
        public boolean noBabyMobs() { return false; }
        public boolean instantBlockBreak() { return false; }
        public boolean noBlockDrops() { return false; }
    };
}
