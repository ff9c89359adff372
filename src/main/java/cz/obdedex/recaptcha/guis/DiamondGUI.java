/*
 * Builds a 36-slot chest that is filled with glass panes except for one enchanted diamond in a
 * random slot, and opens it for the player. The chosen slot is stored per player in the shared
 * map, and the inventory listener later compares the clicked raw slot with it.
 */
package cz.obdedex.recaptcha.guis;

import cz.obdedex.recaptcha.ReCaptcha;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DiamondGUI {

    /**
     * Weak keys let an entry go once its Player is no longer referenced; each stored value is a
     * slot from 0 to 35 of the top inventory.
     */
    public static Map<Player, Integer> loc = new WeakHashMap<>();

    public static void clickOnDiamond(Player player) {
        // nextInt(36) returns 0 to 35, so the diamond can land in any slot of the 36-slot chest.
        loc.put(player, new Random().nextInt(36));
        int invsize = 36;
        Inventory inv = Bukkit.createInventory(null, invsize, ReCaptcha.instance.Name("GUIClickOnDiamond"));
        ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
        ItemMeta glassmeta = glass.getItemMeta();
        glassmeta.setDisplayName(" ");
        glass.setItemMeta(glassmeta);
        ItemStack diamond = new ItemStack(Material.DIAMOND);
        ItemMeta diamondMeta = diamond.getItemMeta();
        diamondMeta.setDisplayName(ReCaptcha.instance.Name("ClickMe"));
        // The enchantment is there only to make the diamond glow among the panes.
        diamondMeta.addEnchant(Enchantment.KNOCKBACK, 1, false);
        diamond.setItemMeta(diamondMeta);
        // Every slot first gets a pane, then the diamond overwrites the stored slot.
        for(int i = 0; i < invsize;i++){
            inv.setItem(i, glass);
        }
        inv.setItem(loc.get(player), diamond);
        player.openInventory(inv);
    }

}
