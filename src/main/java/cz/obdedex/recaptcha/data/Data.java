/*
 * Holds one player's captcha state at a time in static fields; use saves them under the current
 * player and loads the next one's, so callers must call it before reading or writing the fields
 * for a player.
 */
package cz.obdedex.recaptcha.data;

import cz.obdedex.recaptcha.ReCaptcha;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public class Data {

    public static boolean passed;
    public static int type;
    public static int number;
    public static int number1;
    public static int number2;
    public static String string;
    public static String[] chars = "abcdefghijklmnopqrstuvwxyz".split("");
    public static List<String> commands;
    /**
     * Weak keys let a Player that is no longer referenced elsewhere drop its saved state.
     */
    private static final Map<Player, Object[]> players = new WeakHashMap<>();
    private static Player player;

    public Data(ReCaptcha plugin) {
        commands = plugin.getConfig().getStringList("AllowedCommands");
    }

    /** Saves the fields above for their player and loads this player's. */
    public static void use(Player next) {
        players.put(player, new Object[] {passed, type, number, number1, number2, string});
        // A player seen for the first time starts not passed, with zeros and a null string.
        Object[] state = players.getOrDefault(player = next, new Object[] {false, 0, 0, 0, 0, null});
        passed = (boolean) state[0];
        type = (int) state[1];
        number = (int) state[2];
        number1 = (int) state[3];
        number2 = (int) state[4];
        string = (String) state[5];
    }
}
