// Stand-in for Minecraft 1.20.4 (host, not rebuilt): English texts from assets/<namespace>/lang/en_us.json on the classpath,
// for minecraft and every modId that a META-INF/mods.toml declares.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;

/**
 * Only en_us texts on the classpath are read, once at class load; Minecraft loads the chosen
 * language with en_us under it, plus resource packs.
 */
public final class Language {
    private static final Map<String, String> TEXTS = load();

    private static Map<String, String> load() {
        ClassLoader loader = Language.class.getClassLoader();
        Map<String, String> texts = new HashMap<>();
        try {
            Set<String> namespaces = new LinkedHashSet<>(Set.of("minecraft"));
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                try (InputStream in = modsToml.openStream()) {
                    Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (modId.find()) {
                        namespaces.add(modId.group(1));
                    }
                }
            }
            for (String namespace : namespaces) {
                for (URL lang : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                    try (InputStreamReader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                        texts.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    /** The key's text with %s filled by the arguments; an unknown key gives the key itself. */
    public static String translate(String key, Object... args) {
        String pattern = TEXTS.get(key);
        if (pattern == null) {
            return key;
        }
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
        }
        // A bad pattern makes String.format throw here; Minecraft's translated text catches such
        // errors.
        return String.format(pattern, strings);
    }
}
