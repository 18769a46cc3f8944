// Stand-in for the host class net.minecraft.world.level.Level (Minecraft/Forge/Brigadier).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** A level holds blocks (air where nothing was set), block entities, entities and its data; nothing is generated. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	protected ResourceKey<Level> dimension = f_46428_;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final List<Object[]> scheduledTicks = new ArrayList<>();
	private final LevelData levelData = new LevelData();
	private final DamageSources damageSources = new DamageSources(RegistryAccess.INSTANCE);

	protected Level(boolean isClientSide) {
		this.f_46443_ = isClientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.INSTANCE;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	public LevelData m_6106_() {
		return levelData;
	}

	public long m_46467_() {
		return levelData.m_6793_();
	}

	public long m_46468_() {
		return levelData.m_6792_();
	}

	/**
	 * Minecraft decides daytime from the sky darkness; here it is a fixed window of day time, so
	 * 24000 (t = 0) is day and 13000 is night.
	 */
	public boolean m_46461_() {
		long t = levelData.m_6792_() % 24000L;
		return t < 12542 || t > 23460;
	}

	public Difficulty m_46791_() {
		// The difficulty is fixed at NORMAL here; Minecraft reads it from the level data.
		return Difficulty.NORMAL;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(m_46791_(), m_46468_(), 0, 1.0F);
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		// Every position reports plains here, while Minecraft reads the biome from the chunk.
		return RegistryAccess.INSTANCE.<Biome>m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")));
	}

	// ---- blocks
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Sets the state; when the block changes, the old block's onRemove and the new one's onPlace run (server side) and its block entity is made. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored here: no neighbour updates, client sync or light changes happen,
		// unlike Minecraft.
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		boolean changed = old.m_60734_() != state.m_60734_();
		if (changed) {
			if (!f_46443_)
				old.m_60734_().m_6810_(old, this, pos, state, false);
			blockEntities.remove(pos);
			if (!f_46443_)
				state.m_60734_().m_6807_(state, this, pos, old, false);
		}
		if (state.m_60734_() instanceof EntityBlock eb && m_8055_(pos) == state) {
			BlockEntity be = blockEntities.get(pos);
			if (be == null) {
				be = eb.m_142194_(pos, state);
				if (be != null)
					m_151523_(be);
			} else {
				be.m_155250_(state);
			}
		}
		return true;
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		// Minecraft drops through loot tables and leaves the block's fluid in place; here the
		// block's own item drops and air is set.
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (drop && !f_46443_ && state.m_60734_().m_5456_() != net.minecraft.world.item.Items.f_41852_)
			m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(state.m_60734_())));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity be) {
		be.m_142339_(this);
		blockEntities.put(be.m_58899_(), be);
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public boolean m_46861_(BlockPos pos) {
		// Minecraft reads sky access from chunk data; here the column is scanned upward to y 320.
		for (int y = pos.m_123342_(); y < 320; y++) {
			BlockState s = m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
			if (!s.m_60795_() && s.m_60734_() != Blocks.f_49990_)
				return false;
		}
		return true;
	}

	/** Walks the ray in small steps and returns the first block that is not air (water too unless fluids are ignored). */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45693_(), to = context.m_45702_();
		Vec3 d = to.m_82546_(from);
		// Minecraft traces exact block shapes cell by cell; here points are sampled every 0.02
		// blocks (50 steps for a 1-block ray), and any non-air point counts as a full-cube hit.
		int steps = Math.max(1, (int) Math.ceil(d.m_82553_() / 0.02));
		BlockPos prev = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
		for (int i = 0; i <= steps; i++) {
			Vec3 p = from.m_82549_(d.m_82490_((double) i / steps));
			BlockPos bp = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			BlockState s = m_8055_(bp);
			if (!s.m_60795_() && !(s.m_60734_() == Blocks.f_49990_ && context.fluid() == ClipContext.Fluid.NONE))
				return new BlockHitResult(p, face(prev, bp, d), bp, i == 0);
			prev = bp;
		}
		return BlockHitResult.m_82426_(to, nearest(from.m_82546_(to)), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	private static Direction face(BlockPos prev, BlockPos hit, Vec3 dir) {
		if (prev.m_123341_() != hit.m_123341_())
			return prev.m_123341_() < hit.m_123341_() ? Direction.WEST : Direction.EAST;
		if (prev.m_123342_() != hit.m_123342_())
			return prev.m_123342_() < hit.m_123342_() ? Direction.DOWN : Direction.UP;
		if (prev.m_123343_() != hit.m_123343_())
			return prev.m_123343_() < hit.m_123343_() ? Direction.NORTH : Direction.SOUTH;
		return nearest(dir.m_82490_(-1));
	}

	private static Direction nearest(Vec3 v) {
		double ax = Math.abs(v.f_82479_), ay = Math.abs(v.f_82480_), az = Math.abs(v.f_82481_);
		if (ax >= ay && ax >= az)
			return v.f_82479_ > 0 ? Direction.EAST : Direction.WEST;
		if (ay >= az)
			return v.f_82480_ > 0 ? Direction.UP : Direction.DOWN;
		return v.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH;
	}

	// ---- entities
	/** Posts EntityJoinLevelEvent; unless cancelled the entity joins this level. */
	public boolean m_7967_(Entity entity) {
		if (entity == null || entity.m_213877_() || entities.contains(entity))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entity.f_19853_ = this;
		entities.add(entity);
		return true;
	}

	public Iterable<Entity> m_8583_() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities)
			if (!e.m_213877_())
				out.add(e);
		return out;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : m_8583_())
			if (clazz.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(clazz.cast(e)))
				out.add(clazz.cast(e));
		return out;
	}

	public List<? extends Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : m_8583_())
			if (e instanceof Player p)
				out.add(p);
		return out;
	}

	public Player m_46003_(UUID uuid) {
		for (Player p : m_6907_())
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}

	protected void removeRemovedEntities() {
		for (Iterator<Entity> it = entities.iterator(); it.hasNext();)
			if (it.next().m_213877_())
				it.remove();
	}

	// ---- explosions: damage to the entities near, nothing else
	public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(source, x, y, z, radius);
		if (f_46443_)
			return explosion;
		double r = radius * 2.0;
		Vec3 center = new Vec3(x, y, z);
		for (Entity e : m_6443_(Entity.class, new AABB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1), e -> true)) {
			// Minecraft scales impact by how much of the entity the blast can reach and also
			// pushes entities; here it depends on distance only.
			double dist = Math.sqrt(e.m_20238_(center)) / r;
			if (dist > 1.0)
				continue;
			double impact = 1.0 - dist;
			float damage = (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * r + 1.0));
			Entity causing = source instanceof LivingEntity ? source : null;
			e.m_6469_(damageSources.explosion(source, causing), damage);
		}
		return explosion;
	}

	// ---- sounds, particles and level events show nothing
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public void m_46796_(int type, BlockPos pos, int data) {
	}

	public enum ExplosionInteraction {
		NONE
	}
}
