/*
 * Implements a second smokable item with the same flow as JointItem. It checks for a flint and
 * steel, puffs smoke at head height, then on the server updates a per-player streak and passes it
 * to applyEffects. This class keeps its own private static maps, so its streak is counted
 * separately from the other joint's, and alternating between the two does not stack. Its effects
 * are speed at every streak and, at the capped streak of three, haste plus glow particles, each
 * lasting DURATION ticks.
 */
package com.example.jointmod;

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

public class SugarJointItem extends Item {

    /**
     * Separate from JointItem's maps, keyed by player UUID and written only on the server branch.
     */
    private static final Map<UUID, Integer> smokeCount = new HashMap<>();
    private static final Map<UUID, Long> lastSmokeTime = new HashMap<>();
    private static final long RESET_TIME = 10000L;

    // Длительность эффектов в тиках
    private static final int DURATION = 840;

    public SugarJointItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Same lighter check: any main-inventory stack whose item string contains flint_and_steel.
        // Nothing is taken from it.
        boolean hasFlint = player.getInventory().items.stream()
                .anyMatch(item -> item.getItem().toString().contains("flint_and_steel"));

        if (!hasFlint) {
            if (!level.isClientSide) {
                player.sendSystemMessage(Component.literal("Нужна зажигалка (огниво) чтобы прикурить!"));
            }
            return InteractionResultHolder.fail(stack);
        }

        // --- Частицы у рта (визуальная эмуляция дыма) ---
        if (!level.isClientSide) {
            player.swing(hand);

            if (level instanceof ServerLevel serverLevel) {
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

        // --- Серверная часть: считаем подряд ---
        if (!level.isClientSide) {
            UUID id = player.getUUID();
            long now = System.currentTimeMillis();

            Long last = lastSmokeTime.get(id);
            int count = 1;

            // A gap under 10 s continues the streak. For example, uses at 0 s and 12 s each give
            // 1, while uses at 0 s, 5 s and 10 s give 1, 2 and 3.
            if (last != null && (now - last) < RESET_TIME) {
                count = smokeCount.getOrDefault(id, 0) + 1;
            }
            // Clamping keeps count within 1 to 3, so applyEffects always matches a case.
            if (count > 3) count = 3;

            smokeCount.put(id, count);
            lastSmokeTime.put(id, now);

            applyEffects(level, player, count);

            // The item is removed only on the server path, so a failed lighter check earlier never
            // costs an item.
            stack.shrink(1);

            player.sendSystemMessage(Component.literal(
                    "Вы затянулись сладкой самокруткой... (раз подряд: " + count + ")"
            ));
        }

        // sidedSuccess gives success on the client for the swing animation and consume on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    /**
     * Amplifiers are zero-based: streaks 1, 2 and 3 give Speed II, III and IV, and the third also
     * adds Haste II. No nausea, blindness or network packet is involved here.
     */
    private void applyEffects(Level level, Player player, int times) {
        switch (times) {
            case 1:
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, DURATION, 1));
                break;

            case 2:
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, DURATION, 2));
                break;

            case 3:
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, DURATION, 3));
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, DURATION, 1));

                // Светящиеся частицы вокруг игрока
                if (level instanceof ServerLevel serverLevel) {
                    // Thirty glow particles within ±0.6 blocks horizontally and 1.0 to 2.6 blocks
                    // above the feet, each given a small random spread.
                    for (int i = 0; i < 30; i++) {
                        double ox = (level.random.nextDouble() - 0.5) * 1.2;
                        double oy = level.random.nextDouble() * 1.6;
                        double oz = (level.random.nextDouble() - 0.5) * 1.2;
                        serverLevel.sendParticles(
                                ParticleTypes.GLOW,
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
