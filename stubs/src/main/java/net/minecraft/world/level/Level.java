// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.particles.SimpleParticleType;

public abstract class Level {
	public final boolean isClientSide;
	public final Random random = new Random();
	/** Particles shown by a client level, or sent to players by a server level, by type. */
	public final Map<SimpleParticleType, Integer> particles = new LinkedHashMap<>();

	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public void addParticle(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		if (isClientSide) {
			particles.merge(type, 1, Integer::sum);
		}
	}
}
