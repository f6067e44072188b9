/*
 * Tests SettingScreen through TestClient: key O opens it, and clicks are sent at widget
 * coordinates. Assertions read widget labels, positions and the resulting AutoMining.options
 * values. Lookups go by label prefix, so the expected label lists also fix the order of the
 * buttons. Cases cover opening, mode cycling with its new layout, the normal and nuke layouts,
 * each toggle, slider and stepping button, and saving on close.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class SettingScreenTest {
    @TempDir
    Path gameFolder;
    TestClient client;

    @BeforeEach
    void start() {
        client = new TestClient(gameFolder);
    }

    private Screen open() {
        KeyMappingRegistry.press(GLFW.GLFW_KEY_O);
        // The key press is handled on the next tick, so the returned screen is whatever is open
        // after that tick.
        client.ticks(1);
        return client.mc.f_91080_;
    }

    private List<String> labels() {
        return client.mc.f_91080_.widgets().stream().map(widget -> widget.getMessage().getString()).toList();
    }

    private AbstractWidget widget(String labelStart) {
        // Returns the first widget whose label starts with the text, so a prefix shared by two
        // labels picks the earlier widget.
        return client.mc.f_91080_.widgets().stream().filter(w -> w.getMessage().getString().startsWith(labelStart)).findFirst().orElseThrow();
    }

    private void click(String labelStart, int button) {
        AbstractWidget widget = widget(labelStart);
        // Clicks the horizontal middle, 5 pixels below the top edge. The assertion fails the test
        // if no widget took the click, and button 1 is used to step backwards.
        assertTrue(client.mc.f_91080_.m_6375_(widget.m_252754_() + widget.m_5711_() / 2.0, widget.m_252907_() + 5, button));
    }

    private void clickAt(String labelStart, double fraction) {
        AbstractWidget slider = widget(labelStart);
        // The slider track is taken as the width minus 4 pixels at each end, so fraction 0.0 hits
        // its left end and 1.0 its right.
        client.mc.f_91080_.m_6375_(slider.m_252754_() + 4 + fraction * (slider.m_5711_() - 8), slider.m_252907_() + 5, 0);
    }

    @Test
    void keyOOpensTheScreenUnlessAnotherIsOpen() {
        Screen other = new Screen(Component.m_237113_("other")) {
        };
        client.mc.m_91152_(other);
        // With another screen open, the press does not replace it.
        assertSame(other, open());

        client.mc.m_91152_(null);
        // Once nothing is open, the next tick opens the setting screen although O was not pressed
        // again.
        client.ticks(1);
        assertInstanceOf(SettingScreen.class, client.mc.f_91080_);
        // Simple mode shows only the mode button and Done.
        assertEquals(List.of("Mode: Simple mode(no cheats)", "Done"), labels());
    }

    @Test
    void modeButtonCyclesModesAndLaysTheScreenOutAgain() {
        open();
        click("Mode", 0);
        assertEquals(Modes.normal, AutoMining.options.mode());
        // Normal mode lays the screen out again with fifteen widgets; switching back to simple
        // brings it down to two.
        assertEquals(15, labels().size());
        click("Mode", 0);
        assertEquals(Modes.simple, AutoMining.options.mode());
        assertEquals(2, labels().size());

        click("Mode", 0);
        Screen.shiftDown = true;
        client.mc.singleplayer = false;
        click("Mode", 0);
        // With shift held outside single player, the step after normal skips nuke and goes to
        // simple.
        assertEquals(Modes.simple, AutoMining.options.mode());

        client.mc.singleplayer = true;
        click("Mode", 0);
        click("Mode", 0);
        // In single player with shift held, normal steps to nuke, and nuke steps on to simple.
        assertEquals(Modes.nuke, AutoMining.options.mode());
        assertEquals("Mode: Nuker (Only Single Player)", labels().get(0));
        click("Mode", 0);
        assertEquals(Modes.simple, AutoMining.options.mode());
    }

    @Test
    void normalModeShowsSlidersThenTwoColumnsThenDone() {
        AutoMining.options.setMode(Modes.normal);
        open();
        assertEquals(List.of("Mode: Advanced mode", "Range: 0.0", "Max distance: 4.0", "Keep food: 3.0", "Speed: fast",
                "Attack speed: 20 ticks = 1.0 sec", "Shape: Square", "Save tool: on", "Switch tool: on", "Non-tool blocks: off",
                "Highlight: on", "Save mining: OFF", "Epic food: off", "Swing tools: on", "Done"), labels());
        // The five sliders after the mode button each report 1 from m_252754_.
        assertEquals(List.of(1, 1, 1, 1, 1), client.mc.f_91080_.widgets().subList(1, 6).stream().map(AbstractWidget::m_252754_).toList());
        AbstractWidget shape = widget("Shape");
        AbstractWidget highlight = widget("Highlight");
        assertEquals(client.mc.width / 2 - 212, shape.m_252754_());
        assertEquals(client.mc.width / 2 + 12, highlight.m_252754_());
        assertEquals(shape.m_252907_(), highlight.m_252907_());
        // Rows are 24 pixels apart from a top of 240/6, and in normal mode Done lands on row 10.
        assertEquals(240 / 6 + 24 * 10, widget("Done").m_252907_());

        // The leftmost slider position shows Keep food as off and Attack speed as automatic.
        clickAt("Keep food", 0.0);
        assertEquals("Keep food: off", widget("Keep food").getMessage().getString());
        clickAt("Attack speed", 0.0);
        assertEquals("Attack speed: automatic", widget("Attack speed").getMessage().getString());

        AutoMining.options.setMode(Modes.nuke);
        client.mc.m_91152_(new SettingScreen(AutoMining.options));
        assertEquals(List.of("Mode: Nuker (Only Single Player)", "Keep food: off", "Speed: fast", "Attack speed: automatic",
                "Shape: Square", "Save tool: on", "Switch tool: on", "Non-tool blocks: off", "Epic food: off", "Swing tools: on", "Done"), labels());
        // Nuke hides Range, Max distance, Highlight and Save mining, and Done moves up to row 8.
        assertEquals(240 / 6 + 24 * 8, widget("Done").m_252907_());
    }

    @Test
    void togglesSlidersAndSteppingButtonsChangeTheOptions() {
        AutoMining.options.setMode(Modes.normal);
        open();
        String[] toggles = {"Save tool", "Switch tool", "Non-tool blocks", "Highlight", "Epic food", "Swing tools"};
        List<BooleanSupplier> options = List.of(AutoMining.options::isSave_tool, AutoMining.options::isSwitchTool,
                AutoMining.options::isBreakNonToolBlocks, AutoMining.options::isRenderTarget, AutoMining.options::isEpicFood, AutoMining.options::isSwingTools);
        for (int i = 0; i < toggles.length; i++) {
            boolean before = options.get(i).getAsBoolean();
            click(toggles[i], 0);
            assertEquals(!before, options.get(i).getAsBoolean(), toggles[i]);
            // Each label now shows the opposite of the state read before the click.
            assertEquals(toggles[i] + ": " + (before ? "off" : "on"), widget(toggles[i]).getMessage().getString());
        }

        clickAt("Range", 0.3);
        // Fraction 0.3 along the track gives a range of 2.5.
        assertEquals(2.5, AutoMining.options.getMiningRange());
        assertEquals("Range: 2.5", widget("Range").getMessage().getString());

        click("Shape", 0);
        assertEquals(Icon.Cross, AutoMining.options.getShape());
        click("Shape", 1);
        click("Shape", 1);
        // A left click steps Shape forward from Square to Cross; two right clicks step it backward
        // to Hline.
        assertEquals(Icon.Hline, AutoMining.options.getShape());
        assertEquals("Shape: Horizontal line", widget("Shape").getMessage().getString());

        click("Save mining", 0);
        assertEquals(SaveMiningModes.SINGLE, AutoMining.options.getSaveMining());
        click("Save mining", 1);
        click("Save mining", 1);
        // Right clicks use previous: SINGLE (ordinal 1) goes to OFF, then floorMod(-1, 3) = 2
        // wraps OFF to CONTINUOUS.
        assertEquals(SaveMiningModes.CONTINUOUS, AutoMining.options.getSaveMining());
        assertEquals("Save mining: CONTINUOUS", widget("Save mining").getMessage().getString());
    }

    @Test
    void closingTheScreenSavesTheOptions() throws IOException {
        Path file = gameFolder.resolve("config/automining.json");
        AutoMining.options.setMode(Modes.normal);
        open();
        click("Epic food", 0);
        click("Done", 0);
        assertNull(client.mc.f_91080_);
        // Done closes the screen, and the file already holds the toggled epicFood.
        assertTrue(JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("epicFood").getAsBoolean());

        open();
        click("Swing tools", 0);
        // Closing by setting a null screen also saves, since the reload sees swing tools off.
        client.mc.m_91152_(null);
        AutoMining.options = null;
        AutoMining.loadConfig();
        assertTrue(AutoMining.options.isEpicFood());
        assertEquals(false, AutoMining.options.isSwingTools());
    }
}
