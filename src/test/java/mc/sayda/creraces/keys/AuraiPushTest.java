package mc.sayda.creraces.keys;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;

class AuraiPushTest {
	static CreracesModVariables.PlayerVariables vars(Main m) {
		return m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** AuraiAbilityProcedure, skill 1 (picked with the switch key): each target is pushed along the caster's facing and slowed; the caster is not. */
	@Test
	void auraiPushDrivesTheTargetsAwayAndSlowsThemNotTheCaster() {
		Main m = Main.start("Dev");
		m.run("/raceteam red");
		vars(m).IsRace = 9.4;
		// The switch key picks skill 1; a second press returns to 0.
		m.run("key switch");
		// Three blocks along +z from the caster at the origin.
		m.run("/summon creraces:amogus 0 64 3");
		LivingEntity mob = null;
		for (Entity e : m.level.m_8583_())
			if (e instanceof LivingEntity l && e != m.player)
				mob = l;
		m.player.m_146922_(0); // the caster faces +z, towards the mob
		mob.m_146922_(180); // the mob faces the caster
		m.run("key a2");
		// More than 0.5 along +z means the push followed the caster's facing.
		assertTrue(mob.m_20184_().f_82481_ > 0.5, "pushed away along +z: " + mob.m_20184_());
		assertTrue(mob.m_21023_(MobEffects.f_19597_), "the pushed mob is slowed");
		assertFalse(m.player.m_21023_(MobEffects.f_19597_), "the caster is not");
		m.run("key switch");
		assertEquals(0, vars(m).SkillSelect, "a second press switches back to the tornado");
	}
}
