/*
 * Opens a 9-slot chest whose title is the GUIMath name with both numbers filled in. It holds
 * stacks of 1 to 9 signs, so the player answers by clicking the stack whose size is the sum.
 */
package cz.obdedex.recaptcha.guis;

import cz.obdedex.recaptcha.ReCaptcha;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MathGUI {

    public static void math(Player player, int number1, int number2) {
        int invsize = 9;
        // The inventory listener rebuilds this title the same way and compares it exactly, so the
        // placeholders must stay in step with it.
        Inventory inv = Bukkit.createInventory(null, invsize, ReCaptcha.instance.Name("GUIMath").replaceAll("%number1%", String.valueOf(number1)).replaceAll("%number2%", String.valueOf(number2)));
        for (int i = 0; i < invsize; i++) {
            // Slot i holds i + 1 signs, so slot 4 holds 5 and answers 2 + 3.
            setItem(new ItemStack(Material.SIGN, i + 1), i, inv);
        }
        player.openInventory(inv);
    }

    private static void setItem(ItemStack itemStack, int slot, Inventory inventory) {
        ItemMeta itemStackMeta = itemStack.getItemMeta();
        // A single space as the name hides the default item name in the tooltip.
        itemStackMeta.setDisplayName(" ");
        itemStack.setItemMeta(itemStackMeta);
        inventory.setItem(slot, itemStack);
    }

}
