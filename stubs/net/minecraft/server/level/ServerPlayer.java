/* Stand-in for Minecraft: see README. */
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** A player as the server sees it. */
public class ServerPlayer extends Player {
    private boolean spectator;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    @Override
    public boolean isSpectator() { return spectator; }

    /** Stand-in only: the game mode, reduced to whether it is spectator. */
    public void setSpectator(boolean spectator) { this.spectator = spectator; }
}
