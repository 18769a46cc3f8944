/*
 * Covers dryad blocks and items with IsRace set to 9.3 versus another value. The sapling claims a
 * spot only on dirt and sets dx, dy and dz; the root clears them on a confirmed sneaking use;
 * flowering leaves drop an apple; the tree remover strips the tree and hands back a sapling; dryad
 * sap gives a different effect depending on IsRace. Small helpers read the variables capability,
 * the block at a position and an item count.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class DryadTest {
	/**
	 * Because of orElse(null), a missing capability yields null, so callers fail with
	 * NullPointerException on their first field access.
	 */
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static Block block(Main m, int x, int y, int z) {
		return m.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	/**
	 * Sums stack counts only over slots 0 to 35; anything held outside that range is not counted.
	 */
	static int count(Main m, net.minecraft.world.item.Item item) {
		int n = 0;
		for (int i = 0; i < 36; i++)
			if (m.player.m_150109_().m_8020_(i).m_41720_() == item)
				n += m.player.m_150109_().m_8020_(i).m_41613_();
		return n;
	}

	@Test
	void saplingClaimsATreeOnDirtForADryadAndItsRootRemovesItAgain() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 9.3;
		m.run("/setblock 2 63 2 minecraft:dirt");
		m.run("/give Dev creraces:dryad_sapling 2");
		// Using the sapling at 4 63 4, where no dirt was placed, must give the dirt message and
		// leave dx, dy and dz all zero.
		assertTrue(m.run("use 4 63 4").contains("Make sure the block beneath is a type of Dirt Block!"));
		assertEquals(0, vars(m).dx + vars(m).dy + vars(m).dz);
		assertTrue(m.run("use 2 63 2").contains("Dryad Sapling \u00a7aClaimed\u00a7f!"));
		assertEquals(CreracesModBlocks.DRYAD_SAPLING.get(), block(m, 2, 64, 2));
		assertEquals(CreracesModBlocks.DRYAD_ROOT.get(), block(m, 2, 63, 2));
		assertEquals(2, vars(m).dx);
		// The claim is made on the dirt at 2 63 2 and the sapling block appears at y 64, yet dy is
		// expected to be 65, two above the dirt.
		assertEquals(65, vars(m).dy);
		assertEquals(2, vars(m).dz);
		// The first use without sneaking only asks for confirmation; the removal that follows
		// needs the sneak.
		assertTrue(m.run("use 2 63 2").contains("Are you sure you want to remove your tree location?"));
		m.run("sneak");
		assertTrue(m.run("use 2 63 2").contains("Dryad Tree location \u00a7cremoved\u00a7f!"));
		assertEquals(0, vars(m).dx + vars(m).dy + vars(m).dz);
		assertNotEquals(CreracesModBlocks.DRYAD_ROOT.get(), block(m, 2, 63, 2));
	}

	@Test
	void saplingAndRootDoNothingForAnotherRace() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 3;
		m.run("/setblock 2 63 2 minecraft:dirt");
		m.run("/give Dev creraces:dryad_sapling");
		assertFalse(m.run("use 2 63 2").contains("Claimed"));
		assertEquals(0, vars(m).dx + vars(m).dy + vars(m).dz);
		m.run("/setblock 3 63 3 creraces:dryad_root");
		m.run("sneak");
		assertFalse(m.run("use 3 63 3").contains("removed"));
		assertEquals(CreracesModBlocks.DRYAD_ROOT.get(), block(m, 3, 63, 3));
		// Writing the player's m_20149_ string under "source" in the root's block entity data is
		// enough for a player with IsRace 3 to remove it.
		m.level.m_7702_(new BlockPos(3, 63, 3)).getPersistentData().m_128359_("source", m.player.m_20149_());
		assertTrue(m.run("use 3 63 3").contains("removed"), "the root's own planter may remove it");
	}

	@Test
	void floweringLeavesGiveAnAppleOnlyToADryad() {
		Main m = Main.start("Dev");
		m.run("/setblock 3 66 3 creraces:dryad_leaves_flowering");
		assertTrue(m.run("use 3 66 3").contains("You can't seem to harvest it"));
		assertFalse(m.run("entities").contains("minecraft:item"));
		vars(m).IsRace = 9.3;
		m.run("use 3 66 3");
		assertTrue(m.run("entities").contains("minecraft:item"), "an apple drops under the leaves");
	}

	@Test
	void treeRemoverTakesTheTreeDownAndGivesTheSaplingBack() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 9.3;
		vars(m).dx = 2;
		vars(m).dy = 66;
		vars(m).dz = 2;
		m.run("/setblock 2 64 2 creraces:dryad_root");
		m.run("/setblock 2 65 2 creraces:dryad_log_core");
		m.run("/setblock 2 66 2 creraces:dryad_log");
		m.run("/setblock 2 69 2 creraces:dryad_log");
		m.run("/give Dev creraces:dryad_tree_remover");
		// Only a log core or a sapling triggers the remover, and the remover must still be in the
		// inventory after a miss.
		assertTrue(m.run("use 1 63 1").contains("Shift + right-click on a Dryad Log Core block or a Dryad Sapling"), "any other block only explains");
		assertEquals(1, count(m, CreracesModItems.DRYAD_TREE_REMOVER.get()));
		// Using the remover on the core at 2 65 2 must also take the separate log at y 69, clear
		// dx, dy and dz, swap the remover for one sapling and add CALL_DRYAD.
		assertTrue(m.run("use 2 65 2").contains("25 minute grace period"));
		assertNotEquals(CreracesModBlocks.DRYAD_LOG_CORE.get(), block(m, 2, 65, 2));
		assertNotEquals(CreracesModBlocks.DRYAD_LOG.get(), block(m, 2, 69, 2));
		assertEquals(0, vars(m).dx + vars(m).dy + vars(m).dz);
		assertEquals(1, count(m, CreracesModBlocks.DRYAD_SAPLING.get().m_5456_()));
		assertEquals(0, count(m, CreracesModItems.DRYAD_TREE_REMOVER.get()));
		assertTrue(m.player.m_21023_(CreracesModMobEffects.CALL_DRYAD.get()));
	}

	@Test
	void dryadSapCallsTheDryadOnlyForADryad() {
		Main m = Main.start("Dev");
		m.run("/give Dev creraces:dryad_sap 2");
		// Before IsRace is written, using the sap and ticking 40 gives the warm message and the
		// f_19605_ effect instead of CALL_DRYAD.
		m.run("use");
		assertTrue(m.run("tick 40").contains("You feel warm..."));
		assertTrue(m.player.m_21023_(MobEffects.f_19605_));
		vars(m).IsRace = 9.3;
		m.run("use");
		m.run("tick 40");
		assertTrue(m.player.m_21023_(CreracesModMobEffects.CALL_DRYAD.get()));
	}
}
