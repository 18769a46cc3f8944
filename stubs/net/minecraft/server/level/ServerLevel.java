// Stand-in for the host class net.minecraft.server.level.ServerLevel (Minecraft/Forge/Brigadier).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false);
		this.server = server;
		this.dimension = dimension;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public StructureTemplateManager m_215082_() {
		return structureManager;
	}

	public Entity m_8791_(UUID uuid) {
		for (Entity e : m_8583_())
			if (e.m_20148_().equals(uuid))
				return e;
		return null;
	}

	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : m_8583_())
			if (e instanceof ServerPlayer p)
				out.add(p);
		return out;
	}

	/**
	 * Sends nothing and counts every player in the level, while Minecraft counts only players near
	 * enough to receive the particles.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return m_6907_().size();
	}

	/** One tick: time advances, due scheduled block ticks run, then every entity ticks; removed ones leave the level. */
	public void tick() {
		// Day time always advances here; Minecraft skips it when the daylight-cycle game rule is
		// off.
		m_6106_().setGameTime(m_46467_() + 1);
		m_6106_().setDayTime(m_46468_() + 1);
		for (Object[] t : new ArrayList<>(scheduledTicks)) {
			if ((long) t[2] > m_46467_())
				continue;
			scheduledTicks.remove(t);
			BlockPos pos = (BlockPos) t[0];
			BlockState state = m_8055_(pos);
			if (state.m_60734_() == (Block) t[1])
				state.m_60734_().m_213897_(state, this, pos, f_46441_);
		}
		for (Entity e : new ArrayList<>(entities))
			if (!e.m_213877_())
				e.m_8119_();
		removeRemovedEntities();
	}
}
