/*
 * Stores a random number in the shared Data.number and sends it to the player in place of %number%
 * in the "TypeNumber" message.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;

import java.util.Random;

import org.bukkit.entity.Player;

public class TypeNumber {
	public static void typeNumber(Player player)
	  {
		// Range is 0 to 9998.
		Data.number = new Random().nextInt(9999);
		player.sendMessage(ReCaptcha.instance.Message("TypeNumber").replaceAll("%number%", String.valueOf(Data.number)));
	  }
}
