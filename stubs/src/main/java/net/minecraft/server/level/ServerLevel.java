// Stand-in.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
	public ServerLevel() { super(false); }

	public int sendParticles(net.minecraft.core.particles.SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only tallies; Minecraft returns how many players it reached.
		particles.merge(type, count, Integer::sum);
		return count;
	}
}
