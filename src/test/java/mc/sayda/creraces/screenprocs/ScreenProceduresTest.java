/*
 * Calls the mod's screen-condition and screen-text procedures directly on the player, with no
 * screen open, after changing the capability fields they read. The boolean procedures come in
 * pairs that answer as opposites and flip when a single field changes. The text procedures return
 * a label followed by the formatted field value.
 */
package mc.sayda.creraces.screenprocs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.procedures.AllowSelect3Procedure;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.MirrorGUIShow2Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow3Procedure;
import mc.sayda.creraces.procedures.SecretNumpadHideProcedure;
import mc.sayda.creraces.procedures.SecretNumpadShowProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFarProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class ScreenProceduresTest {
	/**
	 * Gives null if the player has no capability, and the caller's field access then throws.
	 */
	private static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void selectIsAllowedOnlyUntilARaceIsChosen() {
		// A fresh player starts with HasChoosenRace false, so both select procedures start out
		// true.
		Main m = Main.start("Dev");
		assertTrue(AllowSelectProcedure.execute(m.player));
		assertTrue(AllowSelect3Procedure.execute(m.player));
		vars(m).HasChoosenRace = true;
		assertFalse(AllowSelectProcedure.execute(m.player));
		assertFalse(AllowSelect3Procedure.execute(m.player));
	}

	@Test
	void closeAndFarButtonsAndNumpadSwitchTogether() {
		Main m = Main.start("Dev");
		assertTrue(ShowCloseProcedure.execute(m.player));
		assertFalse(ShowFarProcedure.execute(m.player));
		assertTrue(SecretNumpadHideProcedure.execute(m.player));
		// ButtonPos flips the close/far pair and SecretNumpad flips the show/hide pair; each
		// member of a pair returns the opposite of its partner.
		vars(m).ButtonPos = true;
		vars(m).SecretNumpad = true;
		assertFalse(ShowCloseProcedure.execute(m.player));
		assertTrue(ShowFarProcedure.execute(m.player));
		assertTrue(SecretNumpadShowProcedure.execute(m.player));
		assertFalse(SecretNumpadHideProcedure.execute(m.player));
	}

	@Test
	void valuesAreFormattedNumbers() {
		Main m = Main.start("Dev");
		vars(m).Coins = 1250;
		vars(m).PassiveStacks = 2.5;
		vars(m).IsRace = 5.3;
		// Coins 1250 prints with no decimal part, while Souls 2.5 and IsRace 5.3 keep theirs.
		assertEquals("Coins: 1250", CoinsValueProcedure.execute(m.player));
		assertEquals("Souls: 2.5", SoulValueProcedure.execute(m.player));
		assertEquals("IsRace: 5.3", IsRaceValueProcedure.execute(m.player));
		// The two cases tie HasSubRace to a fractional IsRace: 5.3 gives true and 5 gives false.
		assertEquals("HasSubRace: true", HasSubRaceValueProcedure.execute(m.player));
		vars(m).IsRace = 5;
		assertEquals("HasSubRace: false", HasSubRaceValueProcedure.execute(m.player));
	}

	@Test
	void mirrorShowsTheFoxOfTheStyle() {
		Main m = Main.start("Dev");
		// Style 3 makes the third mirror procedure true while the second stays false.
		vars(m).RaceStyle = 3;
		assertTrue(MirrorGUIShow3Procedure.execute(m.player));
		assertFalse(MirrorGUIShow2Procedure.execute(m.player));
	}
}
