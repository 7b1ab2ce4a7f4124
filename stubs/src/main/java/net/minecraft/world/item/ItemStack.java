// Stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public boolean isEmpty() { return item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void shrink(int decrement) { count -= decrement; }

	/**
	 * Copies empty stacks too; Minecraft returns EMPTY for them.
	 */
	public ItemStack copy() { return new ItemStack(item, count); }

	public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

	public String toString() { return getCount() + " " + getItem(); }
}
