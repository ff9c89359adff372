/*
 * Runs the plugin. It loads the config and saves it back with its defaults, publishes itself
 * through a static instance, starts metrics, registers the two listeners and builds the Data
 * object. Its helpers turn config keys under Messages, Names and Sounds into colour-translated
 * strings or Sound constants.
 */
package cz.obdedex.recaptcha;

import cz.obdedex.recaptcha.bStats.MetricsLite;
import cz.obdedex.recaptcha.data.Data;
import cz.obdedex.recaptcha.listeners.InventoryListener;
import cz.obdedex.recaptcha.listeners.PlayerListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ReCaptcha extends JavaPlugin implements Listener {

    private Data data;
    /**
     * Static handle the GUI classes use to reach the helpers; it is set only inside onEnable, so
     * those helpers must not be used before then.
     */
    public static ReCaptcha instance;

    public void onEnable(){
        // The config is loaded before the listeners are registered, so its defaults are in place
        // when the first event reads a message.
        this.config();
        this.instance = this;
        new MetricsLite(this);
        Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);
        Bukkit.getPluginManager().registerEvents(new InventoryListener(this), this);
        this.data = new Data(this);
  }

    public String Message(String path) {
        // The '&' prefix becomes a colour code, so a value like &aPassed shows in green.
        return ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages." + path));
    }

    public String Name(String path) {
        return ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Names." + path));
    }

    public Sound Sound(String path) {
        // The value must be the exact enum constant name; a missing key gives null and a misspelt
        // one has no constant, and either way valueOf throws instead of returning a sound.
        return Sound.valueOf(this.getConfig().getString("Sounds." + path));
    }

    private void config() {
        this.reloadConfig();
        // With copyDefaults on, saveConfig writes keys found only in the bundled defaults into the
        // file on disk.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
