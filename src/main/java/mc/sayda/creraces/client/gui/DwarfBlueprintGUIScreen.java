/*
 * Draws a two-tablet blueprint screen on the client. The left tablet holds a column of six
 * buttons, and the right tablet shows eight small icons ringed around one big icon, with a title
 * above each tablet. Four of the buttons send their id and the menu's x, y, z to the server, then
 * run the same id through the message's local handler. The two empty buttons carry no action.
 * Every button is also stored in the menu's shared state map.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.DwarfBlueprintGUIButtonMessage;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DwarfBlueprintGUIScreen extends AbstractContainerScreen<DwarfBlueprintGUIMenu> {
	/**
	 * This map belongs to the menu class. Each init re-puts every button under a "button:<name>"
	 * key, overwriting whatever an earlier init stored there.
	 */
	private final static HashMap<String, Object> guistate = DwarfBlueprintGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_monolith;
	Button button_exit;
	Button button_landmine;
	Button button_empty1;
	Button button_empty2;

	public DwarfBlueprintGUIScreen(DwarfBlueprintGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 176 by 166, but the draws and buttons below use offsets from the panel
		// origin, many of them negative, so the tablets spill outside this area.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The first call paints under everything super draws, and the last runs after it, so that
	 * output lies on top of the slots and labels.
	 */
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
		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		// The two 151-wide tablets overlap. The left spans x -39 to 112 and the right spans 60 to
		// 211, so the right one, drawn second, covers 52 pixels of the left.
		this.m_93133_(ms, this.f_97735_ + -39, this.f_97736_ + -20, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/stone_tablet.png"));
		this.m_93133_(ms, this.f_97735_ + 60, this.f_97736_ + -20, 0, 0, 151, 200, 151, 200);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		// The eight small icons form a ring around the big one at (123, 52). The straight
		// neighbours at (123, 7), (168, 52), (123, 97) and (78, 52) sit 45 away, and the diagonal
		// ones sit 36 away on each axis.
		this.m_93133_(ms, this.f_97735_ + 87, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 159, this.f_97736_ + 16, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 7, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 168, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 159, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 97, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 87, this.f_97736_ + 88, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_small.png"));
		this.m_93133_(ms, this.f_97735_ + 78, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/achievement_big.png"));
		// The big icon is drawn after the ring, so it is painted over any small icon it touches.
		this.m_93133_(ms, this.f_97735_ + 123, this.f_97736_ + 52, 0, 0, 26, 26, 26, 26);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 runs the client player's call and returns true, so super never sees that
		// key. All other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Both titles sit above the panel's top edge, at y -9 and y -11, one over each tablet.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_blueprints"), -14, -9, -16777216);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.dwarf_blueprint_gui.label_the_crafting_space"), 87, -11, -16777216);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// This handler is empty, so clicking it sends nothing, and no id 0 is ever sent. All six
		// buttons are 81 by 20 at x offset -30.
		button_empty = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty"), e -> {
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 7, 81, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		button_monolith = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_monolith"), e -> {
			// The server receives the id first, then the client runs the same id locally. The ids
			// in use are 1 for monolith, 2 for exit, 3 for landmine and 4 for empty1.
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(1, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 34, 81, 20).m_253136_();
		guistate.put("button:button_monolith", button_monolith);
		this.m_142416_(button_monolith);
		// Buttons step 27 pixels down the tablet (7, 34, 61, 88, 115) in creation order, except
		// exit. It is created third but placed at 151, 36 below the last slot.
		button_exit = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_exit"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(2, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 151, 81, 20).m_253136_();
		guistate.put("button:button_exit", button_exit);
		this.m_142416_(button_exit);
		button_landmine = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_landmine"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(3, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 61, 81, 20).m_253136_();
		guistate.put("button:button_landmine", button_landmine);
		this.m_142416_(button_landmine);
		button_empty1 = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty1"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new DwarfBlueprintGUIButtonMessage(4, x, y, z));
			DwarfBlueprintGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 88, 81, 20).m_253136_();
		guistate.put("button:button_empty1", button_empty1);
		this.m_142416_(button_empty1);
		// Like button_empty, this has no action. It fills the slot at 115 between empty1 and exit.
		button_empty2 = Button.m_253074_(Component.m_237115_("gui.creraces.dwarf_blueprint_gui.button_empty2"), e -> {
		}).m_252987_(this.f_97735_ + -30, this.f_97736_ + 115, 81, 20).m_253136_();
		guistate.put("button:button_empty2", button_empty2);
		this.m_142416_(button_empty2);
	}
}
