/* Stand-in for Minecraft: see README. */
package net.minecraft.core;

/** Integer block coordinates; MutableBlockPos lets one instance walk many positions. */
public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    /**
     * There is no equals or hashCode here, so equal coordinates are not equal objects, unlike
     * Minecraft.
     */
    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
    public BlockPos above() { return new BlockPos(x, y + 1, z); }

    /** Squared distance from this block's centre to a point. */
    public double distToCenterSqr(double px, double py, double pz) {
        double dx = x + 0.5 - px;
        double dy = y + 0.5 - py;
        double dz = z + 0.5 - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Packs the position into one long, the key levels store blocks under. */
    public long asLong() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
