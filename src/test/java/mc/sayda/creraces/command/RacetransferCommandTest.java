/*
 * Checks /racetransfer coin amounts, type names and balance limits between Dev and Alex.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RacetransferCommandTest {
	@Test
	void transferChecksTypeAndBalance() {
		Main m = Main.start("Dev");
		CreracesCommandTest.vars(m.player).Coins = 10;
		m.run("join Alex");
		String out = m.run("/racetransfer coins Alex 4");
		assertTrue(out.contains("[chat to Alex] Received 4 Coin(s) from Dev"), out);
		assertTrue(out.contains("[chat to Dev] Sent 4 Coin(s) to Alex"), out);
		// The type is matched without regard to case and 2.5 becomes 3 sent, so Dev goes 10 - 4 +
		// 3 = 9.
		assertTrue(m.run("as Alex /racetransfer COIN Dev 2.5").contains("[chat to Alex] Sent 3 Coin(s) to Dev"));
		// sending to oneself credits then debits: the balance stays
		m.run("/racetransfer coins Dev 2");
		assertEquals(9, CreracesCommandTest.vars(m.player).Coins);
		// An amount above the 9 held is refused with the balance in the reply; an unknown type is
		// refused too, and Dev still has 9.
		assertTrue(m.run("/racetransfer coins Alex 10").contains("[chat to Dev] Make sure to enter a valid amount! (Coin(s): 9)"));
		assertTrue(m.run("/racetransfer gems Alex 1").contains("[chat to Dev] Make sure to enter a valid transfer type!"));
		assertEquals(9, CreracesCommandTest.vars(m.player).Coins);
	}
}
