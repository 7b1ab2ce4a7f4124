// Stand-in.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect MOVEMENT_SPEED = new MobEffect("minecraft:speed");
	public static final MobEffect DIG_SPEED = new MobEffect("minecraft:haste");
	public static final MobEffect CONFUSION = new MobEffect("minecraft:nausea");
	public static final MobEffect BLINDNESS = new MobEffect("minecraft:blindness");
}
