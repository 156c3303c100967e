/*
 * Bundles a name with one movement, combat, environment and survival rule set, and offers three
 * ready-made bundles as constants. The fields are final and there are no setters, so an Era keeps
 * the engines it was built with. EraRegistry maps two dimension keys to RD_132211 and
 * ALPHA_112_01. It returns VANILLA for a null level, a null key or any dimension that was never
 * registered.
 */
package net.jalroro.engine.era;

/**
 * An Era consolidates all engine rule sets for a dimension.
 */
public class Era {
    private final String name;
    private final MovementEngine movement;
    private final CombatEngine combat;
    private final EnvironmentEngine environment;
    private final SurvivalEngine survival;

    /**
     * Stores each argument as given, with no null checks; a null engine is passed straight back by
     * its getter.
     */
    public Era(String name, MovementEngine movement, CombatEngine combat,
               EnvironmentEngine environment, SurvivalEngine survival) {
        this.name = name;
        this.movement = movement;
        this.combat = combat;
        this.environment = environment;
        this.survival = survival;
    }

    public String getName() { return name; }
    public MovementEngine getMovement() { return movement; }
    public CombatEngine getCombat() { return combat; }
    public EnvironmentEngine getEnvironment() { return environment; }
    public SurvivalEngine getSurvival() { return survival; }

    // ── Standard Instances ────────────────────────────────────────────────────

    /** rd-132211: pre-classic movement and survival rules, no combat. */
    public static final Era RD_132211 = new Era(
            "rd_132211",
            MovementEngine.PRE_CLASSIC,
            CombatEngine.NO_COMBAT,
            EnvironmentEngine.RD,
            SurvivalEngine.PRE_CLASSIC
    );

    /** Alpha 1.1.2_01: legacy movement, combat and survival rules. */
    public static final Era ALPHA_112_01 = new Era(
            "alpha_112_01",
            MovementEngine.LEGACY,
            CombatEngine.LEGACY_ALPHA,
            EnvironmentEngine.ALPHA,
            SurvivalEngine.LEGACY_ALPHA
    );

    /** Vanilla (Default): Full modern mechanics. */
    public static final Era VANILLA = new Era(
            "vanilla",
            MovementEngine.VANILLA,
            CombatEngine.VANILLA,
            EnvironmentEngine.VANILLA,
            SurvivalEngine.VANILLA
    );
}
