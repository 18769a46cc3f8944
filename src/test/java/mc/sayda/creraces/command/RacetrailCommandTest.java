/*
 * Checks that /racetrail flips Trail, which starts disabled since the first call enables it, and
 * that an extra argument gives an error.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RacetrailCommandTest {
	@Test
	void racetrailToggles() {
		Main m = Main.start("Dev");
		assertTrue(m.run("/racetrail").contains("[chat] Your Trail is now §aEnabled"));
		assertTrue(CreracesCommandTest.vars(m.player).Trail);
		assertTrue(m.run("/racetrail").contains("[chat] Your Trail is now §cDisabled"));
		assertFalse(CreracesCommandTest.vars(m.player).Trail);
		assertTrue(m.run("/racetrail now").contains("[error]"));
	}
}
