/*
 * Checks that summoning powder, used with an essence in the off hand, orders only the summon kind
 * matching the powder. After a ghoul and a ranger are raised, base powder must set a target
 * through m_21573_ on the ghoul and leave the ranger without one.
 */
package mc.sayda.creraces.content;

import static org.junit.jupiter.api.Assertions.*;

import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

class SummonOrdersTest {
	/**
	 * Gives an essence, writes type and tier into its tag, uses it and returns the first level
	 * entity of kind, or null; it does not check that the entity is the one just raised.
	 */
	static Mob summon(Main m, int type, Class<?> kind) {
		m.run("/give Dev creraces:essence_summon");
		m.player.m_21205_().m_41784_().m_128347_("type", type);
		m.player.m_21205_().m_41784_().m_128347_("tier", 1);
		m.run("use");
		for (Entity e : m.level.m_8583_())
			if (kind.isInstance(e))
				return (Mob) e;
		return null;
	}

	@Test
	void theEssenceInTheOffHandOrdersOnlyTheKindOfThePowderInTheOtherHand() {
		Main m = Main.start("Dev");
		CreracesModVariables.PlayerVariables vars = m.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		vars.IsRace = 1;
		vars.PassiveStacks = 5;
		vars.dy = 5;
		Mob ghoul = summon(m, 1, GhoulEntity.class);
		Mob ranger = summon(m, 2, RangerEntity.class);
		m.run("/give Dev creraces:essence_summon");
		m.run("swap");
		m.run("/give Dev creraces:summoning_powder");
		m.run("use");
		assertNotNull(ghoul.m_21573_().getTarget(), "base powder orders the ghouls");
		assertNull(ranger.m_21573_().getTarget(), "but not the rangers");
	}
}
