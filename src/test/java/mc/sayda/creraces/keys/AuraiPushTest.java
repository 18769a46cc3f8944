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

	/** AuraiAbilityProcedure, skill 1: the slowness goes to each pushed target, not to the caster. */
	@Test
	void auraiPushSlowsTheTargetsNotTheCaster() {
		Main m = Main.start("Dev");
		m.run("/raceteam red");
		vars(m).IsRace = 9.4;
		vars(m).SkillSelect = 1;
		m.run("/summon creraces:amogus 2 64 2");
		m.run("key a2");
		LivingEntity mob = null;
		for (Entity e : m.level.m_8583_())
			if (e instanceof LivingEntity l && e != m.player)
				mob = l;
		assertTrue(mob.m_21023_(MobEffects.f_19597_), "the pushed mob is slowed");
		assertFalse(m.player.m_21023_(MobEffects.f_19597_), "the caster is not");
	}
}
