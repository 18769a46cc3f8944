// Stand-in for the host class net.minecraft.server.Main (Minecraft/Forge): loads the mod as Forge does and reads the console.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarEntry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	private static final String MOD_PACKAGE = "mc.sayda.creraces";
	private static boolean loaded;
	private static StringBuilder captured = new StringBuilder();
	public MinecraftServer server;
	public ServerLevel level;
	public ServerPlayer player;

	/**
	 * Here main reads console lines and runs each through run() until a line reads stop or the
	 * input ends, then exits. The game's Main instead parses its launch options and starts a
	 * dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		Main main = start(args.length > 0 ? args[0] : "Dev");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			main.run(line);
		System.exit(0);
	}

	/** Prints what the game shows the player and keeps it for the line being run. */
	public static void print(String text) {
		System.out.println(text);
		captured.append(text).append('\n');
	}

	/**
	 * Bootstrap and mod loading happen once per JVM, but every call builds a new server and level
	 * and lays a 17 by 17 floor at y 63. It then fires RegisterCommandsEvent before adding the
	 * simplified game commands, and logs the named player in. The game's server loads or generates
	 * a saved world instead.
	 */
	public static Main start(String playerName) {
		if (!loaded) {
			loaded = true;
			Bootstrap.m_135870_();
			loadMod();
		}
		Main main = new Main();
		main.server = new MinecraftServer();
		main.level = main.server.m_129783_();
		Minecraft.reset(main.server);
		for (int x = -8; x <= 8; x++)
			for (int z = -8; z <= 8; z++)
				main.level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(main.server.m_129892_().m_82094_()));
		registerGameCommands(main, main.server.m_129892_().m_82094_());
		main.player = main.login(playerName);
		return main;
	}

	/** A player of that name joins and the login event fires; the client side stays with the first player. */
	private ServerPlayer login(String name) {
		ServerPlayer joined = server.join(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joined));
		return joined;
	}

	/** Runs one console line, then one server tick; returns what was printed meanwhile. */
	public String run(String line) {
		captured = new StringBuilder();
		try {
			act(line.trim());
		} catch (Exception e) {
			print("[error] " + e);
		}
		server.tick();
		player = server.m_6846_().m_11314_().get(0);
		return captured.toString();
	}

	private void act(String line) throws Exception {
		String[] w = line.split("\\s+");
		if (line.isEmpty())
			return;
		// A leading slash sends the rest to the dispatcher as the current player with permission
		// level 4. Any other line names a simulated player action, which the game's server console
		// does not have, since it runs every line as a command.
		if (line.startsWith("/")) {
			server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), Vec2.f_82462_, level, 4, player.m_7755_().getString(), player.m_5446_(), server, player), line.substring(1));
			return;
		}
		switch (w[0]) {
			case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(w[1]);
			case "use" -> {
				if (w.length >= 4)
					useOn(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
				else // each hand in turn, as the game's right-click does, until one's use consumes the action
					for (InteractionHand hand : InteractionHand.values())
						if (!player.m_21120_(hand).m_41619_() && !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))
								&& player.m_21120_(hand).m_41720_().m_7203_(level, player, hand).m_19089_().m_19077_())
							break;
			}
			case "entities" -> {
				List<Entity> all = entities();
				for (int i = 0; i < all.size(); i++) {
					Entity e = all.get(i);
					print(i + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " " + e.m_7755_().getString() + " " + Math.round(e.m_20185_()) + " " + Math.round(e.m_20186_()) + " " + Math.round(e.m_20189_()));
				}
			}
			case "interact" -> {
				Entity target = entities().get(Integer.parseInt(w[1]));
				if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target)))
					return;
				InteractionResult result = target.m_6096_(player, InteractionHand.MAIN_HAND);
				if (result == InteractionResult.PASS && target instanceof LivingEntity living)
					player.m_21205_().m_41720_().m_6880_(player.m_21205_(), player, living, InteractionHand.MAIN_HAND);
			}
			case "attack" -> player.m_5706_(entities().get(Integer.parseInt(w[1])));
			case "sneak", "stand" -> player.m_20260_(w[0].equals("sneak"));
			case "turn" -> player.m_146922_(Float.parseFloat(w[1]));
			case "swap" -> {
				ItemStack held = player.m_21205_();
				player.m_21008_(InteractionHand.MAIN_HAND, player.m_21206_());
				player.m_21008_(InteractionHand.OFF_HAND, held);
			}
			case "pickup" -> {
				if (entities().get(Integer.parseInt(w[1])) instanceof ItemEntity item)
					item.m_6123_(player);
				else
					print("[error] not an item: " + w[1]);
			}
			case "slot" -> {
				Slot slot = player.f_36096_.f_38839_.get(Integer.parseInt(w[1]));
				ItemStack held = player.m_21205_();
				player.m_21008_(InteractionHand.MAIN_HAND, slot.m_7993_());
				slot.m_5852_(held);
			}
			case "join" -> login(w[1]);
			case "as" -> {
				// run() puts the first player back after the line
				player = server.m_6846_().m_11255_(w[1]);
				if (player == null)
					print("[error] no player " + w[1]);
				else
					act(line.split("\\s+", 3)[2]);
			}
			case "key" -> {
				KeyMapping key = KeyMapping.find(w[1]);
				if (key == null) {
					print("[error] no key " + w[1]);
					return;
				}
				key.m_7249_(true);
				Minecraft.m_91087_().tick();
				key.m_7249_(false);
			}
			case "press" -> {
				java.util.Map<String, Object> guistate = openGuistate();
				Object widget = guistate == null ? null : guistate.get("button:" + w[1]);
				if (widget instanceof Button button)
					button.m_5691_();
				else
					print("[error] no button " + w[1]);
			}
			case "close" -> player.m_6915_();
			case "tick" -> {
				// The loop starts at 1 because run() ticks once after every line, so tick 5
				// advances five ticks in all; the game's console has no such action.
				for (int i = 1; i < Integer.parseInt(w[1]); i++)
					server.tick();
			}
			default -> print("[error] unknown action " + w[0]);
		}
	}

	private void useOn(BlockPos pos) {
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit)))
			return;
		BlockState state = level.m_8055_(pos);
		if (state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit) == InteractionResult.PASS)
			player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}

	private List<Entity> entities() {
		List<Entity> all = new ArrayList<>();
		level.m_8583_().forEach(all::add);
		return all;
	}

	@SuppressWarnings("unchecked")
	private static java.util.Map<String, Object> openGuistate() throws Exception {
		if (!(Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen<?> screen))
			return null;
		Field field = screen.m_6262_().getClass().getField("guistate");
		return (java.util.Map<String, Object>) field.get(null);
	}

	/** The game's own commands that set a scene: /give, /summon, /setblock, /kill, /gamemode, /effect give, and /data get entity <target> Air to read the air. */
	private static void registerGameCommands(Main main, CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("give").then(Commands.m_82129_("player", StringArgumentType.word()).then(Commands.m_82129_("item", StringArgumentType.greedyString()).executes(c -> {
			String[] w = StringArgumentType.getString(c, "item").split(" ");
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[0]));
			if (item == null) {
				print("[error] unknown item " + w[0]);
				return 0;
			}
			ServerPlayer target = main.server.m_6846_().m_11255_(StringArgumentType.getString(c, "player"));
			target.m_150109_().m_36054_(new ItemStack(item, w.length > 1 ? Integer.parseInt(w[1]) : 1));
			return 1;
		}))));
		dispatcher.register(Commands.m_82127_("summon").then(Commands.m_82129_("entity", StringArgumentType.greedyString()).executes(c -> {
			String[] w = StringArgumentType.getString(c, "entity").split(" ");
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(w[0]));
			if (type == null) {
				print("[command] summon " + StringArgumentType.getString(c, "entity"));
				return 0;
			}
			Entity entity = type.m_20615_(main.level);
			Vec3 at = w.length >= 4 ? new Vec3(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])) : main.player.m_20182_();
			entity.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
			if (entity instanceof Mob mob)
				mob.m_6518_(main.level, main.level.m_6436_(BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_)), MobSpawnType.COMMAND, null, null);
			main.level.m_7967_(entity);
			return 1;
		})));
		dispatcher.register(Commands.m_82127_("setblock").then(Commands.m_82129_("x", IntegerArgumentType.integer()).then(Commands.m_82129_("y", IntegerArgumentType.integer())
				.then(Commands.m_82129_("z", IntegerArgumentType.integer()).then(Commands.m_82129_("block", StringArgumentType.greedyString()).executes(c -> {
					Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(StringArgumentType.getString(c, "block")));
					if (block == null) {
						print("[error] unknown block " + StringArgumentType.getString(c, "block"));
						return 0;
					}
					main.level.m_7731_(new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z")), block.m_49966_(), 3);
					return 1;
				}))))));
		dispatcher.register(Commands.m_82127_("kill").executes(c -> {
			main.player.m_6074_();
			return 1;
		}).then(Commands.m_82129_("target", StringArgumentType.greedyString()).executes(c -> {
			String target = StringArgumentType.getString(c, "target");
			if (target.equals("@s") || target.equals(main.player.m_7755_().getString()))
				main.player.m_6074_();
			else
				main.entities().get(Integer.parseInt(target)).m_6074_();
			return 1;
		})));
		LiteralArgumentBuilder<CommandSourceStack> gamemode = Commands.m_82127_("gamemode");
		for (GameType type : GameType.values())
			gamemode.then(Commands.m_82127_(type.name().toLowerCase()).executes(c -> ((ServerPlayer) c.getSource().m_81373_()).m_143403_(type) ? 1 : 0)
					.then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(c -> ((ServerPlayer) EntityArgument.m_91452_(c, "player")).m_143403_(type) ? 1 : 0)));
		dispatcher.register(gamemode);
		// an effect the stand-in does not know (another mod's) and the other effect lines are printed and dropped
		dispatcher.register(Commands.m_82127_("effect").then(Commands.m_82129_("line", StringArgumentType.greedyString()).executes(c -> {
			String[] w = StringArgumentType.getString(c, "line").split(" ");
			MobEffect effect = w.length > 2 && w[0].equals("give") ? ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(w[2])) : null;
			if (effect == null) {
				print("[command] effect " + StringArgumentType.getString(c, "line"));
				return 0;
			}
			for (Entity target : new EntityArgument.Selector(w[1], false).find(c.getSource()))
				if (target instanceof LivingEntity living)
					living.m_7292_(new MobEffectInstance(effect, (w.length > 3 ? Integer.parseInt(w[3]) : 30) * 20, w.length > 4 ? Integer.parseInt(w[4]) : 0, false, !(w.length > 5 && Boolean.parseBoolean(w[5]))));
			return 1;
		})));
		dispatcher.register(Commands.m_82127_("data").then(Commands.m_82127_("get").then(Commands.m_82127_("entity").then(Commands.m_82129_("target", EntityArgument.m_91449_()).then(Commands.m_82127_("Air").executes(c -> {
			Entity target = EntityArgument.m_91452_(c, "target");
			((ServerPlayer) c.getSource().m_81373_()).m_5661_(Component.m_237113_(target.m_7755_().getString() + " has the following entity data: " + target.m_20146_() + "s"), false);
			return 1;
		}))))));
	}

	/** Constructs the @Mod class and registers the event subscribers, then fires registration and setup. */
	private static void loadMod() {
		try {
			List<Class<?>> classes = modClasses();
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			for (Class<?> c : classes) {
				// Every annotated subscriber is registered on its chosen bus, with no check of its
				// mod id or dist settings. Forge registers one only for a matching mod id and the
				// running side.
				Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (sub != null)
					(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			}
			for (Class<?> c : classes)
				if (c.isAnnotationPresent(Mod.class))
					c.getConstructor().newInstance();
			net.minecraftforge.fml.ModLoader.fireLoadEvents(modBus);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * This lists classes under MOD_PACKAGE in every matching classpath root, jar or directory, and
	 * loads them without running static initializers. Forge finds mod classes from each mod file's
	 * scan data instead.
	 */
	private static List<Class<?>> modClasses() throws Exception {
		List<String> names = new ArrayList<>();
		String path = MOD_PACKAGE.replace('.', '/');
		Enumeration<URL> roots = Main.class.getClassLoader().getResources(path);
		while (roots.hasMoreElements()) {
			URL url = roots.nextElement();
			if (url.getProtocol().equals("jar")) {
				Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
				while (entries.hasMoreElements()) {
					String n = entries.nextElement().getName();
					if (n.startsWith(path) && n.endsWith(".class"))
						names.add(n);
				}
			} else {
				collect(new File(url.toURI()), path, names);
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String n : names)
			classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, Main.class.getClassLoader()));
		return classes;
	}

	private static void collect(File dir, String path, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.isDirectory())
				collect(f, path + "/" + f.getName(), names);
			else if (f.getName().endsWith(".class"))
				names.add(path + "/" + f.getName());
		}
	}
}
