/*
 * Builds a client screen over a CrystalRoseShopGUIMenu that draws two textures, fixed text lines
 * including a cost label, the player's value from CoinsValueProcedure, and three buttons. The
 * menu's world, x, y, z and player are copied in the constructor and reused for drawing and
 * clicks. A click sends a CrystalRoseShopGUIButtonMessage with index 0, 1 or 2 and the coordinates
 * to the server through CreracesMod.PACKET_HANDLER, then calls handleButtonAction locally with the
 * same values. Buttons are also stored in the static guistate map that the menu class exposes.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CrystalRoseShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.CrystalRoseShopGUIMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CrystalRoseShopGUIScreen extends AbstractContainerScreen<CrystalRoseShopGUIMenu> {
    /**
     * The same static map object as CrystalRoseShopGUIMenu.guistate, not a copy, so button puts
     * made here are visible through the menu class and are overwritten by any later instance.
     */
    private static final HashMap<String, Object> guistate = CrystalRoseShopGUIMenu.guistate;
    private final Level world;
    /**
     * Copied from the container; they are forwarded as they are in each button message and local
     * handler call.
     */
    private final int x, y, z;
    /**
     * The player used both for the coin value read and as the subject of handleButtonAction.
     */
    private final Player entity;

    Button button_next;
    Button button_prev;
    Button button_buy;

    public CrystalRoseShopGUIScreen(CrystalRoseShopGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // These match the 176 by 166 panel blit in m_7286_.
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
        this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
        // Drawn 39 pixels right of the panel origin and 26 above it, this 128 by 128 image
        // overhangs the top edge, and the label rows at negative y sit inside it.
        this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ -26, 0, 0, 128, 128, 128, 128);

        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here and returns true without reaching super; all other keys are
        // passed on unchanged.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }
    
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {

		// The cost label at x 44 and the live coin value at x 105 share row 62, so the fixed cost
		// text and the player's current value appear side by side.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_cost_600"), (int) 44, (int) 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_name"), (int) 51, (int) -11, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_stats"), (int) 51, (int) 16, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_crystal_rose"), (int) 51, (int) -2, -3355444);
		// The two stat rows at y 25 and 34 use their own colours, -11579212 and -8390151, unlike
		// the -3355444 item name row.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_15_ap"), (int) 51, (int) 25, -11579212);
		// Recomputed from entity on every call, so the number reflects the procedure's current
		// result rather than a value cached when the screen opened.
		this.f_96547_.m_92883_(poseStack, CoinsValueProcedure.execute(entity), (int) 105, (int) 62, -12829636);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.crystal_rose_shop_gui.label_35_ah"), (int) 51, (int) 34, -8390151);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();

		// Index 0, top slot at y + 7. Like the other buttons it sends the message to the server
		// first and then runs the local handler with identical arguments, so both sides must give
		// each index the same meaning.
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(0, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);

		// Index 1 goes in the bottom slot at y + 52, even though it is created second.
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(1, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);

		// Index 2 goes in the middle slot at y + 29, so the vertical order is 0, 2, 1. Each method
		// run replaces all three fields and map entries with new buttons positioned from the
		// current f_97735_ and f_97736_.
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.crystal_rose_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new CrystalRoseShopGUIButtonMessage(2, x, y, z));
			CrystalRoseShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
