/*
 * Checks that /racestring stores its argument only for race 5.3: a quoted id is kept without
 * quotes, and after switching to 5.1 the command is refused and RaceString stays.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RacestringCommandTest {
	@Test
	void onlyASpringFairySetsTheRaceString() {
		Main m = Main.start("Dev");
		m.run("/creraces setrace Dev 5.3");
		assertTrue(m.run("/racestring cow").contains("[chat] Variable RaseString set to: cow"));
		m.run("/racestring \"minecraft:pig\"");
		assertEquals("minecraft:pig", CreracesCommandTest.vars(m.player).RaceString);
		m.run("/creraces setrace Dev 5.1");
		assertTrue(m.run("/racestring sheep").contains("[chat] Your race cannot use this command!"));
		assertEquals("minecraft:pig", CreracesCommandTest.vars(m.player).RaceString);
	}
}
