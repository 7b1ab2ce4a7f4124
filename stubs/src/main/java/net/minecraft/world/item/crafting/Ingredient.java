// Stand-in.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<ItemLike> items) implements java.util.function.Predicate<ItemStack> {
	public static Ingredient of(ItemLike... items) { return new Ingredient(List.of(items)); }

	public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
