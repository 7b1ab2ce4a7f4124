// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
	public final List<Component> messages = new ArrayList<>();
	private final UUID uuid = UUID.randomUUID();
	private final Inventory inventory = new Inventory();
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Level level;

	public Player(Level level) { this.level = level; }

	public Level level() { return level; }

	public UUID getUUID() { return uuid; }

	/**
	 * Fixed position here, not the entity's.
	 */
	public double getX() { return 0.5; }

	public double getY() { return 64; }

	public double getZ() { return 0.5; }

	public Inventory getInventory() { return inventory; }

	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY; }

	public void swing(InteractionHand hand) {
	}

	public void sendSystemMessage(Component message) { messages.add(message); }

	public boolean addEffect(MobEffectInstance effect) {
		// Replaces outright; Minecraft merges into an existing effect.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
}
