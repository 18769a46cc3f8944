/*
 * Checks that /creraces reset, run by Dev, removes a step-height attribute modifier from a second
 * joined player. It adds a known modifier to that player, runs the command, and asserts the
 * modifier can no longer be found.
 */
package mc.sayda.creraces.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;

class ResetRaceAttributesTest {
	/** ResetRaceAttributesProcedure (run by /creraces reset, from Dev): step height, like every other attribute, is stripped from the "target". */
	@Test
	void resetRaceAttributesStripsStepHeightFromTheTarget() {
		Main m = Main.start("Dev");
		m.run("join Other");
		ServerPlayer other = m.server.m_6846_().m_11255_("Other");
		// A fixed UUID lets the test look up the same modifier again after the reset.
		UUID step = UUID.fromString("f9245cbb-3298-471f-a08a-4a4a3650cc37");
		other.m_21051_(ForgeMod.STEP_HEIGHT.get()).m_22125_(new AttributeModifier(step, "race_step", 1, AttributeModifier.Operation.ADDITION));
		m.run("/creraces reset Other");
		assertNull(other.m_21051_(ForgeMod.STEP_HEIGHT.get()).m_22111_(step));
	}
}
