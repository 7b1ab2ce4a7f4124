/*
 * Implements a consumable item that works only while a flint and steel is in the main inventory.
 * It puffs smoke at head height and applies effects that grow stronger with repeated use. On the
 * server, use reads the player's last use time and streak from two static maps keyed by UUID. It
 * then continues or resets the streak, stores both values, passes the streak to applyEffects and
 * removes one item. At the capped streak of three it adds blindness, a composter particle burst
 * and a ParticlePacket broadcast.
 */
package com.example.jointmod;

import com.example.jointmod.network.ParticlePacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class JointItem extends Item {

    /**
     * Streak per player, from 1 to 3. It is static, so every JointItem instance shares it, and
     * only the server branch reads or writes it.
     */
    private static final Map<UUID, Integer> smokeCount = new HashMap<>();
    /**
     * Wall-clock milliseconds of each player's latest use, compared with RESET_TIME to decide
     * whether the streak continues.
     */
    private static final Map<UUID, Long> lastSmokeTime = new HashMap<>();
    /**
     * Ten seconds, measured from the previous use rather than the first, so uses spaced under 10 s
     * apart keep the streak going indefinitely.
     */
    private static final long RESET_TIME = 10000L;

    public JointItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Matches any stack whose item string contains flint_and_steel. It scans only the main
        // inventory list, not the offhand or armor, and the lighter is neither damaged nor
        // consumed.
        boolean hasFlint = player.getInventory().items.stream()
                .anyMatch(item -> item.getItem().toString().contains("flint_and_steel"));

        if (!hasFlint) {
            if (!level.isClientSide) {
                player.sendSystemMessage(Component.literal("Нужна зажигалка (огниво) чтобы прикурить!"));
            }
            // Fails on both sides without shrinking the stack; the message is sent only on the
            // server so it appears once.
            return InteractionResultHolder.fail(stack);
        }

        // Частицы у рта
        if (!level.isClientSide) {
            player.swing(hand);

            if (level instanceof ServerLevel serverLevel) {
                // Eight smoke particles within ±0.2 blocks horizontally and 1.3 to 1.6 blocks
                // above the feet, around head height.
                for (int i = 0; i < 8; i++) {
                    double offsetX = (level.random.nextDouble() - 0.5) * 0.4;
                    double offsetY = level.random.nextDouble() * 0.3;
                    double offsetZ = (level.random.nextDouble() - 0.5) * 0.4;

                    serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
                        player.getX() + offsetX,
                        player.getY() + 1.3 + offsetY,
                        player.getZ() + offsetZ,
                        1, 0.0, 0.05, 0.0, 0.02);
                }
            }
        }
        // --- Счётчик подряд (сервер) ---
        if (!level.isClientSide) {
            UUID id = player.getUUID();
            long now = System.currentTimeMillis();

            Long last = lastSmokeTime.get(id);
            int count = 1;

            // Example: uses at 0 s, 4 s and 9 s give counts 1, 2 and 3. A use at 15 s stays
            // clamped at 3, while a use at 26 s, 11 s after the previous one, restarts at 1.
            if (last != null && (now - last) < RESET_TIME) {
                count = smokeCount.getOrDefault(id, 0) + 1;
            }
            if (count > 3) count = 3;

            smokeCount.put(id, count);
            lastSmokeTime.put(id, now);

            applyEffects(level, player, count);

            stack.shrink(1);

            player.sendSystemMessage(Component.literal(
                    "Вы затянулись... (раз подряд: " + count + ")"
            ));
        }

        // sidedSuccess reports success on the client, which plays the hand animation, and consume
        // on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /**
     * Each effect lasts 400 ticks (20 s) and amplifiers are zero-based, so 1 means level II. use
     * only passes 1 to 3, and any other value would apply nothing.
     */
    private void applyEffects(Level level, Player player, int times) {
        switch (times) {
            case 1:
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 0));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 0));
                break;

            case 2:
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 1));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 1));
                break;

            case 3:
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 1));
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 400, 0));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 400, 2));

                // --- Серверная часть - отправляем пакеты ---
                PacketDistributor.sendToAllPlayers(
                    new ParticlePacket(player.getX(), player.getY(), player.getZ())
                );

                // Forty composter particles over a 1.2-block square, from 1.0 to 2.6 blocks above
                // the feet.
                if (level instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 40; i++) {
                        double ox = (level.random.nextDouble() - 0.5) * 1.2;
                        double oy = level.random.nextDouble() * 1.6;
                        double oz = (level.random.nextDouble() - 0.5) * 1.2;
                        serverLevel.sendParticles(
                                ParticleTypes.COMPOSTER,
                                player.getX() + ox,
                                player.getY() + 1.0 + oy,
                                player.getZ() + oz,
                                1,
                                (level.random.nextDouble() - 0.5) * 0.3,
                                level.random.nextDouble() * 0.2,
                                (level.random.nextDouble() - 0.5) * 0.3,
                                0.02
                        );
                    }
                }
                break;
        }
    }
}
