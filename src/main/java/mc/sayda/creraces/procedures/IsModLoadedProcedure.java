/*
 * On each player login, players whose UseHints flag is set get onboarding hints. These are a
 * warning when the pehkui mod is absent, a clickable server invite when the POPUPS config is on,
 * and two lines about the /racegui and /racehints commands. execute(Entity) lets other code
 * trigger the same sequence without an event; the event argument is passed along but never read.
 * Messages arrive in the order the blocks run. Each chat send is skipped unless the entity is a
 * Player whose level fails the m_5776_ check.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IsModLoadedProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// With no capability, the default PlayerVariables decides, so every message below depends
		// on that default UseHints value.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).UseHints) {
			if (!(ModList.get().isLoaded("pehkui"))) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_(
							"Pehkui was not loaded! In most cases this means that Pehkui isn\'t installed correctly or even installed at all which will cause CreRaces to not work as intended!"),
							false);
			}
			if ((Boolean) CreracesCommonConfiguration.POPUPS.get()) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("Join the CreRaces Discord server:"), false);
				{
					Entity _ent = entity;
					// The tellraw runs at permission level 4 with the entity as its source, and it
					// targets the player by their display-name string rather than by UUID.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_()
								.m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
												_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
												_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(),
												_ent),
										("tellraw " + entity.m_5446_().getString()
												+ " {\"text\":\" §9§lhttps://invite.example/server-one\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://invite.example/server-two\"}}"));
					}
				}
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Type /racegui to hide the RaceHUD"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						Component.m_237113_(" §7Type /racehints to disable hints like these ones"), false);
		}
	}
}
