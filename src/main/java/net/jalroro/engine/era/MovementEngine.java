/*
 * Defines the movement rules an Era carries: a movement strategy, two permission flags, five
 * physics numbers and two behaviour flags. Each of the three constants is a stateless anonymous
 * class returning fixed values. getStrategy hands back the shared INSTANCE of a strategy class
 * rather than building a new object per call.
 */
package net.jalroro.engine.era;

import net.jalroro.engine.movement.MovementStrategy;
import net.jalroro.engine.movement.impl.AlphaMovementStrategy;
import net.jalroro.engine.movement.impl.Rd132211MovementStrategy;
import net.jalroro.engine.movement.impl.VanillaMovementStrategy;

public interface MovementEngine {
    MovementStrategy getStrategy();
    boolean allowSprint();
    boolean allowSneak();
    float getGravity();
    float getJumpVelocity();
    float getAirFriction();
    float getGroundFriction();
    float getIceFriction();
    boolean useAlphaPlayerBridge();
    boolean fragileBoats();

    /**
     * Gravity here is one sixteenth of the other sets (0.005 vs 0.08), and jump velocity is 0.12
     * vs 0.42. Ground and ice friction are the same 0.728, so ice gets no separate value.
     */
    MovementEngine PRE_CLASSIC = new MovementEngine() {
        public MovementStrategy getStrategy() { return Rd132211MovementStrategy.INSTANCE; }
        public boolean allowSprint() { return false; }
        public boolean allowSneak() { return false; }
        public float getGravity() { return 0.005f; }
        public float getJumpVelocity() { return 0.12f; }
        public float getAirFriction() { return 0.91f; }
        public float getGroundFriction() { return 0.728f; }
        public float getIceFriction() { return 0.728f; }
        public boolean useAlphaPlayerBridge() { return false; }
        public boolean fragileBoats() { return false; }
    };

    /**
     * Shares every physics number with VANILLA and differs only in its strategy, the ban on
     * sprinting, and the useAlphaPlayerBridge and fragileBoats flags. Each friction equals a
     * factor times the 0.91 air value, e.g. 0.546 = 0.6 × 0.91 and 0.8918 = 0.98 × 0.91.
     */
    MovementEngine LEGACY = new MovementEngine() {
        public MovementStrategy getStrategy() { return AlphaMovementStrategy.INSTANCE; }
        public boolean allowSprint() { return false; }
        public boolean allowSneak() { return true; }
        public float getGravity() { return 0.08f; }
        public float getJumpVelocity() { return 0.42f; }
        public float getAirFriction() { return 0.91f; }
        public float getGroundFriction() { return 0.546f; }
        public float getIceFriction() { return 0.8918f; }
        public boolean useAlphaPlayerBridge() { return true; }
        public boolean fragileBoats() { return true; }
    };

    MovementEngine VANILLA = new MovementEngine() {
        public MovementStrategy getStrategy() { return VanillaMovementStrategy.INSTANCE; }
        public boolean allowSprint() { return true; }
        public boolean allowSneak() { return true; }
        public float getGravity() { return 0.08f; }
        public float getJumpVelocity() { return 0.42f; }
        public float getAirFriction() { return 0.91f; }
        public float getGroundFriction() { return 0.546f; }
        public float getIceFriction() { return 0.8918f; }
        public boolean useAlphaPlayerBridge() { return false; }
        public boolean fragileBoats() { return false; }
    };
}
