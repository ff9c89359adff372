// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final Inventory inventory;
    private final int slot;

    public InventoryClickEvent(Player player, Inventory inventory, int slot) {
        super(player);
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return getPlayer();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Indexes only the given inventory; Bukkit's raw slots also cover the player's own inventory.
     */
    public int getRawSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        // Outside the window (slot -999) there is no item.
        return slot < 0 ? null : inventory.getItem(slot);
    }
}
