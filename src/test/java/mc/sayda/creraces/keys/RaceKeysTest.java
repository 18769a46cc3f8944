/*
 * Drives the mod's a1, a2 and stats keys through the harness's key commands and checks what each
 * press leaves behind: cooldown counters, potion effects, coin balances, summoned entities and
 * action-bar text. Each case starts its own Main with the race written into both race fields by
 * withRace. Two cases check that the keys can be blocked, one through the world's AllowA1 flag and
 * one by giving the player race 0.
 */
package mc.sayda.creraces.keys;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class RaceKeysTest {
	/**
	 * Reads the player's capability data; if the capability is absent this gives null, and the
	 * caller's field access then throws a NullPointerException.
	 */
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Writes the same value to IsRace and IsRace2, so a procedure that reads either field sees the
	 * same race; each call goes through Main.start, so no two cases share a player.
	 */
	static Main withRace(double race) {
		Main m = Main.start("Dev");
		vars(m).IsRace = race;
		vars(m).IsRace2 = race;
		return m;
	}

	@Test
	void a1RunsTheTrollUltimateThenOnlyShowsTheWaitUntilTheCooldownEnds() {
		Main m = withRace(15);
		m.run("key a1");
		assertEquals(1199, vars(m).UltimateCooldown); // 1200 from TROLLA1, one tick counted
		assertTrue(m.player.m_21023_(MobEffects.f_19596_));
		m.player.m_21195_(MobEffects.f_19596_);
		// A press during the cooldown only prints the action-bar line and applies no effect, yet
		// the counter still falls by one, from 1199 to 1198.
		String wait = m.run("key a1");
		assertTrue(wait.contains("[actionbar] AD: 0.0 / AP: 0.0 / A1: 1199.0"), wait);
		assertEquals(1198, vars(m).UltimateCooldown);
		assertFalse(m.player.m_21023_(MobEffects.f_19596_));
		// Running 1198 ticks takes the counter from 1198 to exactly 0, the first value at which
		// the next press works again.
		m.run("tick 1198");
		assertEquals(0, vars(m).UltimateCooldown);
		m.run("key a1");
		assertEquals(1199, vars(m).UltimateCooldown);
		assertTrue(m.player.m_21023_(MobEffects.f_19596_));
	}

	@Test
	void theServerConfigSwitchTurnsA1Off() {
		Main m = withRace(15);
		// AllowA1 lives in the world's MapVariables rather than in the player's capability, so it
		// is set on m.level.
		CreracesModVariables.MapVariables.get(m.level).AllowA1 = false;
		m.run("key a1");
		assertEquals(0, vars(m).UltimateCooldown);
		assertFalse(m.player.m_21023_(MobEffects.f_19596_));
	}

	@Test
	void theGoblinUltimateTakesTheConfiguredCoinCost() {
		Main m = withRace(20);
		// The switch key selects the goblin's other skill before the a1 presses below.
		m.run("key switch");
		// GOBLINA3 is a static config value shared by all cases, so the finally block puts 10.0
		// back even if an assertion fails.
		GoblinCommonConfiguration.GOBLINA3.set(30.0);
		try {
			vars(m).Coins = 20;
			// With the cost at 30, 20 coins are too few, so the press only prints the refusal and
			// Coins stays 20; later, 40 coins minus 30 leaves 10.
			assertTrue(m.run("key a1").contains("[actionbar] You don't have enough Coins!"));
			assertEquals(20, vars(m).Coins);
			vars(m).Coins = 40;
			m.run("key a1");
			assertEquals(10, vars(m).Coins);
		} finally {
			GoblinCommonConfiguration.GOBLINA3.set(10.0);
		}
	}

	@Test
	void a2RunsTheGoblinAndTheUndeadAbility() {
		Main goblin = withRace(20);
		goblin.run("key a2");
		assertEquals(599, vars(goblin).UltimateCooldown2);
		assertTrue(goblin.player.m_21023_(MobEffects.f_19598_));
		assertTrue(goblin.run("key a2").contains("[actionbar] Wait 599.0ticks before you can use A2 again!"));
		// The undead ability also stores the full 600 in A2CD, while the ticking counter already
		// reads 599.
		Main undead = withRace(1);
		undead.run("key a2");
		assertEquals(600, vars(undead).A2CD);
		assertEquals(599, vars(undead).UltimateCooldown2);
	}

	@Test
	void a2RunsTheAuraiAndDragonbornAbilitiesOnlyForTheirRaces() {
		Main aurai = withRace(9.4);
		aurai.run("key a2");
		// Aurai spawns a tornado entity, dragonborn refuses without max rage, and a troll press
		// produces no output at all.
		assertTrue(aurai.run("entities").contains("creraces:tornado"));
		assertTrue(vars(aurai).UltimateCooldown2 > 0);
		Main dragonborn = withRace(3.2);
		assertTrue(dragonborn.run("key a2").contains("You need max-rage to activate this!"));
		Main troll = withRace(15);
		assertEquals("", troll.run("key a2"));
	}

	@Test
	void theAutumnFairyUltimateMakesOthersWithinSevenBlocksDizzy() {
		Main m = withRace(5.5);
		m.run("/summon minecraft:pig 5 64 0");
		m.run("/summon minecraft:pig 9 64 0");
		m.run("key a1");
		// The expected list follows the order in which m_8583_ yields entities; only the pig 5
		// blocks away should be dizzy, since the pig 9 blocks away is beyond the seven-block
		// reach. The cast assumes every entity present is living.
		List<Boolean> dizzy = new ArrayList<>();
		for (Entity e : m.level.m_8583_())
			dizzy.add(((LivingEntity) e).m_21023_(CreracesModMobEffects.DIZZINESS.get()));
		assertEquals(List.of(false, true, false), dizzy, "the pig 5 blocks off; the caster is cleared and the pig 9 blocks off out of reach");
	}

	@Test
	void aRaceZeroPlayerGetsNothingFromEitherKey() {
		Main m = withRace(0);
		String out = m.run("key a1") + m.run("key a2");
		// All three output channels are checked, so any message at all would count as a key having
		// run.
		assertFalse(out.contains("[actionbar]") || out.contains("[chat]") || out.contains("[error]"), out);
		assertEquals(0, vars(m).UltimateCooldown);
		assertEquals(0, vars(m).UltimateCooldown2);
		// the Aurai ability, which has no race check of its own, did not run (it sets A2CD and summons a tornado)
		assertEquals(0, vars(m).A2CD);
		// A single line in the entity list means only the player exists and no tornado was
		// summoned.
		assertEquals(1, m.run("entities").lines().count());
	}

	@Test
	void theStatsKeyShowsAdApBothCooldownsAndStacks() {
		Main m = withRace(0);
		vars(m).AD = 5;
		vars(m).AP = 7;
		vars(m).UltimateCooldown = 30;
		vars(m).ItemStacks = 2;
		// Values print as doubles (5.0, 7.0); A2 reads 0.0 because UltimateCooldown2 was never
		// set, and the stacks appear on a second action-bar line.
		String out = m.run("key stats");
		assertTrue(out.contains("[actionbar] AD: 5.0 / AP: 7.0 / A1: 30.0 / A2: 0.0"), out);
		assertTrue(out.contains("[actionbar] 2.0 Stacks"), out);
	}
}
