/* Stand-in for the game server's API (org.bukkit, 1.14), not the real server: only what the plug-in, its start and its tests call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> values;

    private FileConfiguration(Map<?, ?> values) {
        this.values = values == null ? Collections.emptyMap() : values;
    }
    /** Reads the YAML file; a missing file holds no keys. */
    public static FileConfiguration load(File file) {
        if (!file.exists()) {
            return new FileConfiguration(null);
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    /** The number under the key, or 0 when there is none. */
    public int getInt(String path) {
        // Top-level keys only; the server also follows dotted paths.
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
