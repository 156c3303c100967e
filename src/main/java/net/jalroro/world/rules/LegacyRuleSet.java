/*
 * Holds sixteen on-off legacy rules as an immutable record and builds them through Builder. Each
 * of Builder's sixteen methods sets one flag and returns the builder for chaining. build copies
 * the flags into a new record in the order of its components.
 */
package net.jalroro.world.rules;

/**
 * The legacy rules in force in one level; each component is true when its rule is switched on.
 * Built by NostalgiaRules from the level's era.
 */
public record LegacyRuleSet(
        boolean disableCriticalHits,
        boolean disableHunger,
        boolean instantBowShoot,
        boolean instantFoodConsume,
        boolean tntIgnitesOnPunch,
        boolean disableWeaponCooldown,
        boolean infiniteFireSpread,
        boolean fragileBoats,
        boolean legacyChest,
        boolean legacySounds,
        boolean farmlandTrampleOnWalk,
        boolean disableSweepAttack,
        boolean legacyKnockback,
        boolean disableAttackSounds,
        boolean legacySkeleton,
        boolean legacyMobAI) {

    /**
     * Every rule starts off; each method switches one on and none switches one off.
     */
    public static final class Builder {
        /**
         * Java's default of false for each field is what leaves a rule off until its method is
         * called.
         */
        private boolean disableCriticalHits;
        private boolean disableHunger;
        private boolean instantBowShoot;
        private boolean instantFoodConsume;
        private boolean tntIgnitesOnPunch;
        private boolean disableWeaponCooldown;
        private boolean infiniteFireSpread;
        private boolean fragileBoats;
        private boolean legacyChest;
        private boolean legacySounds;
        private boolean farmlandTrampleOnWalk;
        private boolean disableSweepAttack;
        private boolean legacyKnockback;
        private boolean disableAttackSounds;
        private boolean legacySkeleton;
        private boolean legacyMobAI;

        /**
         * Each method returns this, so calls chain in any order, and the order of calls has no
         * effect on the result.
         */
        public Builder disableCriticalHits() { disableCriticalHits = true; return this; }
        public Builder disableHunger() { disableHunger = true; return this; }
        public Builder instantBowShoot() { instantBowShoot = true; return this; }
        public Builder instantFoodConsume() { instantFoodConsume = true; return this; }
        public Builder tntIgnitesOnPunch() { tntIgnitesOnPunch = true; return this; }
        public Builder disableWeaponCooldown() { disableWeaponCooldown = true; return this; }
        public Builder infiniteFireSpread() { infiniteFireSpread = true; return this; }
        public Builder fragileBoats() { fragileBoats = true; return this; }
        public Builder legacyChest() { legacyChest = true; return this; }
        public Builder legacySounds() { legacySounds = true; return this; }
        public Builder farmlandTrampleOnWalk() { farmlandTrampleOnWalk = true; return this; }
        public Builder disableSweepAttack() { disableSweepAttack = true; return this; }
        public Builder legacyKnockback() { legacyKnockback = true; return this; }
        public Builder disableAttackSounds() { disableAttackSounds = true; return this; }
        public Builder legacySkeleton() { legacySkeleton = true; return this; }
        public Builder legacyMobAI() { legacyMobAI = true; return this; }

        public LegacyRuleSet build() {
            // The sixteen flags are passed by position and all are boolean, so a misplaced
            // argument still compiles. A new rule therefore needs its field, its method and a
            // place here in the same order as the record header. The builder can be built again
            // after more calls, and records already built keep their values.
            return new LegacyRuleSet(disableCriticalHits, disableHunger, instantBowShoot, instantFoodConsume,
                    tntIgnitesOnPunch, disableWeaponCooldown, infiniteFireSpread, fragileBoats, legacyChest,
                    legacySounds, farmlandTrampleOnWalk, disableSweepAttack, legacyKnockback, disableAttackSounds,
                    legacySkeleton, legacyMobAI);
        }
    }
}
