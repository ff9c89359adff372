// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Bukkit's Inventory is an interface; this class stores items in an array.
 */
public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                text.append("\n  ").append(i).append(": ").append(items[i]);
            }
        }
        return text.toString();
    }
}
