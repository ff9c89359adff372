// Stand-in for the Bukkit API: a server that enables plugins/*.jar and lets its console act as players.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        // Each new Server replaces the static one, whereas Bukkit.setServer throws once a server
        // is set; restarting within a test relies on this.
        Bukkit.server = this;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void print(String line) {
        out.println(line);
    }

    private boolean act(String[] line, Event event) {
        pluginManager.callEvent(event);
        print(line[1] + " " + line[0] + ": " + (event.isCancelled() ? "cancelled" : "done"));
        return !event.isCancelled();
    }

    /** Runs one console line; false once it is stop. */
    public boolean console(String text) {
        String[] line = text.trim().split(" ", 3);
        if (line[0].equals("stop")) {
            return false;
        }
        try {
            Player player = line[0].equals("join") ? new Player(line[1]) : players.get(line[1]);
            if (player == null) {
                throw new NoSuchElementException();
            }
            switch (line[0]) {
                case "join":
                    players.put(line[1], player);
                    print(line[1] + " joined");
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                    break;
                case "chat":
                    if (act(line, new PlayerChatEvent(player, line[2]))) {
                        for (Player other : players.values()) {
                            other.sendMessage("<" + line[1] + "> " + line[2]);
                        }
                    }
                    break;
                case "cmd":
                    act(line, new PlayerCommandPreprocessEvent(player, line[2]));
                    break;
                case "click":
                    int slot = Integer.parseInt(line[2]);
                    act(line, new InventoryClickEvent(player, player.open != null ? player.open : player.inventory, slot));
                    break;
                case "close":
                    player.closeInventory();
                    break;
                case "sneak":
                    act(line, new PlayerToggleSneakEvent(player, !player.sneaking));
                    player.sneaking = !player.sneaking;
                    break;
                case "move":
                    Location to = new Location(player.getLocation().getY() + Double.parseDouble(line[2]));
                    if (act(line, new PlayerMoveEvent(player, player.getLocation(), to))) {
                        player.location = to;
                    }
                    break;
                case "interact":
                    act(line, new PlayerInteractEvent(player));
                    break;
                case "break":
                    act(line, new BlockBreakEvent(player));
                    break;
                case "place":
                    act(line, new BlockPlaceEvent(player));
                    break;
                case "bed":
                    act(line, new PlayerBedEnterEvent(player));
                    break;
                case "drop":
                    act(line, new PlayerDropItemEvent(player));
                    break;
                default:
                    throw new NoSuchElementException();
            }
        } catch (RuntimeException e) {
            print("usage: join|chat|cmd|click|close|sneak|move|interact|break|place|bed|drop NAME [TEXT|/LINE|SLOT|DY], or stop");
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        File plugins = new File("plugins");
        File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            JavaPlugin.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
            server.print("enabled " + jar.getName());
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                lines.add(in.nextLine());
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        for (long next = System.nanoTime(); ; ) {
            String line = lines.poll(next - System.nanoTime(), TimeUnit.NANOSECONDS);
            if (line == null) {
                server.scheduler.tick();
                // Like a Bukkit server it ticks 20 times a second, every 50 ms, whenever no line
                // arrives first; adding to next rather than restarting from now lets a late loop
                // catch up.
                next += 50_000_000;
            } else if (!server.console(line)) {
                return;
            }
        }
    }
}
