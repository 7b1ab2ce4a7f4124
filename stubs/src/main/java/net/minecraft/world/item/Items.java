// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", 64);
	public static final Item POTION = register("potion", 1);
	public static final Item FERN = register("fern", 64);
	public static final Item DRIED_KELP = register("dried_kelp", 64);
	public static final Item FLINT_AND_STEEL = register("flint_and_steel", 1);

	private static Item register(String name, int stack) { return Registry.register(Registries.ITEM, ResourceLocation.parse(name), new Item(new Item.Properties().stacksTo(stack))); }
}
