/*
 * Fills a 27-slot chest with random item materials that are not blocks, leaving out three named
 * materials, and opens it for the player. One random slot gets a display name and an enchantment
 * so that it glows. Only that stack carries item meta, and the inventory listener relies on this
 * to spot the right click.
 */
package cz.obdedex.recaptcha.guis;

import cz.obdedex.recaptcha.ReCaptcha;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GlowingItemGUI {

    public static void clickOnGlowingItem(Player player) {
        int invsize = 27;
        Inventory inv = Bukkit.createInventory(null, invsize, ReCaptcha.instance.Name("GUIClickOnGlowingItem"));
        Material[] items = Material.values();
        List<Material> list = new ArrayList<>();
        for (int s = 0; s < items.length; s += 1) {
            // A material is kept when it is not a block and is none of the three materials listed.
            if (!items[s].equals(Material.NETHER_STAR) && !items[s].equals(Material.WRITTEN_BOOK) && !items[s].equals(Material.ENCHANTED_BOOK) && !items[s].isBlock()){
                list.add(items[s]);
            }
        }
        for (int i = 0; i < invsize; i++) {
            // Materials are drawn with replacement, so the same one can fill several slots.
            inv.setItem(i, new ItemStack(list.get(new Random().nextInt(list.size())), 1));
        }
        // The glowing slot is drawn on its own, from 0 to 26.
        int item = new Random().nextInt(invsize);
        ItemMeta itemMeta = inv.getItem(item).getItemMeta();
        itemMeta.setDisplayName(ReCaptcha.instance.Name("ClickMe"));
        // The other stacks are built without meta, so after this call this stack is the only one
        // where hasItemMeta is true.
        itemMeta.addEnchant(Enchantment.KNOCKBACK, 1, true);
        inv.getItem(item).setItemMeta(itemMeta);
        player.openInventory(inv);
    }

}
