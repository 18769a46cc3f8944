/*
 * Drives the race event handlers through the console with a player whose race fields are preset by
 * withRace. The tests cover login hints, what survives a respawn, kill rewards, tick passives,
 * air, cooldown countdown and the staff fusion of owned ghouls. printed captures System.out around
 * an action, while summon, entity and count translate between console numbers, level entities and
 * the entities listing.
 */
package mc.sayda.creraces.events;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class RaceEventsTest {
	static CreracesModVariables.PlayerVariables vars(Entity e) {
		return e.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * IsRace2 gets the same value as IsRace and HasChoosenRace is true, which is the state the
	 * tests start from.
	 */
	static Main withRace(double race) {
		Main m = Main.start("Dev");
		vars(m.player).IsRace = race;
		vars(m.player).IsRace2 = race;
		vars(m.player).HasChoosenRace = true;
		return m;
	}

	/** What is printed while r runs (the start prints the login outside any console line). */
	static String printed(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, and the finally block restores the previous stream even when r throws.
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	/** Summons the entity at 1 64 1 and returns its console number. */
	static int summon(Main m, String type) {
		m.run("/summon " + type + " 1 64 1");
		// The type is matched with a space on each side, so text must follow it on the line; max
		// picks the newest number, and getAsInt throws when nothing matched.
		return m.run("entities").lines().filter(l -> l.contains(" " + type + " ")).mapToInt(l -> Integer.parseInt(l.split(" ")[0])).max().getAsInt();
	}

	/**
	 * Walks the level's entity iteration to position n, which the tests fill with a console
	 * number, and throws if fewer entities exist.
	 */
	static Entity entity(Main m, int n) {
		int i = 0;
		for (Entity e : m.level.m_8583_())
			if (i++ == n)
				return e;
		throw new IllegalArgumentException("no entity " + n);
	}

	static long count(Main m, String type) {
		return m.run("entities").lines().filter(l -> l.contains(" " + type + " ")).count();
	}

	@Test
	void loginShowsTheHintsOnlyWhileUseHintsIsOn() {
		Main[] m = new Main[1];
		// The hint is printed during start itself, so start runs inside printed and the
		// one-element array carries the Main out of the lambda.
		assertTrue(printed(() -> m[0] = Main.start("Dev")).contains("[chat]  §7Type /racehints to disable hints like these ones"));
		vars(m[0].player).UseHints = false;
		// Posting the login event directly with UseHints false must print no chat line at all.
		assertFalse(printed(() -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(m[0].player))).contains("[chat]"));
	}

	@Test
	void respawnKeepsRaceAndCoinsAndRestoresTheRace() {
		Main m = withRace(6);
		vars(m.player).Coins = 25;
		vars(m.player).AP = 20;
		Entity before = m.player;
		m.run("/kill @s");
		// The kill replaces the player object, so later reads go through m.player afresh.
		assertNotSame(before, m.player);
		assertEquals(6, vars(m.player).IsRace);
		assertEquals(25, vars(m.player).Coins);
		// After the respawn, PassiveStacks 10, WATER_RESISTANCE and Mana 560 are expected even
		// though none of them was set before the kill.
		assertEquals(10, vars(m.player).PassiveStacks);
		assertTrue(m.player.m_21023_(CreracesModMobEffects.WATER_RESISTANCE.get()));
		assertEquals(560, vars(m.player).Mana);
	}

	@Test
	void attackingABurningMobGivesADragonbornOfFireStrength() {
		Main m = withRace(3.1);
		int pig = summon(m, "minecraft:pig");
		entity(m, pig).m_20254_(5);
		m.run("attack " + pig);
		assertTrue(m.player.m_21023_(MobEffects.f_19600_));
	}

	@Test
	void anUndeadKillLeavesRemainsAndChangesKarma() {
		Main m = withRace(1);
		// A base attack of 100 lets each single attack remove the mob, as the zero counts that
		// follow confirm.
		m.player.m_21051_(Attributes.f_22281_).m_22100_(100);
		// the remains cap is off by default (REMAINSCAP 0, so dx stays 0): every kill leaves remains
		String out = m.run("attack " + summon(m, "minecraft:pig"));
		assertEquals(0, count(m, "minecraft:pig"));
		assertEquals(1, count(m, "creraces:remains"));
		// The pig kill lowers Karma from 0 to -1, and the zombie kill raises it back to 0.
		assertEquals(-1, vars(m.player).Karma);
		assertTrue(out.contains("+0.5 Souls (Souls: 0.5)"), out);
		// a monster raises karma and leaves remains too
		m.run("attack " + summon(m, "minecraft:zombie"));
		assertEquals(0, count(m, "minecraft:zombie"));
		assertEquals(0, vars(m.player).Karma);
		assertEquals(2, count(m, "creraces:remains"));
	}

	@Test
	void aMermaidOutOfWaterGetsHerPassiveOnTick() {
		Main m = withRace(6);
		vars(m.player).PassiveStacks = 10;
		m.run("tick 1");
		assertTrue(m.player.m_21023_(MobEffects.f_19592_));
		// A single tick spends one stack, taking PassiveStacks from 10 to 9, and adds the f_19592_
		// effect.
		assertEquals(9, vars(m.player).PassiveStacks);
		assertTrue(m.run("/data get entity @s Air").contains("Dev has the following entity data: 270s"), "30 air a stack");
		m.run("tick 100");
		assertEquals(8, vars(m.player).PassiveStacks); // one more stack once the cooldown has run down
	}

	@Test
	void aNaiadGetsFullAirInWaterOnly() {
		Main m = withRace(9.2);
		// Air is first set to 10, and placing water at 0 64 0 must bring it to 300.
		m.player.m_20301_(10);
		assertTrue(m.run("/data get entity @s Air").contains("10s"));
		m.run("/setblock 0 64 0 minecraft:water");
		assertTrue(m.run("/data get entity @s Air").contains("300s"));
	}

	@Test
	void cooldownsTickDownToZeroAndNoFurther() {
		Main m = withRace(0);
		vars(m.player).UltimateCooldown = 40;
		// After 39 ticks, 40 becomes 1, while 2.5 stops at 0 instead of going negative.
		vars(m.player).UltimateCooldown2 = 2.5;
		m.run("tick 39");
		assertEquals(1, vars(m.player).UltimateCooldown);
		assertEquals(0, vars(m.player).UltimateCooldown2);
		m.run("tick 2");
		assertEquals(0, vars(m.player).UltimateCooldown);
		vars(m.player).UltimateCooldown = -5; // AH above 100 gives a negative cooldown
		m.run("tick 1");
		assertEquals(0, vars(m.player).UltimateCooldown);
	}

	@Test
	void fusingTwoOwnedGhoulsWithTheStaffSummonsTheNextTier() {
		Main m = withRace(1);
		m.run("/give Dev creraces:summoning_staff");
		int a = summon(m, "creraces:ghoul_1");
		int b = summon(m, "creraces:ghoul_1");
		tame(m, a);
		tame(m, b);
		// a fresh staff has no picks stored yet, so its first click only resets them to "None"
		assertTrue(m.run("interact " + a).contains("Resetting Targets"));
		assertTrue(m.run("interact " + a).contains("for fusion"));
		// With a selected, clicking b fuses the two ghoul_1 into one ghoul_2.
		assertTrue(m.run("interact " + b).contains("Fusing:"));
		assertEquals(0, count(m, "creraces:ghoul_1"));
		assertEquals(1, count(m, "creraces:ghoul_2"));
	}

	@Test
	void fusedGhoulsBecomeARangerWithRangerPowderInTheOffHand() {
		Main m = withRace(1);
		m.run("/give Dev creraces:summoning_staff");
		m.run("/give Dev creraces:summoning_powder_green 2");
		// Selecting slot 1 and swapping moves the green powder into the off hand, then slot 0 with
		// the staff is selected again.
		m.run("select 1");
		m.run("swap");
		m.run("select 0");
		int a = summon(m, "creraces:ghoul_1");
		int b = summon(m, "creraces:ghoul_1");
		tame(m, a);
		tame(m, b);
		m.run("interact " + a);
		m.run("interact " + a);
		m.run("interact " + b);
		assertEquals(0, count(m, "creraces:ghoul_2"));
		assertEquals(1, count(m, "creraces:ranger_2"));
		assertEquals(1, m.player.m_21206_().m_41613_());
	}

	@Test
	void theStaffOnRemainsRaisesASummon() {
		Main m = withRace(1);
		vars(m.player).dy = 1;
		vars(m.player).PassiveStacks = 1;
		m.run("/give Dev creraces:summoning_staff");
		int remains = summon(m, "creraces:remains");
		// With maxhealth 20, dy 1 and one soul, the staff must turn the remains into a ghoul_1 and
		// use up PassiveStacks.
		entity(m, remains).getPersistentData().m_128347_("maxhealth", 20);
		m.run("interact " + remains);
		assertEquals(0, count(m, "creraces:remains"));
		assertEquals(1, count(m, "creraces:ghoul_1"));
		assertEquals(0, vars(m.player).PassiveStacks);
	}

	/**
	 * Casts the numbered entity to TamableAnimal, failing with ClassCastException for other types,
	 * and calls m_21828_ with the player; the fusion tests run it on both ghouls before using the
	 * staff.
	 */
	static void tame(Main m, int n) {
		((net.minecraft.world.entity.TamableAnimal) entity(m, n)).m_21828_(m.player);
	}
}
