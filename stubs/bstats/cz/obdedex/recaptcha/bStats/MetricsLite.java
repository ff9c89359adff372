// Stand-in for bStats' MetricsLite: it takes the plug-in and sends nothing.
package cz.obdedex.recaptcha.bStats;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

    public MetricsLite(JavaPlugin plugin) {
    }
}
