// Stand-in.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.brewing.BrewingRecipe;

public class PotionBrewing {
	private final List<BrewingRecipe> recipes = new ArrayList<>();

	public ItemStack mix(ItemStack ingredient, ItemStack potion) {
		// Tries only added recipes; Minecraft also applies its own potion mixes.
		return recipes.stream().map(r -> r.getOutput(potion, ingredient)).filter(output -> !output.isEmpty()).findFirst().orElse(potion);
	}

	public static class Builder {
		private final PotionBrewing brewing = new PotionBrewing();

		public void addRecipe(BrewingRecipe recipe) { brewing.recipes.add(recipe); }

		public PotionBrewing build() { return brewing; }
	}
}
