/*
 * Clears race-related attribute modifiers from whichever entity the command's "target" argument
 * names. For each attribute, the method resolves that argument again through an anonymous helper,
 * casts the result to LivingEntity, looks up the attribute with m_21051_ and passes a fixed UUID
 * to m_22127_. Removal goes by UUID alone, so a modifier is cleared only if its UUID equals the
 * literal used here. The steps are independent and share nothing but the command context.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Strips a fixed set of attribute entries, each keyed by a hard-coded UUID, from the command's
 * "target" entity.
 */
public class ResetRaceAttributesProcedure {
	/**
	 * The entity parameter only acts as a gate. A null value ends the call before any lookup;
	 * otherwise it is never touched, so a caller who runs the command on someone else keeps their
	 * own attributes.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		((LivingEntity) new Object() {
			// This anonymous object exists only to catch the checked CommandSyntaxException, so
			// the lookup can sit inside one expression; every block below repeats the same helper
			// unchanged.
			public Entity getEntity() {
				try {
					// The name "target" is looked up in the context by string, so renaming the
					// command argument means renaming it in all twenty-one helpers.
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					// A failed lookup prints the trace and returns null instead of rethrowing, so
					// no syntax error reaches the command source from this point.
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) ForgeMod.BLOCK_REACH.get()).m_22127_(UUID.fromString("d790d63c-7d7e-4c89-bf29-59674732d0fa"));
		((LivingEntity) new Object() {
			// Each block pairs one attribute with its own UUID. The two reach attributes come from
			// ForgeMod and are fetched through get() and cast, while the vanilla ones are static
			// fields of Attributes.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) ForgeMod.ENTITY_REACH.get()).m_22127_(UUID.fromString("d95127ef-6034-4767-a4cd-79581f9b4adb"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22276_).m_22127_(UUID.fromString("9e06ba5f-16f0-41d0-a23b-7f75a81323d2"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22286_).m_22127_(UUID.fromString("9c028371-8336-4a10-9eff-48561a2ea1d7"));
		((LivingEntity) new Object() {
			// SWIM_SPEED is another ForgeMod entry. If its UUID were changed here but not where
			// the modifier is added, the old modifier would stay on the entity.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) ForgeMod.SWIM_SPEED.get()).m_22127_(UUID.fromString("76998202-481e-44b3-be36-d2d4b76eaabe"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22279_).m_22127_(UUID.fromString("cbf66cb5-1bbd-49c0-b7e5-528ea2222986"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22281_).m_22127_(UUID.fromString("f3e8d695-6587-412d-bf5f-8ca50030d811"));
		((LivingEntity) new Object() {
			// Order does not matter between blocks, because each removal only touches its own UUID
			// on its own attribute, so blocks can be reordered or dropped individually.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22285_).m_22127_(UUID.fromString("ec9cc82a-eecb-4479-ad71-24afaa78e78c"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22284_).m_22127_(UUID.fromString("4ad26958-92c6-4e30-adc6-a4a5e9bdfe23"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22283_).m_22127_(UUID.fromString("a94fbcc4-88fd-4b52-9f5b-8cb871f9b6c1"));
		((LivingEntity) new Object() {
			// This helper and the next both feed HEIGHT, each with a different UUID. Since
			// m_22127_ matches one UUID per call, both removals are needed to clear two separately
			// keyed entries.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.HEIGHT.get()).m_22127_(UUID.fromString("634807d1-3dba-46b7-8db7-643cc0df9256"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.HEIGHT.get()).m_22127_(UUID.fromString("d4a55b4f-381c-4d97-9b51-1f0ce8fc8686"));
		((LivingEntity) new Object() {
			// WIDTH is handled the same way as HEIGHT, under two UUIDs across this block and the
			// next.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.WIDTH.get()).m_22127_(UUID.fromString("85005b2f-b62f-4311-8113-5a5e86cfff06"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.WIDTH.get()).m_22127_(UUID.fromString("5b35949d-2a6c-49c8-ae96-fa6d90a6a16c"));
		((LivingEntity) new Object() {
			// DEFENSE, MININGSPEED, FALLSPEED and JUMPHEIGHT come from CreracesModAttributes and,
			// like the ForgeMod entries, are resolved with get() at call time and cast to
			// Attribute.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.DEFENSE.get()).m_22127_(UUID.fromString("36e0f034-dedc-4c12-a243-b4e66cfa5731"));
		((LivingEntity) new Object() {
			// f_22282_ sits between the custom entries but is a field of Attributes, so it needs
			// no get() or cast.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_(Attributes.f_22282_).m_22127_(UUID.fromString("7fa10916-9fa1-41a3-a181-d851426db785"));
		((LivingEntity) new Object() {
			// MININGSPEED and FALLSPEED each carry a single UUID, unlike HEIGHT and WIDTH.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.MININGSPEED.get()).m_22127_(UUID.fromString("eab6e3e5-fda7-4a6d-a2b9-abc7dde7166d"));
		((LivingEntity) new Object() {
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.FALLSPEED.get()).m_22127_(UUID.fromString("e3c35a04-7781-4fca-bb41-f11d8ca7f526"));
		((LivingEntity) new Object() {
			// JUMPHEIGHT is the last unconditional removal. Step height follows and, unlike the
			// rest, is found by registry name rather than through a held reference.
			public Entity getEntity() {
				try {
					return EntityArgument.m_91452_(arguments, "target");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
					return null;
				}
			}
		}.getEntity()).m_21051_((Attribute) CreracesModAttributes.JUMPHEIGHT.get()).m_22127_(UUID.fromString("f756d5a1-450a-4bc5-8699-03b3b31937d6"));
		// Step height is looked up by registry name, and the namespace depends on the loader:
		// "forge" when that mod id is loaded, "neoforge" otherwise. Both branches use the same
		// UUID.
		if (ModList.get().isLoaded("forge")) {
			((LivingEntity) new Object() { public Entity getEntity() { try { return EntityArgument.m_91452_(arguments, "target"); } catch (CommandSyntaxException e) { e.printStackTrace(); return null; } } }.getEntity()).m_21051_((Attribute) ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge:step_height"))).m_22127_(UUID.fromString("f9245cbb-3298-471f-a08a-4a4a3650cc37"));
		} else {
			((LivingEntity) new Object() { public Entity getEntity() { try { return EntityArgument.m_91452_(arguments, "target"); } catch (CommandSyntaxException e) { e.printStackTrace(); return null; } } }.getEntity()).m_21051_((Attribute) ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("neoforge:step_height"))).m_22127_(UUID.fromString("f9245cbb-3298-471f-a08a-4a4a3650cc37"));
		}
	}
}
