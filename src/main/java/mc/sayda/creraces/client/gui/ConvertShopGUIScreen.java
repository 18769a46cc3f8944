/*
 * Builds a client screen over a ConvertShopGUIMenu that draws two textures, a set of fixed text
 * lines, the player's values from CoinsValueProcedure and SkillValueProcedure, and three buttons.
 * The constructor copies the menu's world, x, y, z and player once, and every later draw and click
 * reads those copies. A click sends a ConvertShopGUIButtonMessage with an index of 0, 1 or 2 and
 * the coordinates through CreracesMod.PACKET_HANDLER, then runs that message's handleButtonAction
 * locally with the same arguments. Each button is also stored in the static guistate map shared
 * with the menu class.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ConvertShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.procedures.SkillValueProcedure;
import mc.sayda.creraces.world.inventory.ConvertShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ConvertShopGUIScreen extends AbstractContainerScreen<ConvertShopGUIMenu> {
    /**
     * This is the menu class's own static map object, so entries added in m_7856_ are visible
     * through ConvertShopGUIMenu.guistate, and every screen opened later writes to the same keys.
     */
    private static final HashMap<String, Object> guistate = ConvertShopGUIMenu.guistate;
    private final Level world;
    /**
     * These are copied from the container and passed unchanged in every button message and local
     * handler call.
     */
    private final int x, y, z;
    /**
     * The player whose values the labels show, and the one passed to handleButtonAction on each
     * click.
     */
    private final Player entity;

    Button button_type;
    Button button_back;
    Button button_cvt;

    public ConvertShopGUIScreen(ConvertShopGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // 176 by 166 is the same size as the item_shop_gui.png blit in m_7286_, so the panel
        // texture fills exactly this area.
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
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
        // The source region starts at 0,0 and the texture size equals the drawn size, so the image
        // is drawn one to one.
        this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
        // The second 128 by 128 image sits 39 pixels right of the panel origin and 26 above it, so
        // it overhangs the top edge; the label rows at y -11 and -2 in m_7027_ fall inside this
        // overhang.
        this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ -26, 0, 0, 128, 128, 128, 128);

        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here: the call on f_96541_.f_91074_ runs and true is returned,
        // so the superclass never receives that key. Every other key goes to super.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }
    
    @Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		// The text column at x 51 starts 12 pixels inside the overhanging image, because 51 - 39 =
		// 12. Rows run from y -11 to 34.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.convert_shop_gui.label_conversion_type"), (int) 51, (int) -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.convert_shop_gui.label_stats"), (int) 51, (int) 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.convert_shop_gui.label_convert_200_coins"), (int) 51, (int) 25, -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.convert_shop_gui.label_skillpoints"), (int) 51, (int) -2, -3355444);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.convert_shop_gui.label_to_100_skillpoints"), (int) 51, (int) 34, -3355444);
		// Both values are recomputed from entity on every call, so they show whatever the
		// procedures return at draw time. They sit side by side on row 62, at x 44 and x 105.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), (int) 44, (int) 62, -12829636);
		this.f_96547_.m_92883_(poseStack, SkillValueProcedure.execute(entity), (int) 105, (int) 62, -12829636);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Each run of this method rebuilds all three buttons from the current f_97735_ and
		// f_97736_, replacing the fields and their guistate entries. Index 0 goes to the server
		// first and is then handled locally, so both sides must map the same index to the same
		// action.
		button_type = Button.m_253074_(Component.m_237115_("gui.creraces.convert_shop_gui.button_type"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(0, x, y, z));
			ConvertShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		// Keys are "button:" followed by the field name.
		guistate.put("button:button_type", button_type);
		this.m_142416_(button_type);

		// Index 1 is created second but placed lowest, at y + 52.
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.convert_shop_gui.button_back"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(1, x, y, z));
			ConvertShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);

		// Index 2 sits between the others at y + 29. From top to bottom the order is 0, 2, 1: the
		// 20 pixel buttons span 7–27, 29–49 and 52–72, which leaves gaps of 2 and 3 pixels.
		button_cvt = Button.m_253074_(Component.m_237115_("gui.creraces.convert_shop_gui.button_cvt"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ConvertShopGUIButtonMessage(2, x, y, z));
			ConvertShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_cvt", button_cvt);
		this.m_142416_(button_cvt);
	}
}
