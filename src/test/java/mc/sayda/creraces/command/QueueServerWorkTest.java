/*
 * Checks that a task queued with CreracesMod.queueServerWork for 3 ticks has not run after tick 2
 * and has run exactly once by tick 3.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.server.Main;

import java.util.concurrent.atomic.AtomicInteger;

class QueueServerWorkTest {
	@Test
	void queuedWorkRunsOnceAfterItsTicks() {
		Main m = Main.start("Dev");
		AtomicInteger runs = new AtomicInteger();
		CreracesMod.queueServerWork(3, runs::incrementAndGet);
		m.run("tick 2");
		assertEquals(0, runs.get());
		m.run("tick 3");
		assertEquals(1, runs.get());
	}
}
