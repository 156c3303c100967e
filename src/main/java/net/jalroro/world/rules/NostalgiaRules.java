/*
 * Translates a level's era into a LegacyRuleSet by reading the era's combat, survival, movement
 * and environment settings and enabling the matching builder flag for each true one. Null levels
 * and the VANILLA era share one prebuilt empty set.
 */
package net.jalroro.world.rules;

import net.minecraft.world.level.Level;
import net.jalroro.engine.era.Era;
import net.jalroro.engine.era.EraRegistry;

/**
 * Centraliza el acceso a LegacyRuleSet resuelto por nivel.
 * Las reglas se construyen en cada llamada a partir de la Era del nivel.
 */
public class NostalgiaRules {

    /**
     * Built with no flags set, so it is the default returned when no era-specific rule applies.
     */
    public static final LegacyRuleSet VANILLA = new LegacyRuleSet.Builder().build();

    public static LegacyRuleSet getForLevel(Level level) {
        if (level == null) return VANILLA;
        Era era = EraRegistry.get(level);
        if (era == Era.VANILLA) return VANILLA;

        // Each check below is independent, so an era with none of these flags set still gets a
        // fresh but empty set, not the VANILLA instance.
        LegacyRuleSet.Builder b = new LegacyRuleSet.Builder();
        if (era.getCombat().disableCriticalHits()) b.disableCriticalHits();
        if (era.getSurvival().disableHunger()) b.disableHunger();
        if (era.getCombat().instantBowShoot()) b.instantBowShoot();
        if (era.getSurvival().instantFoodConsume()) b.instantFoodConsume();
        if (era.getSurvival().tntIgnitesOnPunch()) b.tntIgnitesOnPunch();
        if (era.getCombat().disableWeaponCooldown()) b.disableWeaponCooldown();
        if (era.getSurvival().infiniteFireSpread()) b.infiniteFireSpread();
        if (era.getMovement().fragileBoats()) b.fragileBoats();
        if (era.getSurvival().legacyChest()) b.legacyChest();
        if (era.getEnvironment().legacySounds()) b.legacySounds();
        if (era.getSurvival().farmlandTrampleOnWalk()) b.farmlandTrampleOnWalk();
        if (era.getCombat().disableSweepAttack()) b.disableSweepAttack();
        if (era.getCombat().legacyKnockback()) b.legacyKnockback();
        if (era.getCombat().disableAttackSounds()) b.disableAttackSounds();
        if (era.getSurvival().legacySkeletonAI()) b.legacySkeleton();
        if (era.getSurvival().legacyMobAI()) b.legacyMobAI();
        return b.build();
    }
}
