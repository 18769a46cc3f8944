package mc.sayda.creraces.item;

import mc.sayda.creraces.entity.GoblinTurretTier1Entity;
import mc.sayda.creraces.init.CreracesModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The crate that a packed-up turret drops: used on a block it sets the tier 1 turret back up on top
 * of it, owned by the user.
 */
public class GoblinTurretCrateItem extends Item {
	public GoblinTurretCrateItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// Only the server spawns the turret and uses up the crate. The client returns SUCCESS
		// without doing either.
		if (context.m_43725_() instanceof ServerLevel _level) {
			BlockPos pos = context.m_8083_().m_7494_();
			GoblinTurretTier1Entity turret = new GoblinTurretTier1Entity(CreracesModEntities.GOBLIN_TURRET_1.get(), _level);
			// The turret is centred on the position from m_7494_, at that position's y. For
			// example, a pos of (10, 65, -3) puts the turret at (10.5, 65, -2.5).
			turret.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
			Player _owner = context.m_43723_();
			// With no player in the context, the turret is spawned without an owner.
			if (_owner != null)
				turret.m_21828_(_owner);
			_level.m_7967_(turret);
			context.m_43722_().m_41774_(1);
		}
		return InteractionResult.SUCCESS;
	}
}
