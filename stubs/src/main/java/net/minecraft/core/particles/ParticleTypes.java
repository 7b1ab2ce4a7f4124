// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = new SimpleParticleType("minecraft:campfire_cosy_smoke");
	public static final SimpleParticleType COMPOSTER = new SimpleParticleType("minecraft:composter");
	public static final SimpleParticleType GLOW = new SimpleParticleType("minecraft:glow");
}
