/*
 * Drives the overworld and both era dimensions through one script, one after another and with the
 * same seed, and prints each result. On a 141 by 141 grass floor a player walks and jumps, asks to
 * sprint and sneak, and falls ten blocks. A boat is then driven into a wall, and the level ticks
 * through a day and a night while its monsters and animals are counted. A last pass writes a list
 * of Alpha ids through a ServerLevelBlockSink and reads each one back.
 */
package net.jalroro.example;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.jalroro.alphalogic.gen.sink.ServerLevelBlockSink;
import net.jalroro.block.AlphaBlocks;
import net.jalroro.engine.era.EraRegistry;
import net.jalroro.world.dimension.ModDimensions;
import net.jalroro.world.rules.NostalgiaRules;

/**
 * Runs the mod as the game would, under the loader stand-in: an overworld and the two era levels,
 * each with a player, a boat and its ticks. Arguments: ticks (default 200) and seed (default 1).
 */
public final class NostalgiaExample {

    public static void main(String[] args) {
        // A non-numeric argument makes parseInt or parseLong throw before any level exists; zero
        // or negative ticks make both spawn loops run no times.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 1L;
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, ModDimensions.RD_132211_LEVEL_KEY, ModDimensions.ALPHA_112_01_LEVEL_KEY)) {
            ServerLevel level = new ServerLevel(dimension, seed);
            // The floor is 141 blocks a side, from -70 to 70 inclusive; grass at y 63 puts its top
            // face at y 64, where the players and boats stand.
            for (int x = -70; x <= 70; x++) {
                for (int z = -70; z <= 70; z++) level.setBlock(new BlockPos(x, 63, z), AlphaBlocks.ALPHA_GRASS_BLOCK.defaultBlockState(), 2);
            }
            System.out.println("== " + dimension.identifier() + ": era " + EraRegistry.get(level).getName());
            System.out.println("rules: " + NostalgiaRules.getForLevel(level));

            ServerPlayer player = new ServerPlayer(level);
            player.setPos(0.5, 64, 0.5);
            level.addFreshEntity(player);
            // The jump comes before the travel at index 10, so ten ticks of walking straight ahead
            // along the player's facing come first.
            for (int i = 0; i < 20; i++) {
                if (i == 10) player.jumpFromGround();
                player.travel(new Vec3(0, 0, 1));
            }
            System.out.printf("after 20 ticks walking, jumping at the 10th: x %.3f y %.3f z %.3f%n", player.getX(), player.getY(), player.getZ());
            player.setSprinting(true);
            player.setShiftKeyDown(true);
            // The getters, not the requested values, are printed, so the line shows which flags
            // the level's movement rules kept.
            System.out.println("sprint accepted: " + player.isSprinting() + ", sneak accepted: " + player.isShiftKeyDown());

            player.setPos(0.5, 74, 0.5);
            player.setDeltaMovement(Vec3.ZERO);
            player.fallDistance = 0;
            // Velocity and fall distance were cleared so only this ten-block drop counts; the zero
            // move refreshes the ground flag at the new height, or the loop below could end at
            // once.
            player.move(MoverType.SELF, Vec3.ZERO);
            for (int i = 0; i < 400 && !player.onGround(); i++) player.travel(Vec3.ZERO);
            // Taken as 20 minus health, which holds only if the player began the fall at full
            // health.
            System.out.println("damage from a ten-block fall: " + (20.0F - player.getHealth()));
            player.discard();

            System.out.println("boat driven into a wall: " + crashBoat(level, dimension));

            // Stands in the level because the game's natural spawning works around players.
            ServerPlayer spawnWatcher = new ServerPlayer(level);
            spawnWatcher.setPos(0.5, 64, 0.5);
            level.addFreshEntity(spawnWatcher);
            // 6000 and 18000 are the game's midday and midnight; the supplier always reports that
            // time remains.
            level.setDayTime(6000);
            for (int i = 0; i < ticks; i++) level.tick(() -> true);
            level.setDayTime(18000);
            for (int i = 0; i < ticks; i++) level.tick(() -> true);
            int monsters = 0;
            int animals = 0;
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof Enemy) monsters++;
                else if (entity instanceof Animal) animals++;
            }
            System.out.println(ticks + " ticks of day and " + ticks + " of night spawned " + monsters + " monsters and " + animals + " animals");
        }

        ServerLevelBlockSink sink = new ServerLevelBlockSink(new ServerLevel(Level.OVERWORLD, seed));
        StringBuilder readBack = new StringBuilder("== block sink, id written -> id read:");
        // Each id is written at x equal to its index, y 64, z 0, and read straight back; an id the
        // sink cannot hold reads back as a different number.
        int[] ids = {1, 2, 8, 9, 12, 17, 54, 79, 200};
        for (int i = 0; i < ids.length; i++) {
            sink.setBlock(i, 64, 0, ids[i]);
            readBack.append(' ').append(ids[i]).append("->").append(sink.getBlock(i, 64, 0));
        }
        System.out.println(readBack);
    }

    /** The client drives its boat at 0.3 block a tick into a wall; the server holds the same boat. */
    private static String crashBoat(ServerLevel server, ResourceKey<Level> dimension) {
        ClientLevel client = new ClientLevel(dimension);
        ServerPlayer serverPlayer = new ServerPlayer(server);
        server.addFreshEntity(serverPlayer);
        // Client payloads now carry serverPlayer as sender, and C2SBoatCrashPayload.receive looks
        // for the boat in the sender's level, so that player must be in server.
        ClientPlayNetworking.connectAs(serverPlayer);
        AbstractBoat serverBoat = EntityType.OAK_BOAT.create(server, EntitySpawnReason.NATURAL);
        AbstractBoat clientBoat = EntityType.OAK_BOAT.create(client, EntitySpawnReason.NATURAL);
        // The shared id lets the crash payload's entity id find the server boat.
        clientBoat.setId(serverBoat.getId());
        // Each boat gets the same wall and position in its own level, with its centre 0.8 block
        // from the wall's face.
        for (AbstractBoat boat : List.of(serverBoat, clientBoat)) {
            boat.level().setBlock(new BlockPos(10, 64, 0), Blocks.STONE.defaultBlockState(), 2);
            boat.setPos(9.2, 64, 0.5);
            boat.level().addFreshEntity(boat);
        }
        serverPlayer.startRiding(serverBoat);
        new LocalPlayer(client).startRiding(clientBoat);
        // Only the client boat moves; the server copy hears of a crash through the payload alone.
        clientBoat.move(MoverType.SELF, new Vec3(0.3, 0, 0));
        serverPlayer.discard();
        server.setBlock(new BlockPos(10, 64, 0), Blocks.AIR.defaultBlockState(), 2);
        return "client boat " + (clientBoat.isRemoved() ? "broke" : "held") + ", server boat "
                + (serverBoat.isRemoved() ? "broke" : "held") + ", rider " + (serverPlayer.getVehicle() == null ? "ejected" : "aboard");
    }
}
