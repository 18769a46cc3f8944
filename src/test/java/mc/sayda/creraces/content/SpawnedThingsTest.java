/*
 * Checks two spawned entities over game ticks: a rolling barrel that survives in the air but
 * bursts on reaching the ground, and a slime blob with a fixed lifetime once spawned as a mob.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;

import org.junit.jupiter.api.Test;

class SpawnedThingsTest {
	@Test
	void rollingBarrelBlowsUpOnceItTouchesGround() {
		Main m = Main.start("Dev");
		m.run("/summon creraces:rolling_barrel 1 70 1");
		m.run("tick 5");
		assertTrue(m.run("entities").contains("creraces:rolling_barrel"), "in the air it keeps rolling");
		// The barrel summoned at ground level bursts at once, so its cloud shows in the summon
		// output. The barrel still in the air is left, making the final count 1.
		String out = m.run("/summon creraces:rolling_barrel 2 64 2");
		assertTrue(out.contains("area_effect_cloud"), "it leaves a cloud of slowness: " + out);
		// Counting Potion occurrences as split pieces minus one gives exactly one, so a second
		// potion tag would fail here.
		assertEquals(1, out.split("Potion:", -1).length - 1, "a second Potion tag would replace the slowness: " + out);
		assertTrue(out.contains("Effects:[{Id:18b"), "and weakness rides along as an effect: " + out);
		String left = m.run("entities");
		assertEquals(1, left.split("creraces:rolling_barrel", -1).length - 1, "only the one on the ground is gone");
	}

	@Test
	void slimeBlobDisappearsAfter160TicksOnceSpawned() {
		Main m = Main.start("Dev");
		// spawned the way the game spawns a mob (finalizeSpawn), as the mod's own spawns do
		Entity blob = CreracesModEntities.SLIME_BLOB.get().m_262496_(m.level, new BlockPos(1, 64, 1), MobSpawnType.MOB_SUMMONED);
		// 100 ticks and then 61 more make 161, one past the 160-tick lifetime, so the blob is
		// present at the first check and removed at the second.
		m.run("tick 100");
		assertFalse(blob.m_213877_());
		m.run("tick 61");
		assertTrue(blob.m_213877_());
	}
}
