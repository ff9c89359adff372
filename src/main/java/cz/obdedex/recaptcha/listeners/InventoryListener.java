/*
 * Judges clicks in the captcha chests while Data.passed is false. It recognises each chest by its
 * exact title and compares the click with the expected answer. A right answer marks the captcha
 * passed and closes the chest, and a wrong one kicks the player. Closing a captcha chest before
 * passing also kicks. Each handler calls Data.use(player) before it reads Data's static fields.
 */
package cz.obdedex.recaptcha.listeners;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;
import cz.obdedex.recaptcha.guis.DiamondGUI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryListener implements Listener {

    private final ReCaptcha plugin;

    public InventoryListener(ReCaptcha plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST runs after lower priorities, so this handler's cancel comes late and is hard for
     * them to override.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        Data.use(player);
        if(Data.passed == false){
            if (e.getInventory().getTitle().equals(plugin.Name("GUIClickOnDiamond"))) {
                // Raw slots 0 to 35 are the chest, so a click in the player's own inventory (36
                // and up) never matches and kicks.
                if (e.getRawSlot() == DiamondGUI.loc.get(player)) {
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                    Data.passed = true;
                    // passed is set before the chest closes, so the close handler that fires next
                    // does not kick.
                    player.closeInventory();
                } else {
                    player.kickPlayer(plugin.Message("GUIWrongDiamondClickKick"));
                }
            }
            // The title is rebuilt from Data.number1 and Data.number2; with 3 and 4 the right
            // click is the stack of 7 signs.
            if (e.getInventory().getTitle().equals(plugin.Name("GUIMath").replaceAll("%number1%", String.valueOf(Data.number1)).replaceAll("%number2%", String.valueOf(Data.number2)))) {
                // A null current item counts as a wrong answer.
                if (e.getCurrentItem() != null && e.getCurrentItem().getAmount() == Data.number1 + Data.number2) {
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                    Data.passed = true;
                    player.closeInventory();
                } else {
                    player.kickPlayer(plugin.Message("GUIWrongAnswerKick"));
                }
            }
            if (e.getInventory().getTitle().equals(plugin.Name("GUIClickOnGlowingItem"))) {
                // Any stack with item meta is taken as the glowing one, since it is the only stack
                // built with meta.
                if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()) {
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                    Data.passed = true;
                    player.closeInventory();
                } else {
                    player.kickPlayer(plugin.Message("GUIWrongItemClick"));
                }
            }
            // This also runs after a kick or a click in some other inventory, because passed is
            // still false there.
            if (Data.passed == false) {
                player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
            }
            // Every click is cancelled until the player passes, so no item can be moved out of a
            // captcha chest or the player's own inventory.
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClose(InventoryCloseEvent e) {
        Player player = (Player) e.getPlayer();
        Data.use(player);
        if (Data.passed == false) {
            // Only the three captcha titles lead to a kick; the math title is rebuilt with the
            // current numbers, as in the click handler.
            if (e.getInventory().getTitle().equals(plugin.Name("GUIClickOnDiamond")) || e.getInventory().getTitle().equals(plugin.Name("GUIMath").replaceAll("%number1%", String.valueOf(Data.number1)).replaceAll("%number2%", String.valueOf(Data.number2))) || e.getInventory().getTitle().equals(plugin.Name("GUIClickOnGlowingItem"))) {
                player.kickPlayer(plugin.Message("GUICloseKick"));
            }
        }
    }

}
