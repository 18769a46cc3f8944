/*
 * Walks the rat sceptre flow with IsRace 18. A first use asks a question, and a sneaking use
 * stores the player's m_20149_ string as RatKing in the level's map variables. The next use places
 * the den center above the clicked block and records its y, and a second den is refused. Using the
 * center while standing opens the den menu. With IsRace 3, both the sceptre and the den block
 * refuse.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class RatTest {
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void ratSceptreClaimsTheCrownThenSetsTheDenWhoseBlockOpensTheDenMenu() {
		Main m = Main.start("Dev");
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(m.level);
		// These map variables belong to the level rather than the player, so the test resets them
		// before use.
		map.RatKing = "None";
		map.ratdenX = map.ratdenY = map.ratdenZ = 0;
		vars(m).IsRace = 18;
		m.run("/give Dev creraces:rat_sceptre");
		assertTrue(m.run("use 1 63 1").contains("Do you want to become the Rat King?"));
		m.run("sneak");
		assertTrue(m.run("use 1 63 1").contains("You are now the Rat King!"));
		assertEquals(m.player.m_20149_(), map.RatKing);
		assertTrue(m.run("use 1 63 1").contains("Rat den center block \u00a7aPlaced\u00a7f!"));
		// Clicking 1 63 1 puts the center block at 1 64 1, and ratdenY records that 64.
		assertEquals(CreracesModBlocks.RAT_DEN_CENTER.get(), m.level.m_8055_(new BlockPos(1, 64, 1)).m_60734_());
		assertEquals(64, map.ratdenY);
		assertTrue(m.run("use 2 63 2").contains("A Rat den already exists, remove that one first!"));
		m.run("stand");
		assertTrue(m.run("use 1 64 1").contains("[screen] RatDenMenuScreen"));
	}

	@Test
	void ratSceptreAndDenIgnoreAnotherRace() {
		Main m = Main.start("Dev");
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(m.level);
		map.RatKing = "None";
		vars(m).IsRace = 3;
		m.run("/give Dev creraces:rat_sceptre");
		m.run("sneak");
		assertTrue(m.run("use 1 63 1").contains("You can't seem figure out how to use it..."));
		assertEquals("None", map.RatKing);
		m.run("/setblock 2 64 2 creraces:rat_den_center");
		String out = m.run("use 2 64 2");
		assertTrue(out.contains("It doesn't seem to react to anything"));
		assertFalse(out.contains("[screen]"));
	}
}
