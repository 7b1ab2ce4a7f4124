/*
 * Registers two brewing-stand recipes on the game event bus: any potion plus a fern brews fern
 * essence, and that essence plus dried kelp brews fern dust.
 */
package com.example.jointmod;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.brewing.BrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber(modid = "jointmod", bus = EventBusSubscriber.Bus.GAME)
public class BrewingRecipes {

    /**
     * Ingredient.of(Items.POTION) matches the potion item whatever its contents, so water bottles
     * and brewed potions both take the first recipe. The second recipe's output stack has a count
     * of three, so each essence yields three dust.
     */
    @SubscribeEvent
    public static void onRegisterBrewingRecipes(RegisterBrewingRecipesEvent event) {

        // 1. Зелье в бутылке + папоротник → Эссенция папоротника
        event.getBuilder().addRecipe(
            new BrewingRecipe(
                Ingredient.of(Items.POTION),
                Ingredient.of(Items.FERN),
                new ItemStack(JointMod.FERN_ESSENCE.get())
            )
        );

        // 2. Эссенция папоротника + сушёные водоросли → 3x Пыль папоротника
        event.getBuilder().addRecipe(
            new BrewingRecipe(
                Ingredient.of(JointMod.FERN_ESSENCE.get()),
                Ingredient.of(Items.DRIED_KELP),
                new ItemStack(JointMod.FERN_DUST.get(), 3)
            )
        );
    }
}
