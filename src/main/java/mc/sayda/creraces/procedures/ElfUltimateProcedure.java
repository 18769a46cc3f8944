/*
 * Runs the elf race's ultimate ability for an entity at a given position, and picks one of four
 * element actions based on which element effect the entity currently has. Fire and water grant a
 * timed effect and show an item activation on the client. Earth raises a ring of summoned dirt
 * around the caster when the space is clear and the race griefing rule allows it. Air launches the
 * entity upward with a sound. Each successful branch first stores a configured base cooldown in
 * A1CD, then derives UltimateCooldown from it, syncing the player variables after each write.
 * Having no element effect only plays a sound and sends a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModGameRules;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ElfUltimateProcedure {
   /**
    * x, y and z anchor every block check, block placement and sound, while effects and velocity
    * act on the entity itself.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // A null entity makes the whole call do nothing.
      if (entity != null) {
         // Only race id 12.1 proceeds, and the comparison is exact double equality. If the
         // capability is absent, orElse falls back to a fresh PlayerVariables, so its default
         // IsRace decides the outcome.
         if ((double)((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.1D) {
            // The element checks run in the order fire, water, earth, air. If several element
            // effects are active at once, only the first match acts.
            if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.FIRE_ELEMENT_EFFECT.get())) {
               {
                  // The fire element's base cooldown comes from ELFA1. It must be written before
                  // the derived cooldown below, because that computation reads A1CD back from the
                  // capability.
                  double _setval = (double)ElfCommonConfiguration.ELFA1.get();
                  // ifPresent skips the write entirely when the capability is absent, so nothing
                  // is stored for such an entity.
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.A1CD = _setval;
                     // The sync after each write keeps the client copy in step. The same
                     // write-then-sync pattern repeats in every branch.
                     capability.syncPlayerVariables(entity);
                  });
               }
               // The effect is added only on the logical server. 160 ticks is eight seconds at
               // twenty ticks per second, and amplifier 0 is level one.
               if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                  _entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 160, 0));
               // This runs on the client only, because the Minecraft singleton exists only there.
               // The guard keeps the display call off a dedicated server.
               if (world.m_5776_())
                  Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(Items.f_42613_));
               {
                  // UltimateCooldown = A1CD * (1 - AH / 100), so AH acts as a percentage
                  // reduction: A1CD 60 and AH 25 give 60 * 0.75 = 45. AH 0 keeps the base value,
                  // AH 100 gives 0, and AH above 100 gives a negative result. With the capability
                  // missing, both reads come from fresh defaults and nothing is written.
                  double _setval = ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD * (1 - ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / (double)100);
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.UltimateCooldown = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }
            } else if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.WATER_ELEMENT_EFFECT.get())) {
               {
                  // Water uses ELFA2 as its base cooldown, in the same write-then-derive order as
                  // fire.
                  double _setval = (double)ElfCommonConfiguration.ELFA2.get();
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.A1CD = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }
               // This follows the same server-only rule as fire, but applies a different effect at
               // amplifier 2, which is level three, for 160 ticks.
               if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
                  _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 2));
               if (world.m_5776_())
                  Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(Blocks.f_50112_));
               {
                  // The same percentage reduction as in the fire branch is applied to the ELFA2
                  // value just stored.
                  double _setval = ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD * (1 - ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / (double)100);
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.UltimateCooldown = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }
            } else if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.EARTH_ELEMENT_EFFECT.get())) {
               // every position of the ring, plus the centre, must be air
               if (world.m_8055_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z + 0.0D)).m_60734_() == Blocks.f_50016_ && world.m_8055_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z + 1.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z - 1.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 1.0D, y + 1.0D, z + 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 0.0D, y + 1.0D, z + 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 1.0D, y + 1.0D, z + 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z + 0.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z + 1.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z - 1.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 1.0D, y + 1.0D, z - 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 0.0D, y + 1.0D, z - 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 1.0D, y + 1.0D, z - 3.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 2.0D, y + 1.0D, z - 2.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 2.0D, y + 1.0D, z + 2.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x - 2.0D, y + 1.0D, z + 2.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 2.0D, y + 1.0D, z - 2.0D)).m_60734_() == Blocks.f_50016_
                  && world.m_8055_(BlockPos.m_274561_(x + 0.0D, y + 1.0D, z + 0.0D)).m_60734_() == Blocks.f_50016_) {
                  {
                     // The base cooldown is committed as soon as the space is clear, before the
                     // griefing rule is read. With the rule off, the player still gets the
                     // cooldown but no blocks appear.
                     double _setval = (double)ElfCommonConfiguration.ELFA3.get();
                     entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                        capability.A1CD = _setval;
                        capability.syncPlayerVariables(entity);
                     });
                  }
                  // The RACEGRIEFING game rule gates all block placement here. When the rule is
                  // false, the player is told instead.
                  if (world.m_6106_().m_5470_().m_46207_(CreracesModGameRules.RACEGRIEFING)) {
                     // This fills the sixteen ring positions checked above at y + 1, at offsets of
                     // up to three blocks around the caster. The centre is checked but never
                     // filled, which leaves the caster's own column open. Flag 3 sends neighbour
                     // updates and pushes the change to clients.
                     world.m_7731_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z + 1.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z + 0.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 3.0D, y + 1.0D, z - 1.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 1.0D, y + 1.0D, z + 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 0.0D, y + 1.0D, z + 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 1.0D, y + 1.0D, z + 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z + 1.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z + 0.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 3.0D, y + 1.0D, z - 1.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 1.0D, y + 1.0D, z - 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 0.0D, y + 1.0D, z - 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 1.0D, y + 1.0D, z - 3.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 2.0D, y + 1.0D, z - 2.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 2.0D, y + 1.0D, z + 2.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x + 2.0D, y + 1.0D, z - 2.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                     world.m_7731_(BlockPos.m_274561_(x - 2.0D, y + 1.0D, z + 2.0D), (CreracesModBlocks.SUMMONED_DIRT.get()).m_49966_(), 3);
                  } else if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
                     // The message is sent only on the server, so it appears once rather than
                     // twice.
                     _player.m_5661_(
                        Component.m_237113_("RaceGriefing is currently set to false! Contact your server mod/admin about this issue"),
                        false
                     );
                  }

                  {
                     // The earth cooldown is derived from the stored ELFA3 value with the same AH
                     // percentage, whether or not blocks were placed. When any checked position is
                     // not air, the else below only messages the player, and neither A1CD nor
                     // UltimateCooldown changes.
                     double _setval = ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                           .orElse(new CreracesModVariables.PlayerVariables()))
                        .A1CD
                        * (
                           1.0D
                              - ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                 .orElse(new CreracesModVariables.PlayerVariables())).AH
                                 / 100.0D
                        );
                     entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                        capability.UltimateCooldown = _setval;
                        capability.syncPlayerVariables(entity);
                     });
                  }
               } else if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                  _player.m_5661_(Component.m_237113_("There is a block in the way!"), false);
            } else if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.AIR_ELEMENT_EFFECT.get())) {
               {
                  // Air uses ELFA4 as its base cooldown.
                  double _setval = (double)ElfCommonConfiguration.ELFA4.get();
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.A1CD = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }
               // The sound plays only when world is a Level. The server call broadcasts to nearby
               // players, while the client call plays locally, so the caster hears it from either
               // side.
               if (world instanceof Level _level) {
                  if (!_level.m_5776_())
                     _level.m_5594_(
                        null,
                        BlockPos.m_274561_(x, y, z),
                        (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.hit")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  else
                     _level.m_7785_(
                        x,
                        y,
                        z,
                        (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.hit")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }

               // This adds 1.6 to the current vertical velocity rather than replacing it, and
               // keeps horizontal motion as it is. For example, an entity falling at -0.5 ends up
               // moving upward at 1.1.
               entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + 0.0D, entity.m_20184_().m_7098_() + 1.6D, entity.m_20184_().m_7094_() + 0.0D));
               {
                  // The air cooldown comes from the stored ELFA4 value, reduced by AH percent as
                  // in the other branches.
                  double _setval = ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CreracesModVariables.PlayerVariables()))
                     .A1CD
                     * (
                        1.0D
                           - ((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                              .orElse(new CreracesModVariables.PlayerVariables())).AH
                              / 100.0D
                     );
                  entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                     capability.UltimateCooldown = _setval;
                     capability.syncPlayerVariables(entity);
                  });
               }
            } else {
               // Without any element effect, the entity only gets a bass note and a message. A1CD
               // and UltimateCooldown keep their previous values, so no cooldown is spent.
               if (world instanceof Level _level) {
                  if (!_level.m_5776_())
                     _level.m_5594_(
                        null,
                        BlockPos.m_274561_(x, y, z),
                        (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  else
                     _level.m_7785_(
                        x,
                        y,
                        z,
                        (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
               }

               // Like the other messages, this is sent only on the server side.
               if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                  _player.m_5661_(Component.m_237113_("You need to activate a Element to be able to use A1!"), false);
            }
         }
      }
   }
}
