/*
 * Spends a player's Coins to add a section beside a panel block at (x, y, z), and counts these
 * additions in the PocketSize field of the entity's CreracesModVariables capability. Once
 * PocketSize reaches NymphCommonConfiguration.DRYADPOCKETLIMIT, it plays a bass note and hands
 * DRYAD_PETRIFIED_WOOD for 24 cells around the panel to m_7731_, charging nothing. Below the
 * limit, with at least 200 Coins, the panel block's facing picks one of five branches. Each of the
 * four horizontal branches places the creraces:dryad_box_1 template on one side, passes a 3x3
 * patch nine blocks away to m_7731_ and the panel's own 3x3 patch to m_46961_, then adds one to
 * PocketSize and subtracts 200 Coins. DOWN runs a fill command instead and changes neither field,
 * and too few Coins only sends the player a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder for the single static execute entry point; every value it uses comes from the
 * arguments, the entity's capability or the config.
 */
public class DryadExpansionPanelExpandProcedure {

   /**
    * x, y and z are the panel block's position, and entity is the one whose capability is tested
    * and charged. The outcome is chosen in this order: PocketSize at or above the limit, then
    * Coins at or above cost with a matching facing, then the coins message. Each capability read
    * calls getCapability again, so the increment and the charge each see the value left by the
    * write before them.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // A null entity has no capability to test or charge, so the call returns before any sound,
      // block call or message.
      if (entity == null)
         return;
      // Price of one expansion. The 0 is overwritten at once, so cost is 200 in the Coins test and
      // in every subtraction. The not-enough message near the end writes 200 into its own text and
      // has to change together with this value.
      double cost = 0;
      cost = 200;
      // The limit test runs before the Coins test, so an entity at the limit is never charged,
      // however many Coins it holds. Example: PocketSize 3 with a limit of 3 lands here, because
      // the test is >=. If the entity lacks the capability, orElse supplies a fresh
      // PlayerVariables, so the test sees that object's starting values rather than stored ones.
      if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize >= NymphCommonConfiguration.DRYADPOCKETLIMIT.get()) {
         // The sound needs a Level; a bare LevelAccessor skips it but still reaches the block
         // calls below. m_5776_ chooses between m_5594_, given a null first argument and a
         // BlockPos, and m_7785_, given raw coordinates and a trailing false.
         if (world instanceof Level _level) {
            if (!_level.m_5776_()) {
               _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                     ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
            } else {
               _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1, false);
            }
         }
         // Each of the 24 m_7731_ calls here and below gets DRYAD_PETRIFIED_WOOD's m_49966_ state
         // and flag 3. This first group of eight covers y-1. Each group holds the eight x/z
         // offsets drawn from -1, 0 and +1 other than (0, 0), so the column through the panel is
         // never passed.
         world.m_7731_(BlockPos.m_274561_(x + 1, y + -1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + -1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + -1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + -1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + -1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + -1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + -1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + -1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         // Second group of eight, with the same x/z offsets at y+1.
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + 1, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         // Last group, at the panel's own height y. Together the three groups cover 24 of the 27
         // cells of the 3x3x3 cube centred on the panel; a panel at (100, 64, 200) leaves out only
         // (100, 63..65, 200).
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 0, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 0, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 1, y + 0, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 0, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 0, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + -1, y + 0, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + 0, z + -1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
         world.m_7731_(BlockPos.m_274561_(x + 0, y + 0, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
      } else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins >= cost) {
         // Reached only below the limit and with Coins >= cost. The facing of the block at (x, y,
         // z) is tested against NORTH, SOUTH, WEST, EAST and DOWN, in that order. A state with
         // neither a usable facing nor an axis resolves to NORTH and so takes this first branch. A
         // result outside those five runs no branch: no sound, no block calls, no charge, and no
         // message either, since the message belongs to the outer else.
         if (new Object() {
            // Resolves a direction from a block state. A DirectionProperty named facing wins, then
            // a property named axis whose values are Direction.Axis, and otherwise NORTH. The same
            // anonymous class is declared again before each later test, and each test reads the
            // state at (x, y, z) afresh, so up to five lookups happen when nothing matches.
            public Direction getDirection(BlockState _bs) {
               // Looks the property up by name; if the result is not a DirectionProperty, the axis
               // lookup below runs instead.
               Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
               if (_prop instanceof DirectionProperty _dp)
                  return _bs.m_61143_(_dp);
               _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
               // Only the first possible value is tested for Direction.Axis before the cast, so an
               // axis property of another enum type falls through to NORTH. A matching axis is
               // paired with AxisDirection.POSITIVE through m_122387_.
               return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
            }
         }.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.NORTH) {
            // The chime plays in all five facing branches, before any template or block call; the
            // bass note belongs only to the limit branch.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
            {
               // Template placement needs a ServerLevel. On any other LevelAccessor this block is
               // skipped, yet the m_7731_ and m_46961_ calls and the PocketSize and Coins updates
               // below still run.
               if (world instanceof ServerLevel _level) {
                  // The template is fetched from the level's m_215082_ through m_230359_ under the
                  // name creraces:dryad_box_1. A null result skips placement with no message, and
                  // the charge further down still applies.
                  StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("creraces", "dryad_box_1"));
                  if (template != null) {
                     // For NORTH the template is anchored at (x-5, y-3, z), passed as both
                     // position arguments, with Rotation.NONE, Mirror.NONE, false for m_74392_,
                     // the level's f_46441_ and flag 3. Example: a panel at (100, 64, 200) anchors
                     // it at (95, 61, 200).
                     template.m_230328_(_level, BlockPos.m_274561_(x - 5, y - 3, z), BlockPos.m_274561_(x - 5, y - 3, z),
                           new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_, 3);
                  }
               }
            }
            // Nine m_7731_ calls cover the full 3x3 patch x-1..x+1, y-1..y+1 in the plane z+9,
            // each with DRYAD_PETRIFIED_WOOD's m_49966_ state and flag 3. They run after the
            // template, so they act on whatever it left there. For the panel at (100, 64, 200) the
            // patch lies at z 209.
            world.m_7731_(BlockPos.m_274561_(x + 0, y + 0, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y + 0, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y + 0, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 0, y + 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y + 1, z + 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            // m_46961_ with false is applied to the 3x3 patch x-1..x+1, y-1..y+1 in the panel's
            // own plane z, and the first cell is the panel itself. These calls follow the
            // template, so they act on whatever it placed in that plane.
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y + 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y + 1, z), false);
            // Side check toward -x. If the cell at (x-10, y-3, z+5) holds DRYAD_PETRIFIED_WOOD's
            // block, m_46961_ with false is applied to the 27 cells of the 3x3x3 cube centred on
            // (x-5, y, z+5). The check runs after the template, so a block the template put there
            // counts. Example: a panel at (100, 64, 200) checks (90, 61, 205) and covers x 94..96,
            // y 63..65, z 204..206.
            if (world.m_8055_(BlockPos.m_274561_(x - 10, y - 3, z + 5)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 4), false);
               // Second slice of the cube, at x-4; the first was x-5 and the third is x-6.
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 4), false);
            }
            // Same check toward +x. Wood at (x+10, y-3, z+5) leads to the cube centred on (x+5, y,
            // z+5), in slices x+5, x+6 and x+4. The two side checks are independent, so neither,
            // one or both cubes may be handed to m_46961_.
            if (world.m_8055_(BlockPos.m_274561_(x + 10, y - 3, z + 5)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 4), false);
            }
            {
               // PocketSize goes up by one after the world calls. The new value is computed from a
               // read that can fall back to a fresh PlayerVariables, but the write happens only
               // inside ifPresent, so an entity without the capability keeps nothing. Example:
               // PocketSize 2 becomes 3, and with a limit of 3 the next call takes the limit
               // branch.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.PocketSize = _setval;
                  // syncPlayerVariables runs after each field change, so the increment and the
                  // charge below are each synced on their own.
                  capability.syncPlayerVariables(entity);
               });
            }
            {
               // The charge reads Coins again, after the PocketSize write. Example: 350 Coins
               // minus cost 200 leaves 150, and a balance of exactly 200 passes the >= test and
               // leaves 0.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.Coins = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
         } else if (new Object() {
            // Same resolver as before the NORTH test, declared anew; the state at (x, y, z) is
            // read again for this comparison.
            public Direction getDirection(BlockState _bs) {
               Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
               if (_prop instanceof DirectionProperty _dp)
                  return _bs.m_61143_(_dp);
               _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
               return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
            }
         }.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.SOUTH) {
            // SOUTH mirrors NORTH along z. The far patch and the side checks use negated z
            // offsets, and the template anchor's z offset is -10 where NORTH uses 0. The panel's
            // own 3x3 patch is the same.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
            {
               if (world instanceof ServerLevel _level) {
                  StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("creraces", "dryad_box_1"));
                  if (template != null) {
                     // For SOUTH the anchor is (x-5, y-3, z-10); a panel at (100, 64, 200) anchors
                     // it at (95, 61, 190).
                     template.m_230328_(_level, BlockPos.m_274561_(x - 5, y - 3, z - 10), BlockPos.m_274561_(x - 5, y - 3, z - 10),
                           new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_, 3);
                  }
               }
            }
            // Far 3x3 patch in the plane z-9, spanning x-1..x+1 and y-1..y+1; for the panel at
            // (100, 64, 200) that is z 191.
            world.m_7731_(BlockPos.m_274561_(x + 0, y + 0, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y + 0, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y + 0, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 0, y - 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 0, y + 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y - 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 1, y - 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 1, y + 1, z - 9), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            // The panel's own 3x3 patch in the plane z, the same cells as in the NORTH branch,
            // with the panel cell first.
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y + 0, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y + 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x + 1, y - 1, z), false);
            world.m_46961_(BlockPos.m_274561_(x - 1, y + 1, z), false);
            // Side check at (x-10, y-3, z-5). On a match, the cube centred on (x-5, y, z-5) is
            // covered in slices x-4, x-5 and x-6. Example: panel (100, 64, 200) checks (90, 61,
            // 195) and covers x 94..96, z 194..196.
            if (world.m_8055_(BlockPos.m_274561_(x - 10, y - 3, z - 5)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 4), false);
            }
            // Side check toward +x at (x+10, y-3, z-5), covering the cube centred on (x+5, y,
            // z-5); it does not depend on the check above.
            if (world.m_8055_(BlockPos.m_274561_(x + 10, y - 3, z - 5)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 4), false);
            }
            {
               // Same increment as in the NORTH branch. Each horizontal branch carries its own
               // copy, so a change to this bookkeeping must be made in all four.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.PocketSize = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
            {
               // Same charge of cost as in the NORTH branch, read after the PocketSize write.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.Coins = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
         } else if (new Object() {
            public Direction getDirection(BlockState _bs) {
               Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
               if (_prop instanceof DirectionProperty _dp)
                  return _bs.m_61143_(_dp);
               _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
               return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
            }
         }.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.WEST) {
            // WEST swaps the roles of x and z. The far patch and the side checks sit toward +x,
            // and the panel's patch spans z-1..z+1 and y-1..y+1 in the plane x.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
            {
               if (world instanceof ServerLevel _level) {
                  StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("creraces", "dryad_box_1"));
                  if (template != null) {
                     // For WEST the anchor is (x, y-3, z-5); a panel at (100, 64, 200) anchors it
                     // at (100, 61, 195).
                     template.m_230328_(_level, BlockPos.m_274561_(x, y - 3, z - 5), BlockPos.m_274561_(x, y - 3, z - 5),
                           new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_, 3);
                  }
               }
            }
            // Far 3x3 patch in the plane x+9, spanning z-1..z+1 and y-1..y+1; that is x 109 for
            // the panel at (100, 64, 200).
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 0, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 0, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 0, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y - 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y - 1, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y - 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x + 9, y + 1, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            // The panel's own 3x3 patch in the plane x, across z and y; the first cell is the
            // panel.
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z - 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z - 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z - 1), false);
            // Side check toward -z at (x+5, y-3, z-10). It covers the cube centred on (x+5, y,
            // z-5), in slices z-4, z-5 and z-6. Panel (100, 64, 200) checks (105, 61, 190) and
            // covers x 104..106, z 194..196.
            if (world.m_8055_(BlockPos.m_274561_(x + 5, y - 3, z - 10)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z - 6), false);
            }
            // Side check toward +z at (x+5, y-3, z+10). It covers the cube centred on (x+5, y,
            // z+5), in slices z+5, z+4 and z+6.
            if (world.m_8055_(BlockPos.m_274561_(x + 5, y - 3, z + 10)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 5, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 6, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x + 4, y + 1, z + 6), false);
            }
            {
               // Same increment as in the other horizontal branches.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.PocketSize = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
            {
               // Same charge of cost; a balance of 200 Coins ends at 0.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.Coins = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
         } else if (new Object() {
            public Direction getDirection(BlockState _bs) {
               Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
               if (_prop instanceof DirectionProperty _dp)
                  return _bs.m_61143_(_dp);
               _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
               return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
            }
         }.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.EAST) {
            // EAST mirrors WEST along x. Each x offset of the WEST branch is negated, and the
            // template anchor's x offset is -10 where WEST uses 0.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
            {
               if (world instanceof ServerLevel _level) {
                  StructureTemplate template = _level.m_215082_().m_230359_(new ResourceLocation("creraces", "dryad_box_1"));
                  if (template != null) {
                     // For EAST the anchor is (x-10, y-3, z-5); a panel at (100, 64, 200) anchors
                     // it at (90, 61, 195).
                     template.m_230328_(_level, BlockPos.m_274561_(x - 10, y - 3, z - 5), BlockPos.m_274561_(x - 10, y - 3, z - 5),
                           new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false), _level.f_46441_, 3);
                  }
               }
            }
            // Far 3x3 patch in the plane x-9; that is x 91 for the panel at (100, 64, 200).
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 0, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 0, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 0, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y - 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 1, z + 0), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y - 1, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y - 1, z + 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            world.m_7731_(BlockPos.m_274561_(x - 9, y + 1, z - 1), CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get().m_49966_(), 3);
            // The panel's own 3x3 patch in the plane x, the same cells as in the WEST branch.
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 0, z - 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z + 0), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z - 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y - 1, z + 1), false);
            world.m_46961_(BlockPos.m_274561_(x + 0, y + 1, z - 1), false);
            // Side check toward -z at (x-5, y-3, z-10). It covers the cube centred on (x-5, y,
            // z-5): x-6..x-4, y-1..y+1, z-6..z-4.
            if (world.m_8055_(BlockPos.m_274561_(x - 5, y - 3, z - 10)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z - 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z - 6), false);
            }
            // Side check toward +z at (x-5, y-3, z+10). It covers the cube centred on (x-5, y,
            // z+5).
            if (world.m_8055_(BlockPos.m_274561_(x - 5, y - 3, z + 10)).m_60734_() == CreracesModBlocks.DRYAD_PETRIFIED_WOOD.get()) {
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 5), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 4), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 0, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 5, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y + 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 6, y - 1, z + 6), false);
               world.m_46961_(BlockPos.m_274561_(x - 4, y + 1, z + 6), false);
            }
            {
               // Increment, as in the other three horizontal branches.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.PocketSize = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
            {
               // Charge of cost, as in the other three horizontal branches; this is the last
               // branch that changes Coins.
               double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - cost;
               entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.Coins = _setval;
                  capability.syncPlayerVariables(entity);
               });
            }
         } else if (new Object() {
            public Direction getDirection(BlockState _bs) {
               Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
               if (_prop instanceof DirectionProperty _dp)
                  return _bs.m_61143_(_dp);
               _prop = _bs.m_60734_().m_49965_().m_61081_("axis");
               return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis ? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE) : Direction.NORTH;
            }
         }.getDirection(world.m_8055_(BlockPos.m_274561_(x, y, z))) == Direction.DOWN) {
            // DOWN plays the chime but takes a different path. It places no template, touches no
            // 3x3 patches and runs no side checks, and it leaves both PocketSize and Coins as they
            // were.
            if (world instanceof Level _level) {
               if (!_level.m_5776_()) {
                  _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1);
               } else {
                  _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundSource.NEUTRAL, 1, 1, false);
               }
            }
            // The fill runs only on a ServerLevel, through m_230957_, with a CommandSourceStack at
            // (x, y, z) built with permission level 4, an empty name and no entity, and with
            // m_81324_ applied. For a negative coordinate, Math.floor rounds down before the int
            // cast: x = -3.2 gives -4, so the x bounds become 10 and -18.
            if (world instanceof ServerLevel _level) {
               // The fill region spans x±14, y-2 to y+5 and z±14. That is 29 by 8 by 29 blocks,
               // for 6728 in the region, and only its outer shell is replaced. Coordinates are
               // floored and written as whole numbers, for example "114".
               _level.m_7654_().m_129892_().m_230957_(
                     new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                     "fill " + ((int) Math.floor(x) + 14) + " " + ((int) Math.floor(y) + 5) + " " + ((int) Math.floor(z) + 14) + " " + ((int) Math.floor(x) - 14) + " " + ((int) Math.floor(y) - 2) + " " + ((int) Math.floor(z) - 14) + " creraces:dryad_petrified_wood outline");
            }
         }
      } else {
         // Below the limit with Coins under cost, for example 199, this message is the only
         // result. It is sent only when the player's f_19853_ returns false from m_5776_, and an
         // entity that is not a Player gets nothing.
         if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
            _player.m_5661_(Component.m_237113_("You don't have enough Coins to expand! (Required: 200)"), false);
      }
   }
}
