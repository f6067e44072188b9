/*
 * Holds the mod's shared settings and stores them as pretty-printed JSON in automining.json in the
 * platform config folder. init loads the file before it registers the client-setup callback, so
 * options is set by the time ClientProcesses starts. loadConfig makes up to two passes: a missing
 * file gets defaults written, and a file that yields no Config is deleted so the second pass can
 * recreate it. saveConfig writes options back with the same Gson settings, so a saved file reads
 * back in the same shape.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.Config;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.platform.Platform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

public class AutoMining {
    public static final String MOD_ID = "automining";
    /**
     * Single Config instance shared across the mod; SettingScreen edits it in place and saveConfig
     * serialises whatever it holds.
     */
    public static Config options;

    public static int blockCounter;

    public static void init() {
        System.out.println("Automining Main Init");
        loadConfig();
        ClientLifecycleEvent.CLIENT_SETUP.register(mc -> new ClientProcesses().onInitializeClient(mc));
    }

    public static void loadConfig() {
        File file = new File(Platform.getConfigFolder() + "/automining.json");
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.enableComplexMapKeySerialization();
        Gson gson = builder.create();

        // protect against File corruption
        // Loads file only two times
        for (int i = 0; i < 2; i++) {
            // options is set to defaults before any I/O here, so even a failed write leaves
            // options non-null and ends the loop.
            if (!file.exists()) {
                options = new Config();
                try {
                    file.createNewFile();
                    Writer writer = new FileWriter(file, StandardCharsets.UTF_8);
                    BufferedWriter bufferedWriter = new BufferedWriter(writer);
                    try {
                        bufferedWriter.write(gson.toJson(options));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closing the BufferedWriter flushes its buffer; without it the JSON may never
                    // reach the file.
                    bufferedWriter.close();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                BufferedReader bufferedReader = null;
                Reader reader = null;
                try {
                    reader = new FileReader(file, StandardCharsets.UTF_8);
                    bufferedReader = new BufferedReader(reader);
                    int counter = 0;

                    // Polls ready() in a busy loop and prints a dot per try. After 5000 tries the
                    // streams are closed, and the thrown exception lands in the outer catch,
                    // leaving options unset for this pass. An empty file reports not ready, so it
                    // ends up here too.
                    while (!bufferedReader.ready()) {
                        System.out.print(".");
                        counter++;
                        if (counter > 5000) {
                            bufferedReader.close();
                            reader.close();
                            throw new Exception("Loading file takes to long, cancle process");
                        }
                    }
                    String fileContent = "";
                    String nextLine = bufferedReader.readLine();

                    while (nextLine != null) {
                        fileContent = fileContent.concat(nextLine);
                        fileContent = fileContent.concat("\n");
                        nextLine = bufferedReader.readLine();
                    }
                    try {
                        options = gson.fromJson(fileContent, Config.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bufferedReader.close();
                    reader.close();
                } catch (Exception e) {
                    // bufferedReader or reader can still be null if opening the file failed; each
                    // close sits in its own try so that case is swallowed as well.
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }

                }
            }
            // Null here means reading failed or parsing produced no object; deleting the file
            // makes the next pass write fresh defaults.
            if (options != null)
                break;
            else
                file.delete();
        }
        // check if in some enabled old Config will still the Nuker mode
        if (options.mode() == Modes.nuke)
            options.setMode(Modes.normal);
    }

    /**
     * Overwrites automining.json with the current options; errors are printed and not rethrown, so
     * callers such as the settings screen carry on.
     */
    public static void saveConfig() {
        File file = new File(Platform.getConfigFolder() + "/automining.json");
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.enableComplexMapKeySerialization();
        Gson gson = builder.create();

        try {
            file.createNewFile();
            Writer writer = new FileWriter(file, StandardCharsets.UTF_8);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            try {
                bufferedWriter.write(gson.toJson(options));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bufferedWriter.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
