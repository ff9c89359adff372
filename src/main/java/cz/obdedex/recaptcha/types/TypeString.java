package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;

import java.util.Random;

import org.bukkit.entity.Player;

public class TypeString {
  public static void typeWord(Player player)
  {
    // Cleared first because the loop appends five picks from the first 26 entries of Data.chars.
    Data.string = "";
    for (int i = 0; i < 5; i++) {
      Data.string = (Data.string + Data.chars[new Random().nextInt(26)]);
    }
    player.sendMessage(ReCaptcha.instance.Message("TypeString").replaceAll("%string%", Data.string));
  }
}
