/*
 * Builds the client screen of a debug panel for one player: it draws a fixed background, shows
 * many status values around it and offers six action buttons. The world, position and player are
 * copied from the menu object when the screen is made. The label pass calls one value procedure
 * per line on every frame, mostly with the player and a few with the world. Each button sends its
 * numeric action id to the server and also runs the same action at once on the client. Five of the
 * buttons act and draw only while ShowDebugOptionsProcedure is true for the player.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.procedures.A1CDValueProcedure;
import mc.sayda.creraces.procedures.A2CDValueProcedure;
import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.AbilitySwitchingValueProcedure;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.procedures.ButtonPosValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.DimValueProcedure;
import mc.sayda.creraces.procedures.DxPxValueProcedure;
import mc.sayda.creraces.procedures.DyPyValueProcedure;
import mc.sayda.creraces.procedures.DzPzValueProcedure;
import mc.sayda.creraces.procedures.EnergyValueProcedure;
import mc.sayda.creraces.procedures.FactionValueProcedure;
import mc.sayda.creraces.procedures.GritValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.HasPocketValueProcedure;
import mc.sayda.creraces.procedures.HasRaceValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.HumanCheckValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.ItemStacksValueProcedure;
import mc.sayda.creraces.procedures.KarmaValueProcedure;
import mc.sayda.creraces.procedures.ManaValueProcedure;
import mc.sayda.creraces.procedures.PCDValueProcedure;
import mc.sayda.creraces.procedures.PassiveStacksValueProcedure;
import mc.sayda.creraces.procedures.PocketSizeValueProcedure;
import mc.sayda.creraces.procedures.RaceAKeepValueProcedure;
import mc.sayda.creraces.procedures.RaceAToggleValueProcedure;
import mc.sayda.creraces.procedures.RaceOverlaysValueProcedure;
import mc.sayda.creraces.procedures.RaceRankingValueProcedure;
import mc.sayda.creraces.procedures.RaceStringValueProcedure;
import mc.sayda.creraces.procedures.RaceStyleValueProcedure;
import mc.sayda.creraces.procedures.RaceUpdateValueProcedure;
import mc.sayda.creraces.procedures.RageValueProcedure;
import mc.sayda.creraces.procedures.ResourceValueProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.procedures.SkillLevelValueProcedure;
import mc.sayda.creraces.procedures.SkillPointsValueProcedure;
import mc.sayda.creraces.procedures.SkillSelectValueProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;
import mc.sayda.creraces.procedures.TotalGatesValueProcedure;
import mc.sayda.creraces.procedures.TotalPocketsValueProcedure;
import mc.sayda.creraces.procedures.TrailStateValueProcedure;
import mc.sayda.creraces.procedures.TrailValueProcedure;
import mc.sayda.creraces.procedures.UseHintsValueProcedure;
import mc.sayda.creraces.procedures.WorldStateValueProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DebugMenuScreen extends AbstractContainerScreen<DebugMenuMenu> {
	/**
	 * Static map shared with DebugMenuMenu; m_7856_ stores each button here under a "button:" key,
	 * so every re-init replaces the earlier entries with the new widgets.
	 */
	private final static HashMap<String, Object> guistate = DebugMenuMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the container; it is sent unchanged in every DebugMenuButtonMessage so
	 * the handler on both sides gets the same coordinates.
	 */
	private final int x, y, z;
	final Player entity;
	Button button_cdreset;
	Button button_rankup;
	Button button_legacy;
	Button button_points;
	Button button_ptreset;
	Button button_back;

	public DebugMenuScreen(DebugMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size of 176 by 166; m_7286_ uses these same two fields as both the drawn size and
		// the texture size.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/debug_menu.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the step before super runs first so the screen's own content and widgets
		// drawn by super appear over it, and the last call runs after everything else.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// Because the drawn width and height equal the texture width and height passed after them,
		// the whole image from 0,0 maps onto the panel at 1:1, placed at the panel's top-left
		// corner.
		m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		// Switches off the state enabled just before the draw, so later drawing this frame does
		// not keep it.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes through the client player and returns true, so that key never
		// reaches the superclass handler; every other key falls through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel's top-left corner, which lets text sit
		// outside the 176-wide panel. Lines form three columns: x of -111 to -120 is left of the
		// panel, x of 6 is inside it, and x of 186 is just past its right edge. Rows step by 9
		// pixels, as in 7, 16, 25, 34. Each procedure runs on every frame this method is called,
		// so a slow procedure slows the whole screen.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.debug_menu.label_the_debug_menu"), 49, -20, -1);
		this.f_96547_.m_92883_(poseStack, ADValueProcedure.execute(entity), 186, -11, -3110134);
		this.f_96547_.m_92883_(poseStack, APValueProcedure.execute(entity), 186, -2, -11579212);
		this.f_96547_.m_92883_(poseStack, CRValueProcedure.execute(entity), 186, 34, -3318211);
		this.f_96547_.m_92883_(poseStack, AHValueProcedure.execute(entity), 186, 25, -8390151);
		this.f_96547_.m_92883_(poseStack, CoinValueProcedure.execute(entity), 186, 43, -2909170);
		this.f_96547_.m_92883_(poseStack, IsRaceValueProcedure.execute(entity), 6, 7, -12829636);
		this.f_96547_.m_92883_(poseStack, ManaValueProcedure.execute(entity), 186, 70, -14588450);
		this.f_96547_.m_92883_(poseStack, RageValueProcedure.execute(entity), 186, 79, -3268575);
		this.f_96547_.m_92883_(poseStack, EnergyValueProcedure.execute(entity), 186, 88, -1842135);
		this.f_96547_.m_92883_(poseStack, GritValueProcedure.execute(entity), 186, 97, -3355444);
		// Placed at x -63 and y 196, below the button row at y 169 to 189. The back button spans x
		// -120 to -64, so this text starts one pixel to its right.
		this.f_96547_.m_92883_(poseStack, DimValueProcedure.execute(entity), -63, 196, -6736897);
		this.f_96547_.m_92883_(poseStack, HasRaceValueProcedure.execute(entity), -111, 151, -1);
		this.f_96547_.m_92883_(poseStack, HasSubRaceValueProcedure.execute(entity), -111, 160, -1);
		this.f_96547_.m_92883_(poseStack, DxPxValueProcedure.execute(entity), 186, 115, -1);
		this.f_96547_.m_92883_(poseStack, DyPyValueProcedure.execute(entity), 186, 124, -1);
		this.f_96547_.m_92883_(poseStack, DzPzValueProcedure.execute(entity), 186, 133, -1);
		this.f_96547_.m_92883_(poseStack, RaceAToggleValueProcedure.execute(entity), 6, 25, -12829636);
		this.f_96547_.m_92883_(poseStack, RaceRankingValueProcedure.execute(entity), 6, 61, -12829636);
		this.f_96547_.m_92883_(poseStack, FactionValueProcedure.execute(entity), 6, 79, -12829636);
		this.f_96547_.m_92883_(poseStack, KarmaValueProcedure.execute(entity), 6, 52, -12829636);
		this.f_96547_.m_92883_(poseStack, ItemStacksValueProcedure.execute(entity), 6, 97, -12829636);
		this.f_96547_.m_92883_(poseStack, RaceStringValueProcedure.execute(entity), 6, 88, -12829636);
		this.f_96547_.m_92883_(poseStack, SkillPointsValueProcedure.execute(entity), 186, 52, -1);
		this.f_96547_.m_92883_(poseStack, RaceOverlaysValueProcedure.execute(entity), 6, 106, -12829636);
		this.f_96547_.m_92883_(poseStack, PassiveStacksValueProcedure.execute(entity), 6, 124, -12829636);
		this.f_96547_.m_92883_(poseStack, RaceAKeepValueProcedure.execute(entity), 6, 34, -12829636);
		this.f_96547_.m_92883_(poseStack, PCDValueProcedure.execute(entity), 6, 133, -12829636);
		this.f_96547_.m_92883_(poseStack, A1CDValueProcedure.execute(entity), 6, 142, -12829636);
		this.f_96547_.m_92883_(poseStack, A2CDValueProcedure.execute(entity), 6, 151, -12829636);
		this.f_96547_.m_92883_(poseStack, SkillLevelValueProcedure.execute(entity), 186, 151, -1);
		this.f_96547_.m_92883_(poseStack, RaceStyleValueProcedure.execute(entity), 6, 70, -12829636);
		// World-level values, unlike the player values around them; AllowA1, AllowA2 and
		// WorldState below also take the world.
		this.f_96547_.m_92883_(poseStack, TotalPocketsValueProcedure.execute(world), -111, -11, -1);
		this.f_96547_.m_92883_(poseStack, HasPocketValueProcedure.execute(entity), -111, 106, -1);
		this.f_96547_.m_92883_(poseStack, TotalGatesValueProcedure.execute(world), -111, -20, -1);
		this.f_96547_.m_92883_(poseStack, ResourceValueProcedure.execute(entity), 6, 16, -12829636);
		this.f_96547_.m_92883_(poseStack, SoulValueProcedure.execute(entity), 186, -29, -16729089);
		this.f_96547_.m_92883_(poseStack, SkillSelectValueProcedure.execute(entity), -111, 61, -1);
		this.f_96547_.m_92883_(poseStack, PocketSizeValueProcedure.execute(entity), -111, 115, -1);
		this.f_96547_.m_92883_(poseStack, TrailStateValueProcedure.execute(entity), -111, 88, -1);
		this.f_96547_.m_92883_(poseStack, TrailValueProcedure.execute(entity), -111, 79, -1);
		// Section headings sit at x -120, nine pixels left of the -111 value column, so the values
		// under them look indented.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.debug_menu.label_global"), -120, -29, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.debug_menu.label_misc"), -120, 34, -1);
		this.f_96547_.m_92883_(poseStack, ButtonPosValueProcedure.execute(entity), -111, 52, -1);
		this.f_96547_.m_92883_(poseStack, UseHintsValueProcedure.execute(entity), -111, 43, -1);
		this.f_96547_.m_92883_(poseStack, HumanCheckValueProcedure.execute(entity), -111, 142, -1);
		this.f_96547_.m_92883_(poseStack, RaceUpdateValueProcedure.execute(entity), -111, 133, -1);
		this.f_96547_.m_92883_(poseStack, AllowA1ValueProcedure.execute(world), -111, -2, -1);
		this.f_96547_.m_92883_(poseStack, AllowA2ValueProcedure.execute(world), -111, 7, -1);
		this.f_96547_.m_92883_(poseStack, WorldStateValueProcedure.execute(world), -111, 16, -1);
		this.f_96547_.m_92883_(poseStack, HPValueProcedure.execute(entity), 186, 7, -14839719);
		this.f_96547_.m_92883_(poseStack, ATValueProcedure.execute(entity), 186, 16, -7929856);
		this.f_96547_.m_92883_(poseStack, AbilitySwitchingValueProcedure.execute(entity), 186, 160, -1);
	}

	@Override
	public void m_7856_() {
		// Super runs first because it sets the panel origin fields that every button position
		// below is added to; button placement is therefore recomputed on each init, for example
		// after a window resize.
		super.m_7856_();
		// Action id 0. The click does nothing unless ShowDebugOptionsProcedure is true, so a
		// hidden button that still gets a click has no effect. Sending the message and then
		// calling handleButtonAction directly runs the action on the server and on this client.
		button_cdreset = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_cdreset"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// The x, y and z sent here are the fields copied from the container in the
				// constructor, not mouse or widget coordinates.
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(0, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 122, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				// The render override draws the button only while the same check passes, so the
				// widget stays registered but invisible when it fails.
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		guistate.put("button:button_cdreset", button_cdreset);
		this.m_142416_(button_cdreset);
		// Action id 1, with the same visibility check before sending and before the local call.
		button_rankup = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_rankup"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(1, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 176, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		guistate.put("button:button_rankup", button_rankup);
		this.m_142416_(button_rankup);
		// Action id 2; this is the wider 54-pixel button in the row.
		button_legacy = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_legacy"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(2, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 169, 54, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		guistate.put("button:button_legacy", button_legacy);
		this.m_142416_(button_legacy);
		// Action id 3, placed at x -49 to the left of the panel, matching the outer label column.
		button_points = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_points"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(3, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).m_252987_(this.f_97735_ + -49, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		guistate.put("button:button_points", button_points);
		this.m_142416_(button_points);
		// Action id 4, the only gated button that starts inside the panel's left edge.
		button_ptreset = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_ptreset"), e -> {
			if (ShowDebugOptionsProcedure.execute(entity)) {
				CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(4, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 169, 45, 20).build(builder -> new Button(builder) {
			@Override
			public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
				if (ShowDebugOptionsProcedure.execute(entity))
					super.m_86412_(ms, gx, gy, ticks);
			}
		});
		guistate.put("button:button_ptreset", button_ptreset);
		this.m_142416_(button_ptreset);
		// Action id 5 has no ShowDebugOptionsProcedure check, so it always sends and always runs
		// the local action; it is the only button usable when debug options are off.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.debug_menu.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(5, x, y, z));
			DebugMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 56, 20).m_253136_();
		// Registered in the shared map and added as a widget like the other five; without the add
		// call it would be neither drawn nor clickable.
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
