/*
 * Covers undead summoning with IsRace 1. Essences raise owned ghouls, rangers, rogues and titans,
 * spending souls from PassiveStacks while dy falls with them. The lantern resets the session,
 * summons copy their owner's team and cycle modes on a sneaking interact, the staff raises remains
 * and fuses crawlers, and essences switch modes. useEssence feeds each test a fresh essence,
 * killAndRaise turns a kill into remains and uses the held item on them, and find and index locate
 * the results.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class UndeadSummonsTest {
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * First entity of type for which m_6084_ holds, or null, so summons that have been released
	 * stop counting.
	 */
	static Entity find(Main m, Class<?> type) {
		for (Entity e : m.level.m_8583_())
			if (type.isInstance(e) && e.m_6084_())
				return e;
		return null;
	}

	/** Index of the last entity of that type id in the start's "entities" list. */
	static int index(Main m, String id) {
		int n = -1;
		for (String line : m.run("entities").split("\n"))
			if (line.split(" ").length > 1 && line.split(" ")[1].equals(id))
				n = Integer.parseInt(line.split(" ")[0]);
		return n;
	}

	/** Gives an essence of that type and tier and uses it from the main hand. */
	static String useEssence(Main m, int type, int tier) {
		m.run("/give Dev creraces:essence_summon");
		// Type and tier are written to whatever stack is in the main hand, so the given essence is
		// expected to land there.
		m.player.m_21205_().m_41784_().m_128347_("type", type);
		m.player.m_21205_().m_41784_().m_128347_("tier", tier);
		return m.run("use");
	}

	@Test
	void essenceSummonsRaiseEachKindForAnUndeadWithSoulsAndSlots() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).PassiveStacks = 10;
		vars(m).dy = 10;
		// Soul trace: 10 at the start, three tier 1 essences cost 1 each down to 7, then the tier
		// 2 titan costs 2, ending at 5.
		assertTrue(useEssence(m, 1, 1).contains("-1 Soul (Souls: 9.0)"));
		assertTrue(useEssence(m, 2, 1).contains("-1 Soul (Souls: 8.0)"));
		assertTrue(useEssence(m, 3, 1).contains("-1 Soul (Souls: 7.0)"));
		assertTrue(useEssence(m, 4, 2).contains("-2 Soul (Souls: 5.0)"));
		// dy also started at 10 and must end at 5, the same 5 as the souls spent.
		assertEquals(5, vars(m).dy);
		for (Class<?> type : new Class<?>[] {GhoulEntity.class, RangerEntity.class, RogueEntity.class}) {
			Entity summon = find(m, type);
			assertNotNull(summon, type.getSimpleName());
			assertTrue(((TamableAnimal) summon).m_21830_(m.player));
		}
		assertNull(find(m, TitanEntity.class));
		assertNotNull(find(m, Titan2Entity.class), "a tier 2 titan essence raises the tier 2 titan");
		assertTrue(m.player.m_21205_().m_41619_(), "the essence is used up");
	}

	@Test
	void essenceSummonRefusesWithoutSoulsOrSlotsOrForAnotherRace() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).dy = 3;
		// PassiveStacks has not been written yet, so this attempt fails on souls even though dy is
		// 3.
		assertTrue(useEssence(m, 1, 1).contains("You don't have enough Soul(s) to reanimate this summon!"));
		vars(m).PassiveStacks = 3;
		vars(m).dy = 0;
		// No new essence is given; the one from the refused attempt is still expected in hand, and
		// with dy at 0 the cap message appears instead.
		assertTrue(m.run("use").contains("You've reached the summon cap!"));
		vars(m).IsRace = 3;
		vars(m).dy = 3;
		assertTrue(m.run("use").contains("You can feel a strange energy emanating from it"));
		assertNull(find(m, GhoulEntity.class));
		// PassiveStacks still at 3 shows that none of the refused attempts charged a soul.
		assertEquals(3, vars(m).PassiveStacks);
	}

	@Test
	void essenceLanternResetsTheSessionOnTheSecondSneakingUseOnly() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).PassiveStacks = 5;
		vars(m).dy = 1;
		useEssence(m, 1, 1);
		assertNotNull(find(m, GhoulEntity.class));
		m.run("/give Dev creraces:essence_lantern");
		assertFalse(m.run("use").contains("Are you sure"), "without sneaking the lantern does nothing");
		m.run("sneak");
		assertTrue(m.run("use").contains("Are you sure you want to reset your summoning session?"));
		m.run("tick 61");
		assertTrue(m.run("use").contains("Are you sure"), "the confirmation lapses after 60 ticks");
		assertNotNull(find(m, GhoulEntity.class));
		assertEquals(0, vars(m).dz);
		// This sneaking use, right after the renewed question, performs the reset: dz goes from 0
		// to 1, and dy, set to 1 before the single summon, must read 4.
		assertTrue(m.run("use").contains("Summoning session reset!"));
		assertEquals(1, vars(m).dz);
		assertEquals(4, vars(m).dy, "every summon slot is free again");
		assertNull(find(m, GhoulEntity.class), "the summon of the old session is released");
		assertTrue(m.run("entities").contains("minecraft:item"), "and leaves its essence");
	}

	@Test
	void summonTakesItsOwnersTeamEachTickAndCyclesModeWhenTheOwnerSneakInteracts() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).PassiveStacks = 5;
		vars(m).dy = 5;
		vars(m).raceTeam = "red";
		useEssence(m, 1, 1);
		Entity ghoul = find(m, GhoulEntity.class);
		vars(m).raceTeam = "blue";
		// One tick after the owner's raceTeam changes from red to blue, the ghoul's persistent
		// raceTeam must follow.
		m.run("tick 1");
		assertEquals("blue", ghoul.getPersistentData().m_128461_("raceTeam"));
		int n = index(m, "creraces:ghoul_1");
		assertFalse(m.run("interact " + n).contains("Mode:"), "no change without sneaking");
		m.run("sneak");
		// Each sneaking interact advances the mode from Follow to Passive and back to Standard,
		// whose stored mode is 0.
		assertTrue(m.run("interact " + n).contains("Mode: \u00a7bFollow"));
		assertTrue(m.run("interact " + n).contains("Mode: \u00a7ePassive"));
		assertTrue(m.run("interact " + n).contains("Mode: \u00a7aStandard"));
		assertEquals(0, ghoul.getPersistentData().m_128459_("mode"));
		m.run("/summon creraces:ghoul_1 3 64 3");
		// A ghoul_1 summoned by command has no owner, and as the newest it becomes the last
		// matching line.
		int stray = index(m, "creraces:ghoul_1");
		assertNotEquals(n, stray);
		assertFalse(m.run("interact " + stray).contains("Mode:"), "a summon that is not the player's ignores them");
	}

	@Test
	void summoningStaffRaisesRemainsForAnUndeadWithSoulsAndSlotsOnly() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).dy = 2;
		m.run("/give Dev creraces:summoning_staff");
		m.run("/summon creraces:remains 2 64 2");
		Entity remains = find(m, RemainsEntity.class);
		// With maxhealth 20 on the remains, the staff is expected to raise a ghoul for one soul,
		// taking PassiveStacks from 3 to 2.
		remains.getPersistentData().m_128347_("maxhealth", 20);
		assertTrue(m.run("interact " + index(m, "creraces:remains")).contains("You don't have enough Soul(s) to resurrect these remains!"));
		vars(m).PassiveStacks = 3;
		assertTrue(m.run("interact " + index(m, "creraces:remains")).contains("-1 Soul (Souls: 2.0)"));
		Entity ghoul = find(m, GhoulEntity.class);
		assertTrue(((TamableAnimal) ghoul).m_21830_(m.player), "no powder in the off hand raises an owned ghoul");
		assertEquals(1, vars(m).dy);
		vars(m).IsRace = 3;
		m.run("/summon creraces:remains 3 64 3");
		m.run("interact " + index(m, "creraces:remains"));
		assertNotNull(find(m, RemainsEntity.class), "another race gets nothing from remains");
		assertEquals(2, vars(m).PassiveStacks);
	}

	/** Kills a mob of that type with one blow and uses the held item on the remains it leaves. */
	static String killAndRaise(Main m, String mob) {
		m.player.m_21051_(Attributes.f_22281_).m_22100_(100);
		m.run("/summon " + mob + " 2 64 2");
		m.run("attack " + index(m, mob));
		// index picks the newest creraces:remains line, so remains left by earlier kills are not
		// the ones used.
		return m.run("interact " + index(m, "creraces:remains"));
	}

	@Test
	void anUndeadRaisesTheRemainsOfItsKillsUntilTheSummonCap() {
		Main m = Main.start("Dev");
		m.run("/creraces setrace Dev 1");
		m.run("/give Dev creraces:summoning_staff");
		// The race is set through /creraces setrace instead of IsRace, so the starting dy comes
		// from that command; four raises then fit, and the fifth must hit the cap with dy at 0.
		for (int i = 0; i < 4; i++)
			assertTrue(killAndRaise(m, "minecraft:zombie").contains("-1 Soul (Souls: 0.0)"), "the kill's soul pays for the summon");
		assertEquals(4, m.run("entities").split("creraces:ghoul_1").length - 1);
		assertTrue(killAndRaise(m, "minecraft:zombie").contains("Summon cap reached!"));
		assertEquals(0, vars(m).dy);
	}

	@Test
	void twoFusedCrawlersBecomeATierOneGhoul() {
		Main m = Main.start("Dev");
		m.run("/creraces setrace Dev 1");
		m.run("/give Dev creraces:summoning_staff");
		// A pig's remains raise a crawler for half a soul rather than a ghoul.
		assertTrue(killAndRaise(m, "minecraft:pig").contains("-0.5 Souls"), "a small kill's remains raise a crawler");
		// This click uses up the fresh staff's initial reset, so the next click counts as a
		// selection.
		m.run("interact " + index(m, "creraces:crawler"));
		assertTrue(m.run("interact " + index(m, "creraces:crawler")).contains("for fusion"), "after a fresh staff's first click");
		killAndRaise(m, "minecraft:pig");
		assertTrue(m.run("interact " + index(m, "creraces:crawler")).contains("Fusing:"));
		assertNull(find(m, CrawlerEntity.class));
		Entity ghoul = find(m, GhoulEntity.class);
		assertTrue(((TamableAnimal) ghoul).m_21830_(m.player));
		assertEquals(1, ghoul.getPersistentData().m_128459_("tier"));
	}

	@Test
	void essenceCommandsTheSummonsFromTheMainHandWhileSneakingAndFromTheOffHand() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 1;
		vars(m).PassiveStacks = 5;
		vars(m).dy = 5;
		useEssence(m, 1, 1);
		Entity ghoul = find(m, GhoulEntity.class);
		m.run("/give Dev creraces:essence_summon");
		m.run("sneak");
		// Sneaking with the essence in the main hand stores mode 1 on the summons, reported as
		// Follow for All.
		assertTrue(m.run("use").contains("Mode: \u00a7bFollow \u00a7f(for All)"));
		assertEquals(1, ghoul.getPersistentData().m_128459_("mode"));
		ItemStack essence = m.player.m_21205_();
		// The stack reference is taken before the swap so its tag can still be read once it is in
		// the off hand.
		m.run("swap");
		assertTrue(m.run("use").contains("Mode: \u00a7cAttack"));
		assertEquals(1, essence.m_41784_().m_128459_("mode"), "sneaking with it in the off hand switches Move to Attack");
	}
}
