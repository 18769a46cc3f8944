/*
 * Client screen for a RaceDryadGUIMenu that layers fixed and conditionally shown textures around
 * its panel, writes translated label rows and builds four image buttons. The constructor copies
 * world, position and player from the menu and fixes the panel size at 176 by 166. m_7286_ paints
 * images in call order, with ShowDryadProcedure, ShowCloseProcedure, ShowChristmasProcedure and
 * ShowCensorBarProcedure deciding which optional layers appear, while m_7027_ writes the labels.
 * Each button press sends a RaceDryadGUIButtonMessage with its id and the menu position to the
 * server and also runs handleButtonAction on this side, and every button is stored in the guistate
 * map shared with the menu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceDryadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDryadProcedure;
import mc.sayda.creraces.procedures.ShowCensorBarProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDryadProcedure;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceDryadGUIScreen extends AbstractContainerScreen<RaceDryadGUIMenu> {
    /**
     * Static alias of the menu's map, so the button entries put here are visible through
     * RaceDryadGUIMenu.guistate and are shared by every instance of this screen.
     */
    private final static HashMap<String, Object> guistate = mc.sayda.creraces.world.inventory.RaceDryadGUIMenu.guistate;
    private final Level world;
    /**
     * Copied once from the container and forwarded unchanged in every RaceDryadGUIButtonMessage
     * and handleButtonAction call.
     */
    private final int x, y, z;
    private final Player entity;
    /**
     * These four fields stay null until m_7856_ runs and are reassigned with new buttons each time
     * it runs.
     */
    ImageButton imagebutton_big_arrow_left;
    ImageButton imagebutton_big_arrow_right;
    ImageButton imagebutton_traits_button;
    ImageButton imagebutton_info_button;

    /**
     * World, position and player come straight from the container, so the button handlers act on
     * the same values the menu was opened with.
     */
    public RaceDryadGUIScreen(RaceDryadGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Sets the panel to 176 by 166; most textures below are placed at offsets outside that
        // area, such as the border that starts 25 left and 47 above it.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    /**
     * The three calls keep a fixed order: m_7333_ first, then the superclass with the same
     * arguments, then m_7025_ with the mouse position.
     */
    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    /**
     * Images are painted in call order, so each later texture overlaps earlier ones where they
     * meet; every position is an offset from f_97735_ and f_97736_, for example with f_97735_ =
     * 100 and f_97736_ = 50 the border lands at 75, 3.
     */
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_earth2_bg.png"));
        this.m_93133_(ms, this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220, 181, 220);
        // The splash and the dryad_text image depend on the same ShowDryadProcedure check, which
        // is evaluated separately for each.
        if (ShowDryadProcedure.execute()) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dryad_splash.png"));
            this.m_93133_(ms, this.f_97735_ - 15, this.f_97736_ - 3, 0, 0, 200, 179, 200, 179);
        }
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_border.png"));
        this.m_93133_(ms, this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264, 225, 264);
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/selection_title.png"));
        this.m_93133_(ms, this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188, 60);
        // Drawn after the border and title so it lies over them at offset 48, -35.
        if (ShowDryadProcedure.execute()) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/dryad_text.png"));
            this.m_93133_(ms, this.f_97735_ + 48, this.f_97736_ - 35, 0, 0, 74, 21, 74, 21);
        }
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/difficulty_3.png"));
        this.m_93133_(ms, this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93, 12);
        // Three crystal icons share x offset -142 and sit at y -2, 61 and 115, the same y values
        // where the three label groups in m_7027_ begin.
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
        this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 115, 0, 0, 16, 16, 16, 16);
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
        this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16, 16);
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/crystal_cyan.png"));
        this.m_93133_(ms, this.f_97735_ - 142, this.f_97736_ + 61, 0, 0, 16, 16, 16, 16);
        // ShowCloseProcedure.execute(entity) is called again for each of the eight wheel layers,
        // so they all appear only while it returns true on that call.
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_bg.png"));
            this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
        }
        // The first three wheel layers are 150 square at offset 183, -31.
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_border.png"));
            this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"));
            this.m_93133_(ms, this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150, 150);
        }
        // The remaining wheel layers are 100 square and placed 26 right and 28 down from the
        // larger wheel layers, stacking on the same spot in the order given.
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_cc_2.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        if (ShowCloseProcedure.execute(entity)) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/wheel_gui_toughness_2.png"));
            this.m_93133_(ms, this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100, 100);
        }
        // Optional overlays come last so they sit on top of everything drawn before them.
        if (ShowChristmasProcedure.execute()) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/christmas_decoration.png"));
            this.m_93133_(ms, this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151, 42);
        }
        if (ShowCensorBarProcedure.execute()) {
            RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/censor_bar.png"));
            this.m_93133_(ms, this.f_97735_ + 56, this.f_97736_ + 59, 0, 0, 58, 18, 58, 18);
        }
        // Closes the drawing sequence after the last texture; it pairs with the m_69478_ and
        // m_69453_ calls made before the first one.
        RenderSystem.m_69461_();
    }

    /**
     * For key code 256 it calls m_6915_ on the player held by f_96541_ and returns true, so the
     * superclass never sees that key; every other key is passed to the superclass unchanged.
     */
    @Override
    public boolean m_7933_(int key, int b, int c) {
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    /**
     * Coordinates here carry no f_97735_ or f_97736_ term, unlike m_7286_. Rows step 9 pixels
     * apart, the first group running from y -2 to 43 and the others from 61 to 97 and 115 to 160,
     * all at x -124, 18 to the right of the crystal icons.
     */
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_page_counter"), 75, 205, -1);
        // Rows ending _1 share one value as last argument, rows ending _2 and _3 share another,
        // and the page counter uses -1.
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_1"), -124, -2, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_1"), -124, 7, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_1"), -124, 16, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_1"), -124, 25, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_2"), -124, 61, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_2"), -124, 70, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_2"), -124, 79, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_2"), -124, 88, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row1_3"), -124, 115, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row2_3"), -124, 124, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row3_3"), -124, 133, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row4_3"), -124, 142, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_3"), -124, 151, -52429);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_3"), -124, 160, -52429);
        // Rows 5 and 6 of the first group and row 5 of the second are listed last, but their y
        // values, 34, 43 and 97, continue the 9 pixel steps of their groups.
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_1"), -124, 34, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row6_1"), -124, 43, -13369549);
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.creraces.race_dryad_gui.label_row5_2"), -124, 97, -52429);
    }

    /**
     * The superclass call must come first; each button is then built, put into guistate and passed
     * to m_142416_. Repeated calls replace the guistate entries because the keys are the same.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();
        // The 86 by 48 arrow sits below the panel at -24, 184; its texture is 96 tall, twice the
        // button height, with 48 as the second-image offset. Id 0 goes to the server message and
        // to the local handleButtonAction.
        imagebutton_big_arrow_left = new ImageButton(this.f_97735_ - 24, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_left.png"), 86, 96, e -> {
            CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(0, x, y, z));
            RaceDryadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
        });
        guistate.put("button:imagebutton_big_arrow_left", imagebutton_big_arrow_left);
        this.m_142416_(imagebutton_big_arrow_left);
        // Same layout as the left arrow, mirrored to x offset 113, with id 1.
        imagebutton_big_arrow_right = new ImageButton(this.f_97735_ + 113, this.f_97736_ + 184, 86, 48, 0, 0, 48, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_big_arrow_right.png"), 86, 96, e -> {
            CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(1, x, y, z));
            RaceDryadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
        });
        guistate.put("button:imagebutton_big_arrow_right", imagebutton_big_arrow_right);
        this.m_142416_(imagebutton_big_arrow_right);
        // Id 2 is sent only when ShowDryadProcedure.execute() is true at the moment of the click,
        // so a hidden button still ignores presses.
        imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
            if (ShowDryadProcedure.execute()) {
                CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(2, x, y, z));
                RaceDryadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
            }
        }) {
            // Skips the superclass call while ShowDryadProcedure.execute() is false, using the
            // same check as the click handler.
            @Override
            public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
                if (ShowDryadProcedure.execute()) {
                    super.m_86412_(ms, gx, gy, ticks);
                }
            }
        };
        guistate.put("button:imagebutton_traits_button", imagebutton_traits_button);
        this.m_142416_(imagebutton_traits_button);
        // Id 3 is sent only when AllowSelectDryadProcedure.execute(entity) is true at click time;
        // its width of 49 differs from the 48 of the traits button.
        imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20, new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
            if (AllowSelectDryadProcedure.execute(entity)) {
                CreracesMod.PACKET_HANDLER.sendToServer(new RaceDryadGUIButtonMessage(3, x, y, z));
                RaceDryadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
            }
        }) {
            // Skips the superclass call unless AllowSelectDryadProcedure.execute(entity) is true,
            // matching the check in the click handler.
            @Override
            public void m_86412_(PoseStack ms, int gx, int gy, float ticks) {
                if (AllowSelectDryadProcedure.execute(entity)) {
                    super.m_86412_(ms, gx, gy, ticks);
                }
            }
        };
        guistate.put("button:imagebutton_info_button", imagebutton_info_button);
        this.m_142416_(imagebutton_info_button);
    }
}
