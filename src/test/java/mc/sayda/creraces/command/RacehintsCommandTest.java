/*
 * Checks that /racehints flips UseHints, which starts enabled since the first call disables it,
 * and that an extra argument is rejected with an error.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RacehintsCommandTest {
	@Test
	void racehintsToggles() {
		Main m = Main.start("Dev");
		assertTrue(m.run("/racehints").contains("[chat] RaceHints are now §cDisabled"));
		assertFalse(CreracesCommandTest.vars(m.player).UseHints);
		assertTrue(m.run("/racehints").contains("[chat] RaceHints are now §aEnabled"));
		assertTrue(CreracesCommandTest.vars(m.player).UseHints);
		assertTrue(m.run("/racehints now").contains("[error]"));
	}
}
