/*
 * Draws two small random operands into shared Data fields, then one tick later calls Data.use and
 * opens MathGUI with them.
 */
package cz.obdedex.recaptcha.types;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;
import cz.obdedex.recaptcha.guis.MathGUI;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MathTest
{
  public static void mathTest(final Player player)
  {
	Data.number1 = new Random().nextInt(5);
	Data.number2 = new Random().nextInt(4);

    // nextInt(5) gives 0 to 4, and turning 0 into 1 leaves 1 to 4 with 1 twice as likely; number2
    // likewise ends in 1 to 3.
    if (Data.number1 == 0) {
      Data.number1 += 1;
    }
    if (Data.number2 == 0) {
      Data.number2 += 1;
    }
	  Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(ReCaptcha.instance, new Runnable()
	    {
	    	@Override
	    	public void run()
	    	{
	    		Data.use(player);
	    		MathGUI.math(player, Data.number1, Data.number2);
	    	}
	    }, 1L);
  }
}
