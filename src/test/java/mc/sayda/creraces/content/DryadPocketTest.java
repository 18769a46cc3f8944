/*
 * Checks the dryad expansion panel. With too few Coins, use only reports the 200 price and leaves
 * PocketSize alone. With enough Coins it charges the price, raises PocketSize by one and replaces
 * the panel block. A second test places a panel after turning and expects the new room's far wall
 * to the east.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class DryadPocketTest {
	@Test
	void expansionPanelExpandsThePocketForItsPriceOnly() {
		Main m = Main.start("Dev");
		CreracesModVariables.PlayerVariables v = m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		v.Coins = 150;
		m.run("/setblock 2 65 2 creraces:dryad_expansion_panel");
		assertTrue(m.run("use 2 65 2").contains("You don't have enough Coins to expand! (Required: 200)"));
		assertEquals(0, v.PocketSize);
		v.Coins = 350;
		m.run("use 2 65 2");
		assertEquals(1, v.PocketSize);
		// 350 minus the 200 price leaves 150, so exactly one expansion was charged.
		assertEquals(150, v.Coins);
		assertNotEquals(CreracesModBlocks.DRYAD_EXPANSION_PANEL.get(), m.level.m_8055_(new BlockPos(2, 65, 2)).m_60734_(), "the panel opens into the new room");
	}

	@Test
	void aPanelPlacedFacingEastExpandsEast() {
		Main m = Main.start("Dev");
		m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).Coins = 200;
		m.run("/give Dev creraces:dryad_expansion_panel");
		// The turn before placing is what the east-side expectation further down depends on.
		m.run("turn -90");
		m.run("use 2 63 2");
		assertEquals(CreracesModBlocks.DRYAD_EXPANSION_PANEL.get(), m.level.m_8055_(new BlockPos(2, 64, 2)).m_60734_());
		m.run("use 2 64 2");
		assertEquals(CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get(), m.level.m_8055_(new BlockPos(11, 64, 2)).m_60734_(), "the new room's far wall is east of the panel");
	}
}
