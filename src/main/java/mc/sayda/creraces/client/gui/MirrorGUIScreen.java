/*
 * Builds the client-side mirror screen over a MirrorGUIMenu, taking the world, block position (x,
 * y, z) and player from that menu. Each frame it draws a mirror panel, a side panel and whichever
 * fox images the seven MirrorGUIShow procedures approve for the player. Eight buttons each carry a
 * fixed id. A click sends that id and the position to the server in a MirrorGUIButtonMessage, and
 * also runs that message's handleButtonAction on the client. The buttons are stored in a static
 * map shared with the menu class, under keys of the form "button:<field name>".
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.MirrorGUIShow0Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow1Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow2Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow3Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow4Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow5Procedure;
import mc.sayda.creraces.procedures.MirrorGUIShow6Procedure;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MirrorGUIScreen extends AbstractContainerScreen<MirrorGUIMenu> {
	/**
	 * This is the same HashMap object as MirrorGUIMenu.guistate, so entries put here are visible
	 * through that field. Because it is static, each new screen overwrites the previous screen's
	 * entries under the same keys.
	 */
	private static final HashMap<String, Object> guistate = MirrorGUIMenu.guistate;
	private final Level world;
	/**
	 * These are copied once from the menu in the constructor, and every button click sends them to
	 * identify the block.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_select;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_0;

	/**
	 * Copies the menu's world, position and player into final fields, which the button lambdas
	 * capture later. It also sets f_97726_ and f_97727_ to 176 and 166.
	 */
	public MirrorGUIScreen(MirrorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Panels are placed as offsets from f_97735_/f_97736_: the mirror at (+96, +7) and the
		// side panel at (-48, +34). Each is drawn from a full texture of the stated size, 128x240
		// and 128x128.
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/mirror.png"));
		this.m_93133_(ms, this.f_97735_ + 96, this.f_97736_ + 7, 0, 0, 128, 240, 128, 240);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
		this.m_93133_(ms, this.f_97735_ - 48, this.f_97736_ + 34, 0, 0, 128, 128, 128, 128);

		// Each of the seven checks takes the player and draws its own image into the same 96x64
		// area at (-31, +49). That area sits 17 right and 15 down from the side panel's corner
		// (-31 - -48 = 17, 49 - 34 = 15). Nothing here makes the checks exclusive, so if several
		// pass, all are drawn, in order 0 to 6, onto that one spot.
		if (MirrorGUIShow0Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/orange_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow1Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/golden_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow2Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/white_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow3Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/black_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow4Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/red_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow5Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/blue_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}
		if (MirrorGUIShow6Procedure.execute(entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/purple_fox.png"));
			this.m_93133_(ms, this.f_97735_ -31, this.f_97736_ + 49, 0, 0, 96, 64, 96, 64);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true keeps Escape from reaching the superclass handler, while every other
			// key falls through to it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty body means the inherited version of this method does not run for this screen.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		// Each call builds new Button objects and replaces the previous ones, both in these fields
		// and in guistate.
		super.m_7856_();

		// Each button's lambda sends its id to the server first and then calls handleButtonAction
		// directly with the same id and position, so the client runs the handler as well.
		button_select = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_select"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(0, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ - 21, this.f_97736_ + 142, 72, 20).m_253136_();
		guistate.put("button:button_select", button_select);
		this.m_142416_(button_select);

		// Buttons 1 to 6 form a 3 by 2 grid of 18x20 buttons. The columns sit at x offsets 123,
		// 150 and 177 (27 apart), and the rows at y offsets 43 and 70.
		button_1 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(1, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);

		button_2 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_2"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(2, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);

		button_3 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_3"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(3, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 177, this.f_97736_ + 43, 18, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);

		button_4 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_4"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(4, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);

		button_5 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_5"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(5, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);

		button_6 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_6"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(6, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 177, this.f_97736_ + 70, 18, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);

		// button_0 sends id 7, not 0, because id 0 belongs to button_select. It sits below the
		// grid's middle column at (+150, +97).
		button_0 = Button.m_253074_(Component.m_237115_("gui.creraces.mirror_gui.button_0"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MirrorGUIButtonMessage(7, x, y, z));
			MirrorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 150, this.f_97736_ + 97, 18, 20).m_253136_();
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
	}
}
