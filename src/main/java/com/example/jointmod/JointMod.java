/*
 * Mod entry point. It declares the deferred item and creative-tab registers, four items and a tab
 * that lists them. The constructor attaches both registers and the packet-registration listener to
 * the mod event bus. The DeferredItem holders only resolve after that bus fires registration,
 * which is why each get() sits inside a lambda rather than running at class load.
 */
package com.example.jointmod;

import com.example.jointmod.network.ParticlePacket;
import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(JointMod.MOD_ID)
public class JointMod {
    public static final String MOD_ID = "jointmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    /**
     * Both joints stack to 64, fern essence stacks to 1, and fern dust keeps the default stack
     * size.
     */
    public static final DeferredItem<JointItem> JOINT = ITEMS.register("joint",
        () -> new JointItem(new Item.Properties().stacksTo(64)));

    public static final DeferredItem<SugarJointItem> SUGAR_JOINT = ITEMS.register("sugar_joint",
        () -> new SugarJointItem(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<Item> FERN_DUST = ITEMS.register("fern_dust",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> FERN_ESSENCE = ITEMS.register("fern_essence",
            () -> new Item(new Item.Properties().stacksTo(1)));

    public static final Supplier<CreativeModeTab> JOINT_TAB = CREATIVE_TABS.register("joint_tab",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.jointmod"))
            .icon(() -> new ItemStack(JOINT.get()))
            .displayItems((parameters, output) -> {
                output.accept(JOINT.get());
                output.accept(SUGAR_JOINT.get());
                output.accept(FERN_DUST.get());
                output.accept(FERN_ESSENCE.get());
            }).build());

    /**
     * The registers must be attached here, before the bus dispatches registry events; otherwise
     * the holders would stay empty and get() would fail.
     */
    public JointMod(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);
        modEventBus.addListener(this::registerPackets);
        LOGGER.info("Joint Mod загружен!");
    }

    private void registerPackets(RegisterPayloadHandlersEvent event) {
        // Hands ParticlePacket a registrar scoped to MOD_ID so its payload is registered under
        // this mod's namespace.
        ParticlePacket.register(event.registrar(MOD_ID));
    }
}
