/*
 * Sends the player the configured "Jump" message with each %string% replaced by the shared
 * Data.string.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;

import org.bukkit.entity.Player;

public class Jumping {
	public static void jumping(Player player)
	  {
		player.sendMessage(ReCaptcha.instance.Message("Jump").replaceAll("%string%", String.valueOf(Data.string)));
	  }
}
