/*
 * Checks two effects. When camouflage runs out, A1CD goes into UltimateCooldown under IsRace 9.3
 * and A2CD goes into UltimateCooldown2 under 9.2; RaceAbilityToggle is also cleared and RaceUpdate
 * set. True invisibility issues Pehkui scale commands, adding the hitbox command only under IsRace
 * 9.2.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

class EffectsTest {
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void camouflageEndingStartsTheCooldownOfTheWearersAbility() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 9.3;
		vars(m).A1CD = 30;
		vars(m).A2CD = 40;
		vars(m).RaceAbilityToggle = 1;
		// The duration is one second, so the 20 ticks that follow are enough for the effect to
		// end.
		m.run("/effect give @s creraces:camouflage 1");
		assertEquals(0, vars(m).UltimateCooldown, "nothing happens while it lasts");
		assertTrue(m.run("tick 20").contains("[command] scale reset"));
		assertTrue(vars(m).UltimateCooldown > 25 && vars(m).UltimateCooldown <= 30, "A1CD went into the cooldown (the tick may count it down)");
		assertEquals(0, vars(m).UltimateCooldown2);
		assertEquals(0, vars(m).RaceAbilityToggle);
		assertTrue(vars(m).RaceUpdate);
		vars(m).IsRace = 9.2;
		// With IsRace 9.2 the same ending uses A2CD (40) and fills UltimateCooldown2 instead.
		m.run("/effect give @s creraces:camouflage 1");
		m.run("tick 20");
		assertTrue(vars(m).UltimateCooldown2 > 35 && vars(m).UltimateCooldown2 <= 40);
	}

	@Test
	void trueInvisibilityShrinksTheModelAndOnlyAnAuraiAlsoTheHitbox() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 3;
		String out = m.run("/effect give Dev creraces:true_invisibility 5");
		assertTrue(out.contains("[command] scale set pehkui:model_height 0"), out);
		assertFalse(out.contains("hitbox"));
		m.player.m_21195_(CreracesModMobEffects.TRUE_INVISIBILITY.get());
		vars(m).IsRace = 9.2;
		// m_21195_ is called on TRUE_INVISIBILITY before this second give, which targets the
		// player by the m_20149_ string rather than by name.
		assertTrue(m.run("/effect give " + m.player.m_20149_() + " creraces:true_invisibility 5").contains("[command] scale set pehkui:hitbox_height 0.01"));
	}
}
