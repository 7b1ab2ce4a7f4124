// Stand-in.
package net.neoforged.neoforge.common.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
	public boolean isInput(ItemStack stack) { return input.test(stack); }

	public boolean isIngredient(ItemStack stack) { return ingredient.test(stack); }

	public ItemStack getOutput(ItemStack input, ItemStack ingredient) { return isInput(input) && isIngredient(ingredient) ? output.copy() : ItemStack.EMPTY; }
}
