/*
 * Shows a player the diamond-click check by running DiamondGUI.clickOnDiamond through the Bukkit
 * scheduler instead of calling it directly.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.guis.DiamondGUI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ClickOnDiamond {
	public static void clickOnDiamond(final Player player)
    {
        // The delay of 1L is one server tick, and a sync task runs on the main server thread.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(ReCaptcha.instance, new Runnable()
        {
			@Override
			public void run() {
				DiamondGUI.clickOnDiamond(player);	
			}
        }, 1L);
    }

}
