/*
 * Sends the player the configured "Sneak" message with each %string% replaced by the shared
 * Data.string.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;

import org.bukkit.entity.Player;

public class Sneaking {
	public static void sneaking(Player player)
	  {
		player.sendMessage(ReCaptcha.instance.Message("Sneak").replaceAll("%string%", String.valueOf(Data.string)));
	  }
}
