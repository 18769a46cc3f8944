/*
 * Runs an ability for entities whose IsRace value is exactly 5.4. It first resets A1CD from
 * configuration. Then, if the player has any food left, it plays a growth sound and applies a
 * bone-meal effect to the block the entity is looking at within 7 blocks. It costs one food point
 * and sets UltimateCooldown to A1CD reduced by the AH percentage. Without food, the player gets a
 * message instead.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SummerFairyUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double AH = 0;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			{
				// A1CD is reset before the food check, so it changes even when the ability is
				// refused.
				double _setval = (double) FairyCommonConfiguration.SUMMERFAIRYA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// A non-player counts as 0 food and always fails, so only a player with at least 1
			// food point can use this.
			if ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) > 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chorus_flower.grow")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					// The same ray is cast once per coordinate. It starts at eye height, runs 7
					// blocks along the look direction, stops at block outlines and ignores fluids.
					// Nothing changes between the three casts, so they agree. When nothing is hit,
					// the position at the end of the ray is used.
					BlockPos _bp = new BlockPos(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
							entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7d)), ClipContext.Block.OUTLINE,
							ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_(),
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7d)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_(),
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f),
									entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7d)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_());
					// A new bone-meal stack is made for each attempt, so nothing leaves the
					// player's inventory. The second, underwater growth call runs only if the
					// first fails. The level event fires only on the server, and only when one of
					// the calls succeeds.
					if ((BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), _level, _bp)
							|| BoneMealItem.m_40631_(new ItemStack(Items.f_42499_), _level, _bp, null)) && !_level.m_5776_())
						_level.m_46796_(2005, _bp, 0);
				}
				// Food was above 0, so subtracting 1 never goes negative.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) - 1);
				// Example: A1CD 10 and AH 50 give 10 × (1 − 50/100) = 5, which is stored as
				// UltimateCooldown.
				AH = AH
						+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).A1CD
								* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
				{
					double _setval = AH;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("You're too hungry activate A1!"), true);
			}
		}
	}
}
