/*
 * Checks the hints given to a player with IsRace 1 who interacts with summoned remains without
 * being given any item. Standing, the player is told to get the Summoning Staff; sneaking, the
 * player is told to hold an empty bottle.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class RemainsHintTest {
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Console number from the last entities line whose second word is id, or -1 when absent.
	 */
	static int index(Main m, String id) {
		int n = -1;
		for (String line : m.run("entities").split("\n"))
			if (line.split(" ").length > 1 && line.split(" ")[1].equals(id))
				n = Integer.parseInt(line.split(" ")[0]);
		return n;
	}

	/** RemainsResurrectProcedure: without the staff, the sneaking player (not the remains) gets the bottle hint. */
	@Test
	void remainsWithoutStaffHintTheBottleToASneakingPlayer() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		m.run("/summon creraces:remains 2 64 2");
		assertTrue(m.run("interact " + index(m, "creraces:remains")).contains("You need the Summoning Staff to resurrect these remains!"));
		// Sneaking is the only change between the two interactions and switches which hint
		// appears.
		m.run("sneak");
		assertTrue(m.run("interact " + index(m, "creraces:remains")).contains("You need to hold an empty bottle to absorb this remain's essence!"));
	}
}
