// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Far fewer materials than Bukkit's enum.
 */
public enum Material {
    STONE(true), DIRT(true), STAINED_GLASS_PANE(true), DIAMOND(false), SIGN(false), NETHER_STAR(false),
    WRITTEN_BOOK(false), ENCHANTED_BOOK(false), APPLE(false), BREAD(false), STICK(false), IRON_INGOT(false),
    ARROW(false), FEATHER(false);

    private final boolean block;

    Material(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
