// Stand-in for the Bukkit API, written from the plug-in's calls; not the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** The keys of a YAML file, each falling back to the bundled defaults where the file lacks it. */
public class FileConfiguration {
    private final Map<?, ?> values;
    private final Map<?, ?> defaults;
    private final Options options = new Options();

    public FileConfiguration(File file, URL defaults) {
        try {
            this.values = file.exists() ? load(file.toURI().toURL()) : Map.of();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.defaults = defaults == null ? Map.of() : load(defaults);
    }

    private static Map<?, ?> load(URL url) {
        try (InputStream in = url.openStream()) {
            Map<?, ?> map = new Yaml().load(in);
            return map == null ? Map.of() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = values.get(path);
        return value != null ? value : defaults.get(path);
    }

    /** @return null when neither the file nor the defaults have the key */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** @return 0 when neither the file nor the defaults have the key as a number */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public Options options() {
        return options;
    }

    public static class Options {
        /** Only saving the configuration reads this, and nothing here saves it. */
        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
