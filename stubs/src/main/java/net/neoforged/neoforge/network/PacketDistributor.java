// Stand-in.
package net.neoforged.neoforge.network;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	public static void sendToAllPlayers(net.minecraft.network.protocol.common.custom.CustomPacketPayload payload) {
		// Delivers synchronously here, not over the network.
		standin.Server.CLIENTS.forEach(client -> PayloadRegistrar.CLIENTBOUND.get(payload.type()).accept(payload, client));
	}
}
