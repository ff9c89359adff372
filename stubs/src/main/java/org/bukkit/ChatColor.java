// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Unlike Bukkit's ChatColor enum, this has no colour constants.
 */
public final class ChatColor {

    public static String translateAlternateColorCodes(char code, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            char next = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == code && "0123456789abcdefklmnor".indexOf(next) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = next;
            }
        }
        return new String(chars);
    }
}
