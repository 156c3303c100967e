/*
 * Crashes paired boats in one dimension at a chosen speed and checks both copies. crash builds a
 * flat server level and a client level, each with a stone block at x 2. It spawns a server boat
 * and a client boat sharing one id and seats a player in each. It then routes client payloads as
 * the server player, moves only the client boat, and asserts that the boat hit the wall.
 */
package net.jalroro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.jalroro.world.dimension.ModDimensions;

import org.junit.jupiter.api.Test;

/** A boat driven by its client into a wall 0.05 block ahead, with the server's copy beside it. */
class BoatTest {

    private AbstractBoat clientBoat;
    private AbstractBoat serverBoat;
    private LocalPlayer clientPlayer;
    private ServerPlayer serverPlayer;

    /**
     * The four fields are overwritten on each call, so assertions after a call see only that
     * call's boats and riders.
     */
    private void crash(ResourceKey<Level> dimension, double speed) {
        ServerLevel server = TestLevels.flat(dimension, Blocks.STONE, 0);
        ClientLevel client = new ClientLevel(dimension);
        server.setBlock(new BlockPos(2, 64, 0), Blocks.STONE.defaultBlockState(), 2);
        client.setBlock(new BlockPos(2, 64, 0), Blocks.STONE.defaultBlockState(), 2);

        serverBoat = EntityType.OAK_BOAT.create(server, EntitySpawnReason.NATURAL);
        clientBoat = EntityType.OAK_BOAT.create(client, EntitySpawnReason.NATURAL);
        clientBoat.setId(serverBoat.getId());
        for (AbstractBoat boat : new AbstractBoat[] {serverBoat, clientBoat}) {
            // The wall's face is 0.7375 block from the centre, so with the 0.05 gap the boat's
            // half-width is 0.6875. Both 0.09 and 0.3 exceed the gap, so both speeds collide and
            // only the outcome differs.
            boat.setPos(1.2625, 64, 0.5);
            boat.level().addFreshEntity(boat);
        }
        serverPlayer = TestLevels.player(server, 1, 64, 0.5);
        serverPlayer.startRiding(serverBoat);
        clientPlayer = new LocalPlayer(client);
        clientPlayer.startRiding(clientBoat);
        ClientPlayNetworking.connectAs(serverPlayer);

        clientBoat.move(MoverType.SELF, new Vec3(speed, 0, 0));
        assertTrue(clientBoat.horizontalCollision);
    }

    @Test
    void alphaBoatBreaksOnClientAndServerWhenItHitsAWallFast() {
        crash(ModDimensions.ALPHA_112_01_LEVEL_KEY, 0.3);
        assertTrue(clientBoat.isRemoved());
        assertTrue(serverBoat.isRemoved());
        assertNull(clientPlayer.getVehicle());
        assertNull(serverPlayer.getVehicle());
        assertNull(serverPlayer.level().getEntity(serverBoat.getId()));
        // The server level counts the particles it was asked to send; 7 is
        // C2SBoatCrashPayload.SPLASH_PARTICLES, the receiver's fixed splash.
        assertEquals(7, serverPlayer.level().particles);
    }

    @Test
    void slowBumpAndOverworldBoatsStayWhole() {
        // A 0.09 hit in the Alpha dimension and a 0.3 hit in the overworld both leave the boats
        // whole, and the overworld rider stays aboard.
        crash(ModDimensions.ALPHA_112_01_LEVEL_KEY, 0.09);
        assertFalse(clientBoat.isRemoved() || serverBoat.isRemoved());
        crash(Level.OVERWORLD, 0.3);
        assertFalse(clientBoat.isRemoved() || serverBoat.isRemoved());
        assertEquals(clientBoat, clientPlayer.getVehicle());
    }
}
