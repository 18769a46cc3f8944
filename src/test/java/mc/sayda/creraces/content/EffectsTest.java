package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffectInstance;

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
		m.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.CAMOUFLAGE.get(), 5, 0));
		assertEquals(0, vars(m).UltimateCooldown, "nothing happens while it lasts");
		assertTrue(m.run("tick 6").contains("[command] scale reset"));
		assertTrue(vars(m).UltimateCooldown > 25 && vars(m).UltimateCooldown <= 30, "A1CD went into the cooldown (the tick may count it down)");
		assertEquals(0, vars(m).UltimateCooldown2);
		assertEquals(0, vars(m).RaceAbilityToggle);
		assertTrue(vars(m).RaceUpdate);
		vars(m).IsRace = 9.2;
		m.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.CAMOUFLAGE.get(), 5, 0));
		m.run("tick 6");
		assertTrue(vars(m).UltimateCooldown2 > 35 && vars(m).UltimateCooldown2 <= 40);
	}

	/** What the game prints while the action runs outside a console line. */
	static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	@Test
	void trueInvisibilityShrinksTheModelAndOnlyAnAuraiAlsoTheHitbox() {
		Main m = Main.start("Dev");
		vars(m).IsRace = 3;
		String out = printed(() -> m.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.TRUE_INVISIBILITY.get(), 100, 0)));
		assertTrue(out.contains("[command] scale set pehkui:model_height 0"), out);
		assertFalse(out.contains("hitbox"));
		m.player.m_21195_(CreracesModMobEffects.TRUE_INVISIBILITY.get());
		vars(m).IsRace = 9.2;
		assertTrue(printed(() -> m.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.TRUE_INVISIBILITY.get(), 100, 0))).contains("[command] scale set pehkui:hitbox_height 0.01"));
	}
}
