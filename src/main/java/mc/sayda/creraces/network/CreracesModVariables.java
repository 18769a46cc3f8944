/*
 * Keeps the mod's shared game state and copies it from server to clients. World-wide values live
 * in MapVariables, a SavedData stored once for the whole server; per-player values live in
 * PlayerVariables, attached as a capability to every Player and saved with it through
 * PlayerVariablesProvider. Server code changes a field and then calls syncData or
 * syncPlayerVariables, which send SavedDataSyncMessage to all players or
 * PlayerVariablesSyncMessage to one; the client handlers copy the received values into
 * MapVariables.clientSide or the local player's capability. Event handlers resend the data on
 * login, respawn and dimension change, and carry player values over when the player entity is
 * replaced.
 */
package mc.sayda.creraces.network;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import mc.sayda.creraces.CreracesMod;

import java.util.function.Supplier;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModVariables {
	/**
	 * Registers both sync messages at common setup; the two init methods differ only in the event
	 * they take.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CreracesMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables with Forge as a capability type, which PLAYER_VARIABLES_CAPABILITY
	 * and the provider below depend on.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Without a bus argument this subscriber listens on Forge's default event bus, where the
	 * player events fire, unlike the outer class on the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Pushes the player's stored values to that player's client when they join; the m_5776_
		 * test is the same one the button handlers use to leave the client side out.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().f_19853_.m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Resends on respawn; if the capability is missing, orElse sends a default PlayerVariables
		 * of zeros and the preset flags instead.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().f_19853_.m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Same resend after a dimension change.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().f_19853_.m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Carries every saved field from the old player entity to the new one by writing it to a
		 * tag and reading that tag back, so the clone gets copied values, not a shared object.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If the old entity has no capability, the new one receives default values; if the new
			// one has none, the copy goes into a throwaway object.
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Every variable survives the respawn (isWasDeath) as well as the return from the End.
			clone.readNBT(original.writeNBT());
		}

		/**
		 * Sends the world-wide map values only to the player who joined, as type 0; after that,
		 * syncData broadcasts changes to everyone.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().f_19853_.m_5776_() && event.getEntity() instanceof ServerPlayer serverPlayer)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SavedDataSyncMessage(0, MapVariables.get(serverPlayer.f_19853_)));
		}
	}

	/**
	 * World-wide values held once per server and written to the save under DATA_NAME; on a client,
	 * get returns the copy last received instead.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * Key under which the data storage keeps this object; a different key finds nothing saved
		 * and starts from MapVariables::new defaults.
		 */
		public static final String DATA_NAME = "creraces_mapvars";
		public double Race0 = 0;
		public double Race1 = 0;
		public double Race2 = 0;
		public double Race3 = 0;
		public double Race4 = 0;
		public double Race5 = 0;
		public double Race6 = 0;
		public double Race7 = 0;
		public double Race8 = 0;
		public double Race9 = 0;
		public double Race10 = 0;
		public double Race11 = 0;
		public double Race12 = 0;
		public double Race13 = 0;
		public double Race14 = 0;
		public double Race15 = 0;
		public double Race16 = 0;
		public double Race17 = 0;
		public double Race18 = 0;
		public double Race19 = 0;
		public double Race20 = 0;
		public String RatKing = "None";
		public double ratdenX = 0;
		public double ratdenY = 0;
		public double ratdenZ = 0;
		public double TotalPockets = 0;
		public double TotalGates = 0;
		public double WorldState = 0;
		public boolean AllowA1 = true;
		public boolean AllowA2 = true;
		public boolean UseCustomRaces = false;

		/**
		 * Builds an instance from a stored tag; get passes it to the data storage for data already
		 * saved.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Overwrites every field from the tag, so the initializers above only survive in objects
		 * created by MapVariables::new. Keys must match those written by m_7176_; a field left out
		 * of either method is lost on save, reload or sync.
		 */
		public void read(CompoundTag nbt) {
			Race0 = nbt.m_128459_("Race0");
			Race1 = nbt.m_128459_("Race1");
			Race2 = nbt.m_128459_("Race2");
			Race3 = nbt.m_128459_("Race3");
			Race4 = nbt.m_128459_("Race4");
			Race5 = nbt.m_128459_("Race5");
			Race6 = nbt.m_128459_("Race6");
			Race7 = nbt.m_128459_("Race7");
			Race8 = nbt.m_128459_("Race8");
			Race9 = nbt.m_128459_("Race9");
			Race10 = nbt.m_128459_("Race10");
			Race11 = nbt.m_128459_("Race11");
			Race12 = nbt.m_128459_("Race12");
			Race13 = nbt.m_128459_("Race13");
			Race14 = nbt.m_128459_("Race14");
			Race15 = nbt.m_128459_("Race15");
			Race16 = nbt.m_128459_("Race16");
			Race17 = nbt.m_128459_("Race17");
			Race18 = nbt.m_128459_("Race18");
			Race19 = nbt.m_128459_("Race19");
			Race20 = nbt.m_128459_("Race20");
			RatKing = nbt.m_128461_("RatKing");
			ratdenX = nbt.m_128459_("ratdenX");
			ratdenY = nbt.m_128459_("ratdenY");
			ratdenZ = nbt.m_128459_("ratdenZ");
			TotalPockets = nbt.m_128459_("TotalPockets");
			TotalGates = nbt.m_128459_("TotalGates");
			WorldState = nbt.m_128459_("WorldState");
			AllowA1 = nbt.m_128471_("AllowA1");
			AllowA2 = nbt.m_128471_("AllowA2");
			UseCustomRaces = nbt.m_128471_("UseCustomRaces");
		}

		/**
		 * Writes every field into the given tag and returns it; SavedDataSyncMessage.buffer also
		 * uses it to put the data on the wire.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("Race0", Race0);
			nbt.m_128347_("Race1", Race1);
			nbt.m_128347_("Race2", Race2);
			nbt.m_128347_("Race3", Race3);
			nbt.m_128347_("Race4", Race4);
			nbt.m_128347_("Race5", Race5);
			nbt.m_128347_("Race6", Race6);
			nbt.m_128347_("Race7", Race7);
			nbt.m_128347_("Race8", Race8);
			nbt.m_128347_("Race9", Race9);
			nbt.m_128347_("Race10", Race10);
			nbt.m_128347_("Race11", Race11);
			nbt.m_128347_("Race12", Race12);
			nbt.m_128347_("Race13", Race13);
			nbt.m_128347_("Race14", Race14);
			nbt.m_128347_("Race15", Race15);
			nbt.m_128347_("Race16", Race16);
			nbt.m_128347_("Race17", Race17);
			nbt.m_128347_("Race18", Race18);
			nbt.m_128347_("Race19", Race19);
			nbt.m_128347_("Race20", Race20);
			nbt.m_128359_("RatKing", RatKing);
			nbt.m_128347_("ratdenX", ratdenX);
			nbt.m_128347_("ratdenY", ratdenY);
			nbt.m_128347_("ratdenZ", ratdenZ);
			nbt.m_128347_("TotalPockets", TotalPockets);
			nbt.m_128347_("TotalGates", TotalGates);
			nbt.m_128347_("WorldState", WorldState);
			nbt.m_128379_("AllowA1", AllowA1);
			nbt.m_128379_("AllowA2", AllowA2);
			nbt.m_128379_("UseCustomRaces", UseCustomRaces);
			return nbt;
		}

		/**
		 * Call after changing a field on the server. m_77762_ runs first whatever the world is;
		 * the broadcast to all players happens only for a Level that fails the m_5776_ test, so a
		 * client world or a non-Level accessor sends nothing.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * The client's copy, replaced as a whole by each SavedDataSyncMessage; until one arrives
		 * it holds the field defaults.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any ServerLevel leads to the same object, because the lookup always goes through the
		 * level keyed by Level.f_46428_; it is loaded with load or created with MapVariables::new
		 * under DATA_NAME. Every other accessor gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel) {
				return serverLevel.m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Server-to-client message holding a full copy of the world-wide values; the type field is
	 * sent and read back, but handler does not look at it.
	 */
	public static class SavedDataSyncMessage {
		public int type;
		public SavedData data;

		/**
		 * Decoder: reads the type int, then the tag, always into a new MapVariables whatever type
		 * says.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			MapVariables mapVariables = new MapVariables();
			mapVariables.read(buffer.m_130260_());
			this.data = mapVariables;
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Encoder: the same order, type then the tag m_7176_ fills; every field goes over each
		 * time, not just changed ones.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		/**
		 * On the receiving client the decoded object becomes clientSide outright; on the server
		 * side the message is marked handled and dropped.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Handle to the PlayerVariables capability, looked up by the token's type; it is what the
	 * getCapability calls compare against.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Owns one PlayerVariables per player entity and exposes it as the capability, saving it with
	 * the entity through writeNBT and readNBT.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		/**
		 * Attaches a new provider to every Player entity, under the creraces:player_variables key;
		 * other entities get none.
		 */
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Created once per provider, so every lookup on one entity hands out the same
		 * PlayerVariables object and writes through it stick.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		/**
		 * Answers only for PLAYER_VARIABLES_CAPABILITY and ignores side; any other capability gets
		 * an empty optional.
		 */
		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player values; the fields, writeNBT, readNBT and the copy list in
	 * PlayerVariablesSyncMessage.handler must all name the same fields, or a value stops being
	 * saved, cloned or sent.
	 */
	public static class PlayerVariables {
		public double IsRace = 0;
		public double IsRace2 = 0;
		public boolean HasChoosenRace = false;
		public String RaceString = "None";
		public double RaceStyle = 0;
		public boolean RaceUpdate = false;
		public double RaceAbilityKeep = 0;
		public double RaceAbilityToggle = 0;
		public double SkillSelect = 0;
		public double A1CD = 0;
		public double A2CD = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public double PCD = 0;
		public double PassiveCooldown = 0;
		public double PassiveStacks = 0;
		public double AD = 0;
		public double AH = 0;
		public double AP = 0;
		public double Coins = 0;
		public double Energy = 0;
		public double Karma = 0;
		public double Mana = 0;
		public double Rage = 0;
		public double ItemStacks = 0;
		public double PocketSize = 0;
		public boolean Trail = false;
		public boolean UseHints = true;
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double numNumpad = 0;
		public String raceTeam = "";
		public double CR = 0;
		public double Grit = 0;
		public double Resource = 0;
		public double RaceRanking = 0;
		public double SkillPoints = 0;
		public double SkillLevel = 0;
		public boolean RaceOverlays = true;
		public boolean ButtonPos = false;
		public boolean AbilitySwitching = false;
		public boolean SecretNumpad = false;

		/**
		 * Sends this whole object to the player it belongs to; for anything that is not a
		 * ServerPlayer, such as the client's own player, it does nothing. Call it after each
		 * change the client should see.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Used for saving, for the clone copy and for the sync packet.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("IsRace", IsRace);
			nbt.m_128347_("IsRace2", IsRace2);
			nbt.m_128379_("HasChoosenRace", HasChoosenRace);
			nbt.m_128359_("RaceString", RaceString);
			nbt.m_128347_("RaceStyle", RaceStyle);
			nbt.m_128379_("RaceUpdate", RaceUpdate);
			nbt.m_128347_("RaceAbilityKeep", RaceAbilityKeep);
			nbt.m_128347_("RaceAbilityToggle", RaceAbilityToggle);
			nbt.m_128347_("SkillSelect", SkillSelect);
			nbt.m_128347_("A1CD", A1CD);
			nbt.m_128347_("A2CD", A2CD);
			nbt.m_128347_("UltimateCooldown", UltimateCooldown);
			nbt.m_128347_("UltimateCooldown2", UltimateCooldown2);
			nbt.m_128347_("PCD", PCD);
			nbt.m_128347_("PassiveCooldown", PassiveCooldown);
			nbt.m_128347_("PassiveStacks", PassiveStacks);
			nbt.m_128347_("AD", AD);
			nbt.m_128347_("AH", AH);
			nbt.m_128347_("AP", AP);
			nbt.m_128347_("Coins", Coins);
			nbt.m_128347_("Energy", Energy);
			nbt.m_128347_("Karma", Karma);
			nbt.m_128347_("Mana", Mana);
			nbt.m_128347_("Rage", Rage);
			nbt.m_128347_("ItemStacks", ItemStacks);
			nbt.m_128347_("PocketSize", PocketSize);
			nbt.m_128379_("Trail", Trail);
			nbt.m_128379_("UseHints", UseHints);
			nbt.m_128347_("dx", dx);
			nbt.m_128347_("dy", dy);
			nbt.m_128347_("dz", dz);
			nbt.m_128347_("numNumpad", numNumpad);
			nbt.m_128359_("raceTeam", raceTeam);
			nbt.m_128347_("CR", CR);
			nbt.m_128347_("Grit", Grit);
			nbt.m_128347_("Resource", Resource);
			nbt.m_128347_("RaceRanking", RaceRanking);
			nbt.m_128347_("SkillPoints", SkillPoints);
			nbt.m_128347_("SkillLevel", SkillLevel);
			nbt.m_128379_("RaceOverlays", RaceOverlays);
			nbt.m_128379_("ButtonPos", ButtonPos);
			nbt.m_128379_("AbilitySwitching", AbilitySwitching);
			nbt.m_128379_("SecretNumpad", SecretNumpad);
			return nbt;
		}

		/**
		 * Casts to CompoundTag, so any other tag type throws ClassCastException; every field is
		 * overwritten.
		 */
		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			IsRace = nbt.m_128459_("IsRace");
			IsRace2 = nbt.m_128459_("IsRace2");
			HasChoosenRace = nbt.m_128471_("HasChoosenRace");
			RaceString = nbt.m_128461_("RaceString");
			RaceStyle = nbt.m_128459_("RaceStyle");
			RaceUpdate = nbt.m_128471_("RaceUpdate");
			RaceAbilityKeep = nbt.m_128459_("RaceAbilityKeep");
			RaceAbilityToggle = nbt.m_128459_("RaceAbilityToggle");
			SkillSelect = nbt.m_128459_("SkillSelect");
			A1CD = nbt.m_128459_("A1CD");
			A2CD = nbt.m_128459_("A2CD");
			UltimateCooldown = nbt.m_128459_("UltimateCooldown");
			UltimateCooldown2 = nbt.m_128459_("UltimateCooldown2");
			PCD = nbt.m_128459_("PCD");
			PassiveCooldown = nbt.m_128459_("PassiveCooldown");
			PassiveStacks = nbt.m_128459_("PassiveStacks");
			AD = nbt.m_128459_("AD");
			AH = nbt.m_128459_("AH");
			AP = nbt.m_128459_("AP");
			Coins = nbt.m_128459_("Coins");
			Energy = nbt.m_128459_("Energy");
			Karma = nbt.m_128459_("Karma");
			Mana = nbt.m_128459_("Mana");
			Rage = nbt.m_128459_("Rage");
			ItemStacks = nbt.m_128459_("ItemStacks");
			PocketSize = nbt.m_128459_("PocketSize");
			Trail = nbt.m_128471_("Trail");
			UseHints = nbt.m_128471_("UseHints");
			dx = nbt.m_128459_("dx");
			dy = nbt.m_128459_("dy");
			dz = nbt.m_128459_("dz");
			numNumpad = nbt.m_128459_("numNumpad");
			raceTeam = nbt.m_128461_("raceTeam");
			CR = nbt.m_128459_("CR");
			Grit = nbt.m_128459_("Grit");
			Resource = nbt.m_128459_("Resource");
			RaceRanking = nbt.m_128459_("RaceRanking");
			SkillPoints = nbt.m_128459_("SkillPoints");
			SkillLevel = nbt.m_128459_("SkillLevel");
			RaceOverlays = nbt.m_128471_("RaceOverlays");
			ButtonPos = nbt.m_128471_("ButtonPos");
			AbilitySwitching = nbt.m_128471_("AbilitySwitching");
			SecretNumpad = nbt.m_128471_("SecretNumpad");
		}
	}

	/**
	 * Server-to-one-client message holding a full PlayerVariables.
	 */
	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decoder: fills a fresh PlayerVariables from the tag written by buffer.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encoder: the whole writeNBT tag, every field each time.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * On the client, copies field by field into the local player's existing capability object
		 * instead of replacing it, because the provider keeps that object. If the capability is
		 * missing, orElse gives a throwaway and the values are lost. A field left out of this list
		 * stays stale on the client even though it is saved.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The target is always the client's own player, from
					// Minecraft.m_91087_().f_91074_; the message does not say which player it is
					// for.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.IsRace = message.data.IsRace;
					variables.IsRace2 = message.data.IsRace2;
					variables.HasChoosenRace = message.data.HasChoosenRace;
					variables.RaceString = message.data.RaceString;
					variables.RaceStyle = message.data.RaceStyle;
					variables.RaceUpdate = message.data.RaceUpdate;
					variables.RaceAbilityKeep = message.data.RaceAbilityKeep;
					variables.RaceAbilityToggle = message.data.RaceAbilityToggle;
					variables.SkillSelect = message.data.SkillSelect;
					variables.A1CD = message.data.A1CD;
					variables.A2CD = message.data.A2CD;
					variables.UltimateCooldown = message.data.UltimateCooldown;
					variables.UltimateCooldown2 = message.data.UltimateCooldown2;
					variables.PCD = message.data.PCD;
					variables.PassiveCooldown = message.data.PassiveCooldown;
					variables.PassiveStacks = message.data.PassiveStacks;
					variables.AD = message.data.AD;
					variables.AH = message.data.AH;
					variables.AP = message.data.AP;
					variables.Coins = message.data.Coins;
					variables.Energy = message.data.Energy;
					variables.Karma = message.data.Karma;
					variables.Mana = message.data.Mana;
					variables.Rage = message.data.Rage;
					variables.ItemStacks = message.data.ItemStacks;
					variables.PocketSize = message.data.PocketSize;
					variables.Trail = message.data.Trail;
					variables.UseHints = message.data.UseHints;
					variables.dx = message.data.dx;
					variables.dy = message.data.dy;
					variables.dz = message.data.dz;
					variables.numNumpad = message.data.numNumpad;
					variables.raceTeam = message.data.raceTeam;
					variables.CR = message.data.CR;
					variables.Grit = message.data.Grit;
					variables.Resource = message.data.Resource;
					variables.RaceRanking = message.data.RaceRanking;
					variables.SkillPoints = message.data.SkillPoints;
					variables.SkillLevel = message.data.SkillLevel;
					variables.RaceOverlays = message.data.RaceOverlays;
					variables.ButtonPos = message.data.ButtonPos;
					variables.AbilitySwitching = message.data.AbilitySwitching;
					variables.SecretNumpad = message.data.SecretNumpad;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
