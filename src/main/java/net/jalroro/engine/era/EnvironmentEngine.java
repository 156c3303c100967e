package net.jalroro.engine.era;

/**
 * Environment rules of an era; each Era holds exactly one instance, picked from the constants
 * below.
 */
public interface EnvironmentEngine {
    /**
     * True makes the era play the old sounds; VANILLA is the only constant here that returns
     * false.
     */
    boolean legacySounds();

    /** rd-132211 plays the old sounds. */
    EnvironmentEngine RD = new EnvironmentEngine() {
        public boolean legacySounds() { return true; }
    };

    /** Alpha 1.1.2_01 plays the old sounds. */
    EnvironmentEngine ALPHA = new EnvironmentEngine() {
        public boolean legacySounds() { return true; }
    };

    /** Modern sounds, so nothing is altered. */
    EnvironmentEngine VANILLA = new EnvironmentEngine() {
        public boolean legacySounds() { return false; }
    };
}
