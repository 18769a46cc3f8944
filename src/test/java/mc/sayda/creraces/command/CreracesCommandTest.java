/*
 * Runs /creraces help, setrace and reset through a Main started for player Dev, checking reply
 * text and stored player variables; every test starts its own Main, and vars reads the variables
 * back after each command.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;

class CreracesCommandTest {
	/**
	 * Returns the entity's PlayerVariables capability, or a fresh default object when it is
	 * absent, in which case writes made through the result are not kept.
	 */
	static CreracesModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables());
	}

	@Test
	void helpListsThreeLinesAndUnknownWordGivesTheErrorLine() {
		Main m = Main.start("Dev");
		String out = m.run("/creraces help");
		assertTrue(out.contains("[chat] §7- /creraces reset <user> (Resets the users race & class)"), out);
		assertTrue(out.contains("[chat] §7- /creraces setrace <user> <raceID> (Sets the race of the user)"), out);
		assertTrue(out.contains("[chat] §7- /creraces help (Brings up this help guide for the user)"), out);
		// An unknown subcommand must give only the error line, not the help list.
		out = m.run("/creraces nonsense");
		assertTrue(out.contains("[chat] §cUnkown command, Try \"/creraces help\" for a list of commands"), out);
		assertFalse(out.contains("/creraces help (Brings"), out);
	}

	@Test
	void setraceSetsTheRaceOnBothSidesAndRejectsANonNumber() {
		Main m = Main.start("Dev");
		assertFalse(vars(m.player).RaceUpdate);
		// A decimal id such as 5.3 is kept as given, and the same value must also be read through
		// Minecraft.m_91087_().f_91074_.
		m.run("/creraces setrace Dev 5.3");
		assertTrue(vars(m.player).RaceUpdate, "the race state is applied again, as after a selection");
		assertEquals(5.3, vars(m.player).IsRace);
		assertEquals(5.3, vars(Minecraft.m_91087_().f_91074_).IsRace);
		m.run("/creraces setrace Dev 3");
		assertEquals(3, vars(m.player).IsRace);
		// IsRace2 follows IsRace, and HasChoosenRace turns true.
		assertEquals(3, vars(m.player).IsRace2);
		assertTrue(vars(m.player).HasChoosenRace);
		// A word where a number is expected gives an error line and leaves the race at 3.
		assertTrue(m.run("/creraces setrace Dev elf").contains("[error]"));
		assertEquals(3, vars(m.player).IsRace);
	}

	@Test
	void resetClearsTheRaceAndOpensTheRaceMenu() {
		Main m = Main.start("Dev");
		// REMAINSCAP is 2.0 only while setrace 1 runs and is 0.0 afterwards, so dx reading 2 shows
		// the allowance is taken at setrace time and then kept.
		UndeadCommonConfiguration.REMAINSCAP.set(2.0);
		m.run("/creraces setrace Dev 1");
		UndeadCommonConfiguration.REMAINSCAP.set(0.0);
		assertEquals(2, vars(m.player).dx, "an undead gets its remains allowance");
		vars(m.player).dz = 3;
		vars(m.player).UltimateCooldown = 300;
		vars(m.player).Coins = 40;
		// Reset zeroes IsRace, dx, dy, dz and UltimateCooldown and clears HasChoosenRace, yet
		// Coins keeps 40 and m.player.f_36096_ becomes a MenuGUIMenu.
		m.run("/creraces reset Dev");
		assertEquals(0, vars(m.player).IsRace);
		assertEquals(0, vars(m.player).dx + vars(m.player).dy + vars(m.player).dz, "no undead (or dryad) state is left");
		assertFalse(vars(m.player).HasChoosenRace);
		assertEquals(0, vars(m.player).UltimateCooldown);
		assertEquals(40, vars(m.player).Coins);
		assertTrue(m.player.f_36096_ instanceof MenuGUIMenu);
		// the one-word form resets the caller
		m.run("/creraces setrace Dev 8");
		m.run("/creraces reset");
		assertEquals(0, vars(m.player).IsRace);
	}

	@Test
	void theRaceSurvivesDeath() {
		Main m = Main.start("Dev");
		m.run("/creraces setrace Dev 5.3");
		vars(m.player).Coins = 12;
		Entity before = m.player;
		// /kill gives Dev a new player object; race 5.3 and the 12 coins must carry over to it.
		m.run("/kill");
		assertNotSame(before, m.player);
		assertEquals(5.3, vars(m.player).IsRace);
		assertEquals(12, vars(m.player).Coins);
		assertEquals(5.3, vars(Minecraft.m_91087_().f_91074_).IsRace);
	}
}
