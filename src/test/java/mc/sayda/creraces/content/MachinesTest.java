/*
 * Checks the landmine and the goblin turret. The landmine becomes its active block only when used
 * with TNT in hand, spending one TNT. A turret crate places a turret owned by the user; the owner
 * upgrades it to tier 2 with the upgrade item and packs it into a dropped item with a sneaking
 * interact. A turret with no owner ignores the upgrade.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.entity.GoblinTurretTier1Entity;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;
import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MachinesTest {
	@Test
	void landmineArmsOnlyWithTntInHand() {
		Main m = Main.start("Dev");
		m.run("/setblock 1 64 1 creraces:landmine");
		assertFalse(m.run("use 1 64 1").contains("Armed"));
		assertEquals(CreracesModBlocks.LANDMINE.get(), m.level.m_8055_(new BlockPos(1, 64, 1)).m_60734_());
		m.run("/give Dev minecraft:tnt 2");
		assertTrue(m.run("use 1 64 1").contains("Landmine \u00a7aArmed\u00a7f!"));
		assertEquals(CreracesModBlocks.LANDMINE_ACTIVE.get(), m.level.m_8055_(new BlockPos(1, 64, 1)).m_60734_());
		// Two TNT were given, so one left in the main hand shows exactly one was consumed.
		assertEquals(1, m.player.m_21205_().m_41613_(), "one TNT is spent");
		assertEquals(Blocks.f_50077_.m_5456_(), m.player.m_21205_().m_41720_());
	}

	/**
	 * Returns the first entity of type for which m_213877_ is false, so a turret replaced by an
	 * upgrade is skipped; returns null if none qualifies.
	 */
	static Entity find(Main m, Class<?> type) {
		for (Entity e : m.level.m_8583_())
			if (type.isInstance(e) && !e.m_213877_())
				return e;
		return null;
	}

	/**
	 * Console number from the last entities line whose second word is id, or -1 when there is
	 * none.
	 */
	static int index(Main m, String id) {
		int n = -1;
		for (String line : m.run("entities").split("\n"))
			if (line.split(" ").length > 1 && line.split(" ")[1].equals(id))
				n = Integer.parseInt(line.split(" ")[0]);
		return n;
	}

	@Test
	void goblinTurretUpgradesOnlyWithTheUpgradeItemAndPacksUpWhenSneaking() {
		Main m = Main.start("Dev");
		m.run("/give Dev creraces:goblin_turret_crate");
		m.run("use 1 63 1");
		Entity turret = find(m, GoblinTurretTier1Entity.class);
		assertTrue(((TamableAnimal) turret).m_21830_(m.player), "the crate sets up the user's turret");
		m.run("interact " + index(m, "creraces:goblin_turret_1"));
		assertFalse(turret.m_213877_(), "without the upgrade item nothing changes");
		m.run("/give Dev creraces:machine_upgrade_1");
		m.run("interact " + index(m, "creraces:goblin_turret_1"));
		// The tier 1 object must now report m_213877_, and a tier 2 entity owned by the player
		// must take its place.
		assertTrue(turret.m_213877_());
		Entity upgraded = find(m, GoblinTurretTier2Entity.class);
		assertTrue(((TamableAnimal) upgraded).m_21830_(m.player));
		assertTrue(m.player.m_21205_().m_41619_(), "the upgrade is spent");
		m.run("sneak");
		m.run("interact " + index(m, "creraces:goblin_turret_2"));
		assertTrue(upgraded.m_213877_(), "sneaking packs the turret up");
		assertTrue(m.run("entities").contains("minecraft:item"));
	}

	@Test
	void goblinTurretOfNobodyIgnoresTheUpgrade() {
		Main m = Main.start("Dev");
		m.run("/summon creraces:goblin_turret_1 2 64 2");
		m.run("/give Dev creraces:machine_upgrade_1");
		m.run("interact " + index(m, "creraces:goblin_turret_1"));
		assertNull(find(m, GoblinTurretTier2Entity.class));
		// The upgrade count staying at 1 shows nothing was spent on the ownerless turret.
		assertEquals(1, m.player.m_21205_().m_41613_());
	}
}
