/*
 * Carries a world position to clients and turns it there into a burst of campfire smoke. The codec
 * writes x, y and z as three doubles and reads them back in that order, so a new record field must
 * be added to encode and decode at the same place. register binds id, codec and handler for the
 * server-to-client direction, and handle spawns the particles in the receiving player's level from
 * queued work.
 */
package com.example.jointmod.network;

import com.example.jointmod.JointMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Sent to every player with the smoker's position when a joint chain reaches its third tier.
 */
public record ParticlePacket(double x, double y, double z) implements CustomPacketPayload {
    public static final Type<ParticlePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(JointMod.MOD_ID, "particle"));

    public static final StreamCodec<ByteBuf, ParticlePacket> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ParticlePacket decode(ByteBuf buffer) {
            // Arguments are evaluated left to right, so the three reads fill x, y and z in the
            // order encode wrote them.
            return new ParticlePacket(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
        }

        @Override
        public void encode(ByteBuf buffer, ParticlePacket packet) {
            buffer.writeDouble(packet.x).writeDouble(packet.y).writeDouble(packet.z);
        }
    };

    @Override
    public Type<ParticlePacket> type() {
        return TYPE;
    }

    public static void register(PayloadRegistrar registrar) {
        registrar.playToClient(TYPE, STREAM_CODEC, ParticlePacket::handle);
    }

    /**
     * On the client's main thread, twenty smoke particles within ±0.6 blocks horizontally and
     * 1.0–2.0 blocks above the position.
     */
    private static void handle(ParticlePacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Level level = context.player().level();
            for (int i = 0; i < 20; i++) {
                // A draw of 0.75 puts a particle (0.75 − 0.5) × 1.2 = 0.3 blocks off on that axis;
                // each particle gets an upward speed of 0.05.
                level.addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, packet.x + (level.random.nextDouble() - 0.5) * 1.2,
                        packet.y + 1.0 + level.random.nextDouble(), packet.z + (level.random.nextDouble() - 0.5) * 1.2, 0.0, 0.05, 0.0);
            }
        });
    }
}
