package net.jalroro.world.rules;

/**
 * Rules that belong to a dimension rather than to its era's engines; NostalgiaDimensionRules hands
 * one out per level.
 */
public interface DimensionRules {
}
