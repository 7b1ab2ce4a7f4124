// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public int selected;

	public ItemStack getSelected() { return items.get(selected); }

	public boolean add(ItemStack stack) {
		// No merging, throws when full; Minecraft merges, returns false.
		items.set(items.indexOf(items.stream().filter(ItemStack::isEmpty).findFirst().orElseThrow()), stack);
		return true;
	}
}
