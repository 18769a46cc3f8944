package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

class RacetransferCommandTest {
	@Test
	void transferChecksTypeAndBalance() {
		Main m = Main.start("Dev");
		CreracesCommandTest.vars(m.player).Coins = 10;
		String out = m.run("/racetransfer coins Dev 4");
		assertTrue(out.contains("[chat] Received 4 Coin(s) from Dev"), out);
		assertTrue(out.contains("[chat] Sent 4 Coin(s) to Dev"), out);
		assertTrue(m.run("/racetransfer COIN Dev 2.5").contains("[chat] Sent 3 Coin(s) to Dev"));
		// sending to oneself credits then debits: the balance stays
		assertEquals(10, CreracesCommandTest.vars(m.player).Coins);
		assertTrue(m.run("/racetransfer coins Dev 11").contains("[chat] Make sure to enter a valid amount! (Coin(s): 10)"));
		assertTrue(m.run("/racetransfer gems Dev 1").contains("[chat] Make sure to enter a valid transfer type!"));
		assertEquals(10, CreracesCommandTest.vars(m.player).Coins);
	}
}
