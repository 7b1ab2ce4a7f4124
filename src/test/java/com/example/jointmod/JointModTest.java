/*
 * Checks the mod jar end to end through Server, each assertion comparing one string built from
 * results, chat and level state. The jar is loaded once for the class, since what it fills is
 * static, while every test method gets a fresh Server with its own player, levels and inventory.
 * The chain test runs on real time, as it sleeps past the reset.
 */
package com.example.jointmod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.jointmod.network.ParticlePacket;

import java.nio.file.Path;
import java.util.stream.Stream;

import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

/** Each job through the built jar as the stand-in loads it, with the rules it rests on. */
class JointModTest {
    /**
     * JUnit makes a new instance per test method; each Server also adds one client to the static
     * CLIENTS list, so a sent packet reaches earlier tests' clients too.
     */
    private final Server server = new Server();

    @BeforeAll
    static void load() throws Exception {
        Server.load(Path.of("target/jointmod-1.0.0.jar"));
    }

    /**
     * With no message at all, get(-1) throws.
     */
    private String chat() {
        return server.player.messages.get(server.player.messages.size() - 1).getString();
    }

    /** Gives one and uses the first: result, chain count, effects, particles sent and shown, stack left. */
    private String use(String id) {
        server.run("give", id);
        // Example: a first joint with a lighter yields CONSUME, chat digits 1, two effects, 8
        // smoke sent, none shown and 0 left.
        return (server.use(id) + chat().replaceAll("\\D", "") + server.player.getActiveEffects() + server.level.particles
                + server.clientLevel.particles + server.player.getInventory().getSelected().getCount()).replace("minecraft:", "");
    }

    @Test
    void loadingRegistersItemsAndPacketHandler() {
        assertEquals("[64, 64, 64, 1] true", Stream.of(JointMod.JOINT, JointMod.SUGAR_JOINT, JointMod.FERN_DUST, JointMod.FERN_ESSENCE)
                .map(item -> item.get().getDefaultMaxStackSize()).toList() + " " + PayloadRegistrar.CLIENTBOUND.containsKey(ParticlePacket.TYPE));
    }

    @Test
    void tabShowsTitleIconAndItemsByName() {
        var tab = JointMod.JOINT_TAB.get();
        assertEquals("Joint Mod jointmod:joint [Joint, Sugar Joint, Fern Dust, Fern Essence]", tab.getDisplayName().getString() + " "
                + tab.getIconItem().getItem() + " " + tab.getDisplayItems().stream().map(s -> s.getHoverName().getString()).toList());
    }

    @Test
    void jointNeedsLighterClimbsThreeTiersStaysAndStartsAgainAfterTenSeconds() throws InterruptedException {
        // Without a lighter: FAIL, no digits in the refusal, nothing applied, the joint left, then
        // message count 1 and the refusal.
        assertEquals("FAIL[]{}{}11 Нужна зажигалка (огниво) чтобы прикурить!", use("jointmod:joint") + server.player.messages.size() + " " + chat());
        server.run("give", "flint_and_steel");
        assertEquals("CONSUME1[nausea 0 400t, speed 0 400t]{campfire_cosy_smoke=8}{}0", use("jointmod:joint"));
        assertEquals("CONSUME2[nausea 1 400t, speed 1 400t]{campfire_cosy_smoke=8}{}0", use("jointmod:joint"));
        // The third tier adds 40 composter particles and, through the packet, 20 smoke on the
        // client; a fourth use repeats it, so the count stays 3.
        String three = "CONSUME3[nausea 1 400t, speed 2 400t, blindness 0 400t]{campfire_cosy_smoke=8, composter=40}{campfire_cosy_smoke=20}0";
        assertEquals(three + three + "Вы затянулись... (раз подряд: 3)", use("jointmod:joint") + use("jointmod:joint") + chat());
        // Just over ten seconds, after which the next use starts the chain at 1.
        Thread.sleep(10_010);
        assertEquals("CONSUME1", use("jointmod:joint").substring(0, 8));
    }

    @Test
    void sugarJointNeedsLighterAndClimbsItsOwnChainToHaste() {
        assertEquals("FAIL[]{}{}1", use("jointmod:sugar_joint"));
        server.run("give", "flint_and_steel");
        assertEquals("CONSUME1[speed 1 840t]{campfire_cosy_smoke=8}{}0", use("jointmod:sugar_joint"));
        assertEquals("CONSUME2[speed 2 840t]{campfire_cosy_smoke=8}{}0", use("jointmod:sugar_joint"));
        // No client particles: this chain sends no smoke packet.
        String three = "CONSUME3[speed 3 840t, haste 1 840t]{campfire_cosy_smoke=8, glow=30}{}0";
        assertEquals(three + three + "Вы затянулись сладкой самокруткой... (раз подряд: 3)", use("jointmod:sugar_joint") + use("jointmod:sugar_joint") + chat());
        // Counted apart from the sugar chain, the plain joint starts at 1.
        assertEquals("CONSUME1", use("jointmod:joint").substring(0, 8));
    }

    @Test
    void brewingMakesEssenceThenThreeDustAndLeavesUnmatchedSlots() {
        // Dried kelp on a plain potion matches no recipe, so those bottles come back unchanged.
        assertEquals("[1 jointmod:fern_essence, 1 jointmod:fern_essence, 1 jointmod:fern_essence][3 jointmod:fern_dust, 3 jointmod:fern_dust, "
                + "3 jointmod:fern_dust][1 minecraft:potion, 1 minecraft:potion, 1 minecraft:potion]", server.brew("potion", "fern") + ""
                + server.brew("jointmod:fern_essence", "dried_kelp") + server.brew("potion", "dried_kelp"));
    }

    @Test
    void particlePacketShowsSmokeOnEachClient() {
        PacketDistributor.sendToAllPlayers(new ParticlePacket(10, 70, -20));
        assertEquals("{minecraft:campfire_cosy_smoke=20}", server.clientLevel.particles.toString());
    }
}
