// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

    private String name;
    private final Map<Enchantment, Integer> enchants = new HashMap<>();

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // The level limit flag is ignored; Bukkit enforces the limit unless it is true.
        enchants.put(enchantment, level);
    }

    @Override
    public String toString() {
        return "\"" + name + "\"" + (enchants.isEmpty() ? "" : " " + enchants);
    }
}
