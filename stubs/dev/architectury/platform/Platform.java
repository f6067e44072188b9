// Stand-in for Architectury API (host, not rebuilt): the game folder and its config folder.
package dev.architectury.platform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Platform {
    /** Host: the game folder; config/ lives inside it. */
    public static Path gameFolder = Path.of("run");

    public static Path getConfigFolder() {
        Path config = gameFolder.resolve("config");
        try {
            return Files.createDirectories(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
