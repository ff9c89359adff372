// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private ClassLoader loader;
    private File folder;
    private FileConfiguration config;

    /** Loads the plug-in that the loader's plugin.yml names, with its folder in plugins, and enables it. */
    public static void load(ClassLoader loader, File plugins) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.loader = loader;
        plugin.folder = new File(plugins, (String) description.get("name"));
        // Enables at once, without the onLoad call Bukkit makes before onEnable.
        plugin.onEnable();
    }

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(new File(folder, "config.yml"), loader.getResourceAsStream("config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(folder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
