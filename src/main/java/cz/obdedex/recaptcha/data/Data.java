package cz.obdedex.recaptcha.data;

import cz.obdedex.recaptcha.ReCaptcha;

import java.util.List;

public class Data {

    public static boolean passed;
    public static int type;
    public static int number;
    public static int number1;
    public static int number2;
    public static String string;
    public static String[] charts = "abcdefghijklmnopqrstuvwxyz".split("");
    public static List<String> commands;

    public Data(ReCaptcha plugin) {
        commands = plugin.getConfig().getStringList("AllowedCommands");
    }
}
