// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        // Scheduling the same Runnable twice keeps only one run in this stub, unlike Bukkit, which
        // runs both.
        tasks.put(task, tick + delay);
    }

    public void tick() {
        tick++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
            if (tasks.get(task) <= tick) {
                tasks.remove(task);
                task.run();
            }
        }
    }
}
