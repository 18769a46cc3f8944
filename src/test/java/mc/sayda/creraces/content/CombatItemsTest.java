/*
 * Exercises two weapons against summoned mobs. The dagger must apply bleeding to a mob of another
 * team and store the player's m_20149_ string under "source", but it must spare a mob the player
 * has claimed by interacting. The blinding dart must spare a mob tagged with the player's team.
 * The helper index supplies console numbers for attack and interact, and last fetches the matching
 * level object to inspect.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

import org.junit.jupiter.api.Test;

class CombatItemsTest {
	/**
	 * Scans the entities listing and keeps the number from the last line whose second word is id,
	 * so the newest summon wins; it returns -1 when no line matches.
	 */
	static int index(Main m, String id) {
		int n = -1;
		for (String line : m.run("entities").split("\n"))
			if (line.split(" ").length > 1 && line.split(" ")[1].equals(id))
				n = Integer.parseInt(line.split(" ")[0]);
		return n;
	}

	/**
	 * Keeps the last level entity whose registered type key equals id and returns null when none
	 * does; it throws ClassCastException if that entity is not a LivingEntity.
	 */
	static LivingEntity last(Main m, String id) {
		Entity found = null;
		for (Entity e : m.level.m_8583_())
			if (net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals(id))
				found = e;
		return (LivingEntity) found;
	}

	@Test
	void daggerBleedsAnOtherTeamsMobButNotTheOwnersPet() {
		Main m = Main.start("Dev");
		m.run("/raceteam red");
		m.run("/give Dev creraces:dagger");
		m.run("/summon creraces:kitsune_red 1 64 1");
		m.run("attack " + index(m, "creraces:kitsune_red"));
		LivingEntity mob = last(m, "creraces:kitsune_red");
		assertTrue(mob.m_21023_(CreracesModMobEffects.BLEEDING.get()));
		assertEquals(m.player.m_20149_(), mob.getPersistentData().m_128461_("source"));
		m.run("/summon creraces:big_bertha 2 64 2");
		assertTrue(m.run("interact " + index(m, "creraces:big_bertha")).contains("Claimed Big Bertha"));
		assertTrue(m.run("interact " + index(m, "creraces:big_bertha")).contains("Owner: Dev"));
		m.run("attack " + index(m, "creraces:big_bertha"));
		assertFalse(last(m, "creraces:big_bertha").m_21023_(CreracesModMobEffects.BLEEDING.get()));
		// with its owner away, interacting fails in nothing
		((TamableAnimal) last(m, "creraces:big_bertha")).m_21816_(UUID.nameUUIDFromBytes("Steve".getBytes()));
		String away = m.run("interact " + index(m, "creraces:big_bertha"));
		assertFalse(away.contains("[error]"), away);
	}

	@Test
	void blindingDartBlindsAnOtherTeamsMobButNotATeammate() {
		Main m = Main.start("Dev");
		m.run("/raceteam red");
		m.run("/give Dev creraces:blinding_dart");
		m.run("/summon creraces:amogus 1 64 1");
		m.run("attack " + index(m, "creraces:amogus"));
		assertTrue(last(m, "creraces:amogus").m_21023_(CreracesModMobEffects.BLINDED.get()));
		m.run("/summon creraces:amogus 2 64 2");
		// Tagging the second mob with raceTeam "red", the team Dev joined, is the only difference
		// from the first mob and must stop the blinding.
		last(m, "creraces:amogus").getPersistentData().m_128359_("raceTeam", "red");
		m.run("attack " + index(m, "creraces:amogus"));
		assertFalse(last(m, "creraces:amogus").m_21023_(CreracesModMobEffects.BLINDED.get()));
	}
}
