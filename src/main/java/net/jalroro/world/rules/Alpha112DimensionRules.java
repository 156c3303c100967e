package net.jalroro.world.rules;

/**
 * Dimension rules of the Alpha 1.1.2_01 dimension.
 */
public class Alpha112DimensionRules implements DimensionRules {
}
