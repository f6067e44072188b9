/*
 * Builds the settings screen, which edits the shared AutoMining.options directly and saves it when
 * the screen goes away. The widget set depends on the current mode: simple shows only the mode
 * button and a done button; normal shows five sliders and two columns of toggles; nuke shows three
 * sliders and drops the two right-column widgets that normal adds. The mode button changes the
 * setting, clears every widget and runs the layout again, so the screen matches the new mode. Both
 * close paths call AutoMining.saveConfig.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.CircleButton;
import com.valnenia.automining.SettingMenu.widgets.MiningOption;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import com.valnenia.automining.SettingMenu.widgets.ShapeButton;
import com.valnenia.automining.SettingMenu.widgets.SliderOptions;
import com.valnenia.automining.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class SettingScreen extends Screen {

    /**
     * Slider order here is the row order on screen in normal mode.
     */
    private static final MiningOption[] DEFAULT_OPTION_SCREEN_OPTIONS = new MiningOption[]{
            SliderOptions.MINING_RANGE,
            SliderOptions.MINING_DISTANCE,
            SliderOptions.KEEP_FOOD,
            SliderOptions.MINING_SPEED,
            SliderOptions.ATTACK_SPEED};

    /**
     * Nuke mode keeps only the food, speed and attack-speed sliders.
     */
    private static final MiningOption[] NUKER_OPTION_SCREEN_OPTIONS = new MiningOption[]{
            SliderOptions.KEEP_FOOD,
            SliderOptions.MINING_SPEED,
            SliderOptions.ATTACK_SPEED};

    /**
     * Stores the given Config in the static AutoMining.options rather than in a field, so the
     * screen and every other reader share that one object; passing a different Config replaces the
     * global one.
     */
    public SettingScreen(Config options) {
        super(Component.m_237115_("automining.menu"));
        AutoMining.options = options;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // buttonID is a row index. Rows are 24 px apart, starting at a sixth of the height. For
        // example, with height 240, row 2 sits at 40 + 48 = 88.
        int buttonID = 0;
        // Local width reused for each group: 200 for single buttons, 424 for sliders, then 200
        // again for the two columns.
        int widgetwidth = 200;

        // Create a new button in the center of the Screen.
        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.mode").m_7220_(Component.m_237113_(AutoMining.options.mode().toString())),
                button -> {
                    // Update button when it is clicked.
                    if (AutoMining.options.mode() == Modes.simple)
                        AutoMining.options.setMode(Modes.normal);
                    else if (AutoMining.options.mode() == Modes.normal) {
                        System.out.println("Check");
                        Minecraft mc = Minecraft.m_91087_();
                        System.out.println(Screen.m_96638_());
                        System.out.println(mc.m_257720_());
                        // From normal, nuke is reached only when both Screen.m_96638_() and
                        // mc.m_257720_() return true; otherwise the cycle wraps to simple. Nuke
                        // always goes back to simple.
                        if (Screen.m_96638_() && mc.m_257720_())
                            AutoMining.options.setMode(Modes.nuke);
                        else
                            AutoMining.options.setMode(Modes.simple);
                    } else
                        AutoMining.options.setMode(Modes.simple);

                    // The rebuild just below creates a fresh mode button labelled with the mode
                    // name, so this label is replaced straight away.
                    button.m_93666_(Component.m_237115_("automining.options.mode").m_7220_(Util.booleanTextComponent(AutoMining.options.mode() == Modes.simple)));

                    // init runs again so the widget set matches the new mode.
                    this.m_169413_();
                    this.m_7856_();

                })
                .m_253046_(widgetwidth, 20).m_252794_((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID += 1;

        // Simple mode shows only the mode button and a done button on row 1, and returns before
        // any slider or toggle is added.
        if (AutoMining.options.mode() == Modes.simple) {
            this.m_142416_(Button.m_253074_(
                    CommonComponents.f_130655_,
                    (button) -> this.m_7379_())
                    .m_253046_(widgetwidth, 20).m_252794_((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
            return;
        }


        // Sliders get a wider 424 px span, centred the same way as the mode button.
        widgetwidth = 424;
        if (AutoMining.options.mode() == Modes.normal) {
            for (MiningOption option : DEFAULT_OPTION_SCREEN_OPTIONS) {
                int x = (this.f_96543_ - widgetwidth) / 2;
                // Same 24 px row pitch as the buttons, because buttonID * 20 * 6 / 5 equals 24 *
                // buttonID (120 divides by 5 exactly); for buttonID 3 that is 60 * 6 / 5 = 72.
                int y = this.f_96544_ / 6 + buttonID * 20 * 6 / 5;
                this.m_142416_(option.createButton(AutoMining.options, x, y, widgetwidth));
                buttonID++;
            }
        }

        // Nuke is only reachable within a session, because loadConfig turns a stored nuke back
        // into normal.
        if (AutoMining.options.mode() == Modes.nuke) {
            for (MiningOption option : NUKER_OPTION_SCREEN_OPTIONS) {
                int x = (this.f_96543_ - widgetwidth) / 2;
                int y = this.f_96544_ / 6 + buttonID * 20 * 6 / 5;
                this.m_142416_(option.createButton(AutoMining.options, x, y, widgetwidth));
                buttonID++;
            }
        }

        // Left column
        int columnStartButtonID = buttonID;

        // Both columns start on the row after the last slider. columnStartButtonID lets the right
        // column restart there.
        widgetwidth = 200;
        // The left column ends 12 px left of centre and the right column starts 12 px right of it,
        // leaving a 24 px gap; with width 480 the columns span 28 to 228 and 252 to 452.
        int xPos = this.f_96543_ / 2 - (widgetwidth + 12);
        AbstractButton but = new ShapeButton(xPos, this.f_96544_ / 6 + 24 * buttonID, widgetwidth, 20, AutoMining.options.getShape());
        this.m_142416_(but);
        buttonID++;

        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.savetool").m_7220_(Util.booleanTextComponent(AutoMining.options.isSave_tool())),
                button -> {
                    // Each toggle flips its setting on the shared options and then relabels the
                    // button itself, because these changes do not rebuild the widgets.
                    AutoMining.options.setSave_tool(!AutoMining.options.isSave_tool());
                    button.m_93666_(Component.m_237115_("automining.options.savetool").m_7220_(Util.booleanTextComponent(AutoMining.options.isSave_tool())));
                })
                .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID++;

        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.switchTool").m_7220_(Util.booleanTextComponent(AutoMining.options.isSwitchTool())),
                button -> {
                    AutoMining.options.setSwitchTool(!AutoMining.options.isSwitchTool());
                    button.m_93666_(Component.m_237115_("automining.options.switchTool").m_7220_(Util.booleanTextComponent(AutoMining.options.isSwitchTool())));
                })
                .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID++;

        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.notoolBlocks").m_7220_(Util.booleanTextComponent(AutoMining.options.isBreakNonToolBlocks())),
                button -> {
                    AutoMining.options.setBreakNonToolBlocks(!AutoMining.options.isBreakNonToolBlocks());
                    button.m_93666_(Component.m_237115_("automining.options.notoolBlocks").m_7220_(Util.booleanTextComponent(AutoMining.options.isBreakNonToolBlocks())));
                })
                .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID++;

        // Remembers where the left column ended, so the done button can go below the longer
        // column.
        int maxButtonID = buttonID;

        // Right column
        xPos = this.f_96543_ / 2 + 12;
        buttonID = columnStartButtonID;

        // Target highlighting and the save-mining selector appear only in normal mode, so in nuke
        // mode the right column is two rows shorter.
        if (AutoMining.options.mode() == Modes.normal) {
            this.m_142416_(Button.m_253074_(
                    Component.m_237115_("automining.options.highlighted").m_7220_(Util.booleanTextComponent(AutoMining.options.isRenderTarget())),
                    button -> {
                        AutoMining.options.setRenderTarget(!AutoMining.options.isRenderTarget());
                        button.m_93666_(Component.m_237115_("automining.options.highlighted").m_7220_(Util.booleanTextComponent(AutoMining.options.isRenderTarget())));
                    })
                    .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
            buttonID++;

            but = CircleButton.builder(Component.m_237115_("automining.options.saveMining").m_7220_(Component.m_237113_(AutoMining.options.getSaveMining().toString())),
                    (button, isRightClick) -> {
                        // A right click steps back through the save-mining values and any other
                        // click steps forward, using previous() and next() on SaveMiningModes.
                        if (isRightClick)
                            AutoMining.options.setSaveMining(AutoMining.options.getSaveMining().previous());
                        else
                            AutoMining.options.setSaveMining(AutoMining.options.getSaveMining().next());
                        button.m_93666_(Component.m_237115_("automining.options.saveMining").m_7220_(Component.m_237113_(AutoMining.options.getSaveMining().name())));
                    })
                    .size(widgetwidth, 20).pos(xPos, this.f_96544_ / 6 + 24 * buttonID)
                    .build();
            this.m_142416_(but);
            buttonID++;
        }

        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.epicFood").m_7220_(Util.booleanTextComponent(AutoMining.options.isEpicFood())),
                button -> {
                    AutoMining.options.setEpicFood(!AutoMining.options.isEpicFood());
                    button.m_93666_(Component.m_237115_("automining.options.epicFood").m_7220_(Util.booleanTextComponent(AutoMining.options.isEpicFood())));
                })
                .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID++;

        this.m_142416_(Button.m_253074_(
                Component.m_237115_("automining.options.swingTools").m_7220_(Util.booleanTextComponent(AutoMining.options.isSwingTools())),
                button -> {
                    AutoMining.options.setSwingTools(!AutoMining.options.isSwingTools());
                    button.m_93666_(Component.m_237115_("automining.options.swingTools").m_7220_(Util.booleanTextComponent(AutoMining.options.isSwingTools())));
                })
                .m_253046_(widgetwidth, 20).m_252794_(xPos, this.f_96544_ / 6 + 24 * buttonID).m_253136_());
        buttonID++;

        // The done button sits below whichever column is longer. In normal mode both columns end
        // at row 10 (1 mode row, 5 sliders, 4 rows on each side). In nuke mode the left column
        // reaches row 8 and the right only row 6, so row 8 is used.
        if (buttonID > maxButtonID) {
            maxButtonID = buttonID;
        }


        // add the Close Button
        this.m_142416_(Button.m_253074_(
                CommonComponents.f_130655_,
                (button) -> this.m_7379_())
                .m_253046_(widgetwidth, 20).m_252794_((this.f_96543_ - widgetwidth) / 2, this.f_96544_ / 6 + 24 * maxButtonID).m_253136_());
    }

    // Process if the Screen get closed (ESC), without pressing the Close Button
    public void m_7861_() {
        // The close button also saves, so the config is written whichever way the screen closes.
        AutoMining.saveConfig();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so that the title and the widgets drawn by super end up on
        // top.
        this.m_280273_(guiGraphics, mouseX, mouseY, partialTick);
        // Draws the title centred at y = 15 in colour 16777215, which is 0xFFFFFF.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 16777215);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    // Process if the Screen get closed, over the Close Button
    public void m_7379_() {
        // Saves before the screen is cleared.
        AutoMining.saveConfig();
        // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
        // f_96541_ fails on the call below.
        assert this.f_96541_ != null;
        this.f_96541_.m_91152_(null);
    }

}
