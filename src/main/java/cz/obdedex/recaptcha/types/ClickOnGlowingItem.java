/*
 * Shows a player the glowing-item check by handing GlowingItemGUI.clickOnGlowingItem to the Bukkit
 * scheduler rather than calling it at once.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.guis.GlowingItemGUI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ClickOnGlowingItem {
	public static void clickOnGlowingItem(final Player player)
    {
        // The call runs one server tick later (delay 1L) on the main server thread.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(ReCaptcha.instance, new Runnable()
        {
			@Override
			public void run() {
				GlowingItemGUI.clickOnGlowingItem(player);	
			}
        }, 1L);
    }

}
