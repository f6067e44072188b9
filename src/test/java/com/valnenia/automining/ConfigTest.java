/*
 * Tests how AutoMining loads and saves its options through a JSON file in a temporary game folder.
 * A first load writes the defaults, and saved options survive a save and reload. An unparsable
 * file falls back to defaults and is written again, and a saved nuke mode comes back as normal.
 * Each test first resets the static AutoMining.options and Platform.gameFolder, because both are
 * shared across tests.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnenia.automining.SettingMenu.Config;
import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import dev.architectury.platform.Platform;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    Path gameFolder;
    Path file;

    @BeforeEach
    void freshStart() {
        // Pointing the platform at the per-test temp folder keeps each test's config file
        // separate.
        Platform.gameFolder = gameFolder;
        file = gameFolder.resolve("config/automining.json");
        // Clearing options makes loadConfig start from the file rather than from a previous test's
        // object.
        AutoMining.options = null;
    }

    private JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void firstStartWritesDefaultsAndSavedOptionsComeBack() throws IOException {
        AutoMining.loadConfig();
        JsonObject defaults = saved();
        assertEquals("simple", defaults.get("mode").getAsString());
        assertEquals(4.0, defaults.get("maxDistance").getAsDouble());
        assertEquals("OFF", defaults.get("saveMining").getAsString());
        assertEquals("Square", defaults.get("shape").getAsString());

        AutoMining.options.setMode(Modes.normal);
        AutoMining.options.setMiningRange(2.5);
        AutoMining.options.setSaveMining(SaveMiningModes.CONTINUOUS);
        AutoMining.options.setShape(Icon.Cross);
        AutoMining.options.setEpicFood(true);
        AutoMining.saveConfig();
        // Dropping the in-memory options forces the next load to rebuild them from what saveConfig
        // wrote.
        AutoMining.options = null;
        AutoMining.loadConfig();

        assertEquals(Modes.normal, AutoMining.options.mode());
        assertEquals(2.5, AutoMining.options.getMiningRange());
        assertEquals(SaveMiningModes.CONTINUOUS, AutoMining.options.getSaveMining());
        assertEquals(Icon.Cross, AutoMining.options.getShape());
        assertEquals(true, AutoMining.options.isEpicFood());
    }

    @Test
    void unreadableFileIsReplacedByDefaults() throws IOException {
        Files.createDirectories(file.getParent());
        // The unbalanced brace makes the file unparsable as JSON.
        Files.writeString(file, "garbage{");

        AutoMining.loadConfig();

        assertEquals(Modes.simple, AutoMining.options.mode());
        // The default range is 0.0, unlike the maxDistance default of 4.0 that the first test
        // reads from the file.
        assertEquals(0.0, AutoMining.options.getMiningRange());
        assertEquals("simple", saved().get("mode").getAsString());
    }

    @Test
    void savedNukeModeLoadsAsNormal() {
        AutoMining.options = new Config();
        // Nuke is written as set; the change to normal shows up on loading, as the final assertion
        // checks.
        AutoMining.options.setMode(Modes.nuke);
        AutoMining.saveConfig();
        AutoMining.options = null;

        AutoMining.loadConfig();

        assertEquals(Modes.normal, AutoMining.options.mode());
    }
}
