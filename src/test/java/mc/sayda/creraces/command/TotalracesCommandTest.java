/*
 * Runs /totalraces before and after writing two counters into the level's map variables, expecting
 * the chat output to follow those values, and expects an extra argument to produce an error.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;

class TotalracesCommandTest {
	@Test
	void totalracesListsTheCounters() {
		Main m = Main.start("Dev");
		String out = m.run("/totalraces");
		assertTrue(out.contains("[chat] Race0: 0") && out.contains("[chat] Race20: 0"), out);
		// The next /totalraces run must reflect these plain field writes.
		CreracesModVariables.MapVariables.get(m.level).Race3 = 2;
		CreracesModVariables.MapVariables.get(m.level).Race20 = 7;
		out = m.run("/totalraces");
		assertTrue(out.contains("[chat] Race3: 2") && out.contains("[chat] Race20: 7"), out);
		assertTrue(m.run("/totalraces all").contains("[error]"));
	}
}
