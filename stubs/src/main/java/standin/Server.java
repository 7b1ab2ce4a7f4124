// Stand-in server.
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Loads a mod jar as NeoForge does, then plays one player's actions from standard input. */
public class Server {
	public static final IEventBus GAME_BUS = BusBuilder.builder().build();
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	/** The client side of every player. */
	public static final List<Player> CLIENTS = new ArrayList<>();
	private static net.minecraft.world.item.alchemy.PotionBrewing brewing;
	public final ServerLevel level = new ServerLevel();
	public final Level clientLevel = new Level(true) { };
	public final Player player = new Player(level);

	{
		CLIENTS.add(new Player(clientLevel));
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		System.setErr(System.out);
		load(Path.of(args[0]));
		Server server = new Server();
		for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
			try {
				server.run(in.nextLine().split(" "));
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	/** As NeoForge: makes the mods.toml mod's @Mod class, registers its @EventBusSubscriber classes, posts registration. */
	public static void load(Path jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()});
		// Reads only the first mods entry; NeoForge loads every one.
		String modId = com.electronwill.nightconfig.toml.TomlFormat.instance().createParser().parse(loader.findResource("META-INF/neoforge.mods.toml")
				.openStream()).<List<com.electronwill.nightconfig.core.Config>>get("mods").get(0).get("modId");
		IEventBus modBus = BusBuilder.builder().build();
		for (String name : new java.util.jar.JarFile(jar.toFile()).stream().map(Object::toString).filter(n -> n.endsWith(".class")).toList()) {
			Class<?> type = loader.loadClass(name.replace(".class", "").replace('/', '.'));
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
				// Finds only an IEventBus-only constructor; NeoForge also accepts ModContainer or
				// Dist parameters.
				type.getConstructor(IEventBus.class).newInstance(modBus);
			}
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId)) {
				(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : GAME_BUS).register(type);
			}
		}
		// Posts RegisterEvent for two registries only; NeoForge posts it for every registry.
		modBus.post(new RegisterEvent(Registries.ITEM));
		modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
		modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
		brewing = GAME_BUS.post(new net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent()).getBuilder().build();
		LANGUAGE.putAll(new com.google.gson.Gson().fromJson(new InputStreamReader(loader.findResource("assets/" + modId + "/lang/en_us.json")
				.openStream(), "UTF-8"), Map.class));
	}

	/** Plays give <id> [count], use <id>, brew <bottle id> <ingredient id>, tab or inv. */
	public void run(String... words) {
		switch (words[0]) {
			case "give" -> player.getInventory().add(new ItemStack(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
			case "use" -> use(words[1]);
			case "brew" -> System.out.println(brew(words[1], words[2]));
			case "tab" -> Registries.CREATIVE_MODE_TAB.values().forEach(tab -> System.out.println(tab.getDisplayName().getString() + ", icon "
					+ tab.getIconItem().getItem() + ": " + tab.getDisplayItems().stream().map(s -> s.getHoverName().getString()).toList()));
			case "inv" -> System.out.println(player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList());
			default -> throw new IllegalArgumentException("not an action: " + words[0]);
		}
	}

	/** Uses the first stack of the item on the client side, then the server side, as the game does. */
	public InteractionResult use(String id) {
		Item item = item(id);
		List<ItemStack> items = player.getInventory().items;
		player.getInventory().selected = items.indexOf(items.stream().filter(s -> s.getItem() == item).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no " + id + " in the inventory")));
		int chat = player.messages.size();
		level.particles.clear();
		clientLevel.particles.clear();
		// Both sides share one Player here, so client-side changes land on the server player; the
		// game has a player object per side.
		InteractionResult onClient = item.use(clientLevel, player, InteractionHand.MAIN_HAND).getResult();
		InteractionResult result = item.use(level, player, InteractionHand.MAIN_HAND).getResult();
		player.messages.stream().skip(chat).forEach(m -> System.out.println("chat: " + m.getString()));
		System.out.println("client " + onClient + ", server " + result + "; effects " + player.getActiveEffects() + "; particles sent "
				+ level.particles + ", shown on the client " + clientLevel.particles);
		return result;
	}

	public List<ItemStack> brew(String bottle, String ingredient) {
		return Collections.nCopies(3, bottle).stream().map(b -> brewing.mix(new ItemStack(item(ingredient)), new ItemStack(item(b)))).toList();
	}

	private static Item item(String id) {
		return Objects.requireNonNull(Registries.ITEM.get(ResourceLocation.parse(id)), "unknown item " + id);
	}
}
