/*
 * Defines the combat switches and arrow numbers an Era carries, as an interface with three fixed
 * implementations held in its own constants. Each implementation is a stateless anonymous class
 * whose methods return constants, so one instance can be shared by every caller. Era.RD_132211
 * uses NO_COMBAT, Era.ALPHA_112_01 uses LEGACY_ALPHA and Era.VANILLA uses VANILLA.
 */
package net.jalroro.engine.era;

public interface CombatEngine {
    boolean instantBowShoot();
    float getArrowSpeed();
    float getArrowDamage();
    boolean disableWeaponCooldown();
    boolean disableSweepAttack();
    boolean disableCriticalHits();
    boolean legacyKnockback();
    boolean disableAttackSounds();
    boolean disableDamageHearts();
    boolean legacyArmorFormula();

    /**
     * Differs from LEGACY_ALPHA in only three flags: bow shots are not instant, and knockback and
     * the armor formula are not switched to their legacy forms. Arrows keep the same 1.5 speed and
     * 4.0 damage as LEGACY_ALPHA.
     */
    CombatEngine NO_COMBAT = new CombatEngine() {
        public boolean instantBowShoot()      { return false; }
        public float   getArrowSpeed()        { return 1.5f; }
        public float   getArrowDamage()       { return 4.0f; }
        public boolean disableWeaponCooldown() { return true; }
        public boolean disableSweepAttack()    { return true; }
        public boolean disableCriticalHits()   { return true; }
        public boolean legacyKnockback()      { return false; }
        public boolean disableAttackSounds()  { return true; }
        public boolean disableDamageHearts()  { return true; }
        public boolean legacyArmorFormula()   { return false; }
    };

    CombatEngine LEGACY_ALPHA = new CombatEngine() {
        public boolean instantBowShoot()      { return true; }
        public float   getArrowSpeed()        { return 1.5f; }
        public float   getArrowDamage()       { return 4.0f; }
        public boolean disableWeaponCooldown() { return true; }
        public boolean disableSweepAttack()    { return true; }
        public boolean disableCriticalHits()   { return true; }
        public boolean legacyKnockback()      { return true; }
        public boolean disableAttackSounds()  { return true; }
        public boolean disableDamageHearts()  { return true; }
        public boolean legacyArmorFormula()   { return true; }
    };

    /**
     * Every flag is false. Arrows get double the speed of the other two sets (3.0 vs 1.5) and 1.5
     * times their damage (6.0 vs 4.0).
     */
    CombatEngine VANILLA = new CombatEngine() {
        public boolean instantBowShoot()      { return false; }
        public float   getArrowSpeed()        { return 3.0f; }
        public float   getArrowDamage()       { return 6.0f; }
        public boolean disableWeaponCooldown() { return false; }
        public boolean disableSweepAttack()    { return false; }
        public boolean disableCriticalHits()   { return false; }
        public boolean legacyKnockback()      { return false; }
        public boolean disableAttackSounds()  { return false; }
        public boolean disableDamageHearts()  { return false; }
        public boolean legacyArmorFormula()   { return false; }
    };
}
