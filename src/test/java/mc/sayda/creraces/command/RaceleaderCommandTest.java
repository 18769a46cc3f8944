/*
 * Checks /raceleader set, list and reset for the ratkin race, the replies to a bad race name and a
 * bad subcommand, and how a stored leader who is not online is listed.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;

class RaceleaderCommandTest {
	@Test
	void leaderSetListedAndReset() {
		Main m = Main.start("Dev");
		assertTrue(m.run("/raceleader set ratkin Dev").contains("[chat] The Ratking leader has now been set to Dev"));
		// RatKing stores the player's m_20149_() string, and list shows the name followed by that
		// string.
		assertEquals(m.player.m_20149_(), CreracesModVariables.MapVariables.get(m.level).RatKing);
		assertTrue(m.run("/raceleader list").contains("[chat] Rat King: Dev / " + m.player.m_20149_()));
		assertTrue(m.run("/raceleader reset ratkin").contains("[chat] The Ratking leader has now been reset"));
		assertTrue(m.run("/raceleader list").contains("[chat] Rat King: None"));
		assertTrue(m.run("/raceleader set elves Dev").contains("[chat] Make sure to enter a valid race!"));
		assertTrue(m.run("/raceleader crown ratkin").contains("[chat] §cUnkown command, Try /raceleader help for a list of commands"));
		// Neither rejected command may move RatKing away from None.
		assertEquals("None", CreracesModVariables.MapVariables.get(m.level).RatKing);
		m.run("join Alex");
		// With a second player joined, replies are tagged with their recipient, here Dev, who ran
		// the command.
		assertTrue(m.run("/raceleader set ratkin Alex").contains("[chat to Dev] The Ratking leader has now been set to Alex"));
		assertEquals(m.server.m_6846_().m_11255_("Alex").m_20149_(), CreracesModVariables.MapVariables.get(m.level).RatKing);
		// a stored king who is not online is listed by his UUID alone
		String away = UUID.nameUUIDFromBytes("Steve".getBytes()).toString();
		// RatKing is written directly, with no command, as a UUID built from a name that never
		// joined.
		CreracesModVariables.MapVariables.get(m.level).RatKing = away;
		assertTrue(m.run("/raceleader list").contains("[chat to Dev] Rat King: Unknown / " + away));
	}
}
