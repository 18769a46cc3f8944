/*
 * Checks that /raceteam stores the team both in raceTeam and in the player's persistent data under
 * raceTeam, that a new call replaces it, and that no argument leaves it.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RaceteamCommandTest {
	@Test
	void raceteamStoresTheTeam() {
		Main m = Main.start("Dev");
		assertTrue(m.run("/raceteam red").contains("[chat] You are now appart of the \"red\" team!"));
		assertEquals("red", CreracesCommandTest.vars(m.player).raceTeam);
		m.run("/raceteam blue");
		assertEquals("blue", CreracesCommandTest.vars(m.player).raceTeam);
		assertEquals("blue", m.player.getPersistentData().m_128461_("raceTeam"));
		assertTrue(m.run("/raceteam").contains("[error]"));
		assertEquals("blue", CreracesCommandTest.vars(m.player).raceTeam);
	}
}
