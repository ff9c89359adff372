// Stand-in for the Bukkit API: YAML through snakeyaml, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;
    private final Map<String, Object> defaults;
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : null) {
            root = read(in);
        } catch (IOException e) {
            // An unreadable file throws here, whereas Bukkit's loader logs the error and goes on
            // with an empty configuration.
            throw new IllegalStateException(e);
        }
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) {
        Map<String, Object> map = in == null ? null : new Yaml().load(in);
        return map == null ? new LinkedHashMap<>() : map;
    }

    private static Object get(Map<?, ?> map, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return map.get(path);
        }
        Object child = map.get(path.substring(0, dot));
        return child instanceof Map ? get((Map<?, ?>) child, path.substring(dot + 1)) : null;
    }

    private Object get(String path) {
        Object value = get(root, path);
        return value != null ? value : get(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object have = into.get(entry.getKey());
            if (have == null) {
                into.put(entry.getKey(), entry.getValue());
            } else if (have instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<String, Object>) have, (Map<String, Object>) entry.getValue());
            }
        }
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            merge(root, defaults);
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }
}
