// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player {

    private final String name;
    public boolean sneaking;
    public Location location = new Location(64);
    public Inventory open;
    public final Inventory inventory = new Inventory(36, "Inventory");

    public Player(String name) {
        this.name = name;
    }

    private void show(String text) {
        if (Bukkit.getServer().players.get(name) == this) {
            Bukkit.getServer().print("[" + name + "] " + text);
        }
    }

    public void sendMessage(String message) {
        show(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound " + sound);
    }

    public Location getLocation() {
        return location;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void kickPlayer(String reason) {
        show("kicked: " + reason);
        // Kicking here only prints and unregisters; Bukkit also fires PlayerKickEvent and
        // PlayerQuitEvent.
        Bukkit.getServer().players.remove(name, this);
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        show("opens " + inventory);
    }

    public void closeInventory() {
        Inventory closed = open;
        if (closed != null) {
            open = null;
            show("closes " + closed.getTitle());
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
        }
    }
}
