/*
 * Moves ServerPlayer objects through travel, jumpFromGround, move and onUpdateAbilities on flat
 * levels of Alpha grass in the RD, Alpha and overworld dimensions. It checks the positions,
 * velocities, jump speed, fall damage, effects and allowed states each case gives. standing, lift
 * and afterTenBlockFall build the starting states that the asserts are traced from.
 */
package net.jalroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.world.dimension.ModDimensions;

import org.junit.jupiter.api.Test;

/** Players moved through the woven hooks, as the game's tick moves them. */
class MovementTest {

    /**
     * One unit of forward input along +z, passed to travel.
     */
    private static final Vec3 FORWARD = new Vec3(0, 0, 1);

    /** A player on the ground at (0.5, 64, 0.5), facing +z. */
    private static ServerPlayer standing(ResourceKey<Level> dimension) {
        // Radius 3 gives a 7 by 7 floor with its top at y 64, so a player at y 64 stands on it.
        ServerPlayer player = TestLevels.player(TestLevels.flat(dimension, AlphaBlocks.ALPHA_GRASS_BLOCK, 3), 0.5, 64, 0.5);
        // The small downward move collides with the floor, so the player starts the test grounded.
        player.move(MoverType.SELF, new Vec3(0, -0.01, 0));
        return player;
    }

    /** Lifts the player into the air at (0.5, 70, 0.5), at rest. */
    private static void lift(ServerPlayer player) {
        player.setPos(0.5, 70, 0.5);
        player.setDeltaMovement(Vec3.ZERO);
        // The zero move re-runs collision at y 70, far above the floor, so the grounded state from
        // standing does not carry over.
        player.move(MoverType.SELF, Vec3.ZERO);
    }

    /** Lands the player after a ten-block fall and gives the health left. */
    private static float afterTenBlockFall(ServerPlayer player) {
        // The fall distance is set directly, and the short downward move from y 64 lands on the
        // floor and applies the damage. A full 20 health ending at 13 means 7 damage from the ten
        // blocks.
        player.fallDistance = 10;
        player.move(MoverType.SELF, new Vec3(0, -0.1, 0));
        return player.getHealth();
    }

    @Test
    void rd132211PlayerWalksInThreeSubstepsAndCannotSprintSneakFlyOrGetHurt() {
        ServerPlayer player = standing(ModDimensions.RD_132211_LEVEL_KEY);
        player.travel(FORWARD);
        // Three ground substeps of 0.02 input with 0.91 x 0.8 friction between them.
        assertEquals(0.5 + 0.02 + 0.03456 + 0.0451597, player.getZ(), 1e-6);
        assertEquals(0.0451597 * 0.728, player.getDeltaMovement().z, 1e-6);

        player.jumpFromGround();
        // RD jumps at 0.12, against 0.42 in Alpha and 0.4 in a frozen level.
        assertEquals(0.12, player.getDeltaMovement().y, 1e-6);

        // Full health, no particles and no sounds after the landing, so RD players take no fall
        // damage at all.
        assertEquals(20.0F, afterTenBlockFall(player));
        assertEquals(0, player.level().particles);
        assertEquals(0, player.level().sounds);

        player.setSprinting(true);
        player.setShiftKeyDown(true);
        player.getAbilities().mayfly = true;
        player.getAbilities().flying = true;
        // Granting flight and then updating abilities must still leave mayfly and flying off.
        player.onUpdateAbilities();
        assertFalse(player.isSprinting());
        assertFalse(player.isShiftKeyDown());
        assertFalse(player.getAbilities().mayfly || player.getAbilities().flying);
    }

    @Test
    void alphaPlayerMovesInOneStepSlidesOnIceAndFallsHard() {
        ServerPlayer player = standing(ModDimensions.ALPHA_112_01_LEVEL_KEY);
        player.travel(FORWARD);
        // One ground step moves by the whole 0.1 input: 0.5 + 0.1 = 0.6. The velocity then decays
        // by 0.546, which is 0.91 × 0.6.
        assertEquals(0.6, player.getZ(), 1e-6);
        assertEquals(0.1 * 0.546, player.getDeltaMovement().z, 1e-6);

        player.level().setBlock(new BlockPos(0, 63, 0), AlphaBlocks.ALPHA_ICE.defaultBlockState(), 2);
        // Starting from rest isolates the ice decay of 0.8918, which is 0.91 × 0.98, applied to
        // the same 0.1 input.
        player.setDeltaMovement(Vec3.ZERO);
        player.travel(FORWARD);
        assertEquals(0.1 * 0.8918, player.getDeltaMovement().z, 1e-6);

        // In the air, gravity is taken before the move and input is 0.02.
        lift(player);
        player.travel(FORWARD);
        // Gravity of 0.08 is applied before the move: 70 - 0.08 = 69.92. The air input of 0.02
        // moves z from 0.5 to 0.52.
        assertEquals(69.92, player.getY(), 1e-6);
        assertEquals(0.52, player.getZ(), 1e-6);

        player.jumpFromGround();
        assertEquals(0.42, player.getDeltaMovement().y, 1e-6);

        // Put back on the floor so the landing move in afterTenBlockFall hits ground.
        player.setPos(0.5, 64, 0.5);
        assertEquals(13.0F, afterTenBlockFall(player));
        assertTrue(player.level().particles > 0);
        assertEquals(1, player.level().sounds);

        player.setSprinting(true);
        player.setShiftKeyDown(true);
        assertFalse(player.isSprinting());
        // Alpha refuses sprinting but keeps sneaking.
        assertTrue(player.isShiftKeyDown());
    }

    @Test
    void frozenLevelUsesTimeStopPhysicsExceptForSpectators() {
        ServerPlayer player = standing(Level.OVERWORLD);
        ServerLevel level = player.level();
        // The frozen check runs in the overworld, so it takes precedence over the vanilla movement
        // the last test expects there.
        level.tickRateManager().setFrozen(true);
        lift(player);
        player.travel(Vec3.ZERO);
        // A resting player in the air drops 0.02 in one travel, less than the 0.08 of Alpha.
        assertEquals(69.98, player.getY(), 1e-6);
        player.jumpFromGround();
        assertEquals(0.4, player.getDeltaMovement().y, 1e-6);

        ServerPlayer spectator = TestLevels.player(level, 0.5, 70, 0.5);
        spectator.setSpectator(true);
        spectator.travel(Vec3.ZERO);
        // The spectator stays at exactly y 70, so frozen physics skips spectators.
        assertEquals(70.0, spectator.getY());
    }

    @Test
    void overworldPlayerKeepsVanillaMovement() {
        ServerPlayer player = standing(Level.OVERWORLD);
        lift(player);
        player.travel(FORWARD);
        // Vanilla moves first and takes gravity after.
        assertEquals(70.0, player.getY());
        assertEquals(0.52, player.getZ(), 1e-6);

        player.setPos(0.5, 64, 0.5);
        assertEquals(13.0F, afterTenBlockFall(player));
        player.setSprinting(true);
        player.setShiftKeyDown(true);
        player.getAbilities().mayfly = true;
        player.onUpdateAbilities();
        // In the overworld, sprinting, sneaking and flight all stay as set.
        assertTrue(player.isSprinting() && player.isShiftKeyDown() && player.getAbilities().mayfly);
    }
}
