/*
 * Drives the plug-in end to end by feeding console lines to a Server and matching what it prints.
 * Each test gets a new Server writing into out and a fresh temporary plugins folder, so configs
 * never carry over between tests. join re-joins until the captcha type read back from Data's
 * static fields is the wanted one, and the other helpers turn message keys, item patterns and sums
 * into the exact text to look for. Many tests join Alex between Steve's join and Steve's answer,
 * so Data's fields hold Alex's values and Steve only passes if his own state was kept.
 */
package cz.obdedex.recaptcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.obdedex.recaptcha.data.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in into the stand-in server as the server loads a jar, and acts as Steve from its console. */
public class ReCaptchaTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(new PrintStream(out, true, "UTF-8"));
        JavaPlugin.load(getClass().getClassLoader(), plugins.getRoot());
    }

    /** Runs console lines, "tick" being a server tick, and returns what was printed. */
    private String run(String... lines) throws Exception {
        // Clearing first makes the result hold only what these lines printed.
        out.reset();
        for (String line : lines) {
            if (line.equals("tick")) {
                server.getScheduler().tick();
            } else {
                server.console(line);
            }
        }
        return out.toString("UTF-8");
    }

    private String join(int type) throws Exception {
        return join("Steve", type);
    }

    private String join(String name, int type) throws Exception {
        String seen;
        do {
            // The tick lets anything the plug-in scheduled for the join print into seen; the loop
            // only ends once the wanted type is drawn.
            seen = run("join " + name, "tick");
        } while (Data.type != type);
        return seen;
    }

    private static String says(String message) {
        return "[Steve] " + ReCaptcha.instance.Message(message);
    }

    private static String kicked(String message) {
        return "[Steve] kicked: " + ReCaptcha.instance.Message(message);
    }

    private static int slotOf(String seen, String item) {
        // item is a regex, so callers escape braces; group 1 is the slot index Inventory prints
        // before each filled slot, and the first match wins.
        Matcher slot = Pattern.compile("(\\d+): " + item).matcher(seen);
        assertTrue(item, slot.find());
        return Integer.parseInt(slot.group(1));
    }

    private static String sum() {
        // The trailing space keeps x1 from matching x12; for 4 + 5 it looks for "SIGN x9 ".
        return "SIGN x" + (Data.number1 + Data.number2) + " ";
    }

    private static void assertPassed(String seen) {
        assertTrue(seen, seen.contains(says("Passed")) && seen.contains("sound ENTITY_PLAYER_LEVELUP") && !seen.contains("kicked"));
    }

    private static void assertBlocked(String seen) {
        assertTrue(seen, seen.contains(" cancelled") && seen.contains("sound BLOCK_NOTE_BASS"));
    }

    @Test
    public void enableWritesTheDefaultsAndAdminValuesAreKeptAndUsed() throws Exception {
        File config = new File(plugins.getRoot(), "ReCaptcha/config.yml");
        assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("KickTime: 60"));
        assertEquals(Arrays.asList("login", "register"), Data.commands);
        // Keeping only one message shows, after the restart, that the admin value is used and that
        // the missing defaults are written back after it.
        Files.write(config.toPath(), "Messages:\n  Jump: '&dHop!'\n".getBytes("UTF-8"));
        start();
        assertTrue(join(6).contains("[Steve] \u00a7dHop!"));
        assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("Jump: '&dHop!'\n  Passed:"));
    }

    @Test
    public void joinDrawsEachCaptcha() throws Exception {
        Set<Integer> types = new HashSet<>();
        // Relies on 300 joins being enough to draw all seven types.
        for (int i = 0; i < 300; i++) {
            assertTrue(run("join Steve", "tick").contains("[Steve] "));
            types.add(Data.type);
        }
        assertEquals(7, types.size());
    }

    @Test
    public void typeTheNumberOrTheWord() throws Exception {
        assertTrue(join(0).contains(says("TypeNumber").replace("%number%", "" + Data.number)));
        // The answer is taken before Alex joins, since that join loads Alex's values into Data.
        String answer = "chat Steve " + Data.number;
        join("Alex", 0);
        assertPassed(run(answer));
        assertTrue(join(2).contains(says("TypeString").replace("%string%", Data.string)));
        assertTrue(Data.string.matches("[a-z]{5}"));
        assertPassed(run("chat Steve " + Data.string));
    }

    @Test
    public void clickTheSum() throws Exception {
        String seen = join(1);
        assertTrue(seen, seen.contains("opens \u00a71What is " + Data.number1 + " + " + Data.number2 + "?") && seen.contains("8: SIGN x9"));
        int slot = slotOf(seen, sum());
        join("Alex", 1);
        seen = run("click Steve " + slot);
        assertPassed(seen);
        assertTrue(seen.contains("[Steve] closes"));
    }

    @Test
    public void clickTheDiamondOrTheGlowingItem() throws Exception {
        String seen = join(3);
        join("Alex", 3);
        // Slot 35 is the last of 36; ItemStack prints the pane's damage after a colon.
        assertTrue(seen, seen.contains("35: STAINED_GLASS_PANE:7"));
        assertPassed(run("click Steve " + slotOf(seen, "DIAMOND x1 \"\u00a7aClick me\" \\{KNOCKBACK=1}")));
        seen = join(4);
        assertTrue(seen, seen.contains("26: ") && !seen.contains("STONE"));
        assertPassed(run("click Steve " + slotOf(seen, "\\w+ x1 \"\u00a7aClick me\" \\{KNOCKBACK=1}")));
    }

    @Test
    public void sneakOrJump() throws Exception {
        assertTrue(join(5).contains(says("Sneak")));
        assertPassed(run("sneak Steve"));
        assertTrue(join(6).contains(says("Jump")));
        // A move with no rise is cancelled while the jump is pending; a rise of 1 counts as the
        // jump.
        assertTrue(run("move Steve 0").contains("Steve move: cancelled"));
        assertPassed(run("move Steve 1"));
    }

    @Test
    public void wrongAnswersAndClosingTheGuiKick() throws Exception {
        join(0);
        assertTrue(run("chat Steve x").contains(kicked("WrongNumberKick")));
        join(2);
        assertTrue(run("chat Steve x").contains(kicked("WrongStringKick")));
        // Adding 1 modulo 9 always gives another slot of the 9-slot window, so 8 wraps to 0.
        int wrong = (slotOf(join(1), sum()) + 1) % 9;
        assertTrue(run("click Steve " + wrong).contains(kicked("GUIWrongAnswerKick")));
        join(1);
        // -999 is a click outside the window, where the current item is null.
        assertTrue(run("click Steve -999").contains(kicked("GUIWrongAnswerKick")));
        wrong = (slotOf(join(3), "DIAMOND") + 1) % 36;
        assertTrue(run("click Steve " + wrong).contains(kicked("GUIWrongDiamondClickKick")));
        wrong = (slotOf(join(4), "\\w+ x1 \"") + 1) % 27;
        assertTrue(run("click Steve " + wrong).contains(kicked("GUIWrongItemClick")));
        join(4);
        assertTrue(run("close Steve").contains(kicked("GUICloseKick")));
    }

    @Test
    public void timeLimitKicksOnlyWhileBlocked() throws Exception {
        // At 20 ticks a second the default KickTime of 60 is 1200 ticks; join already ran one
        // tick, so 1198 more reach 1199 with no kick and the next, the 1200th, must kick.
        String[] ticks = new String[60 * 20 - 2];
        Arrays.fill(ticks, "tick");
        join(5);
        assertFalse(run(ticks).contains("kicked"));
        assertTrue(run("tick").contains(kicked("TimeIsUpKick")));
        join(5);
        run("sneak Steve");
        assertFalse(run(ticks).contains("kicked"));
    }

    @Test
    public void blockedUntilPassed() throws Exception {
        join(5);
        String[] actions = {"cmd Steve /spawn", "interact Steve", "break Steve", "place Steve", "bed Steve", "drop Steve"};
        for (String action : actions) {
            String seen = run(action);
            assertBlocked(seen);
            assertTrue(seen, seen.contains(says("CompleteCaptchaFirst")));
        }
        // No window is open for this type, so the click hits the player's own inventory; only the
        // cancel and its sound are checked here.
        assertBlocked(run("click Steve 0"));
        // login is in the default AllowedCommands, so this command goes through.
        assertTrue(run("cmd Steve /login secret").contains("Steve cmd: done"));
        assertTrue(run("move Steve 1").contains("Steve move: cancelled"));
        assertTrue(run("move Steve -1").contains("Steve move: done"));
        assertFalse(run("chat Steve hello").contains("<Steve> hello"));
        run("sneak Steve");
        // Joining Alex switches Data to Alex, so Steve's actions below are judged on his kept,
        // passed state.
        join("Alex", 5);
        String seen = run(actions) + run("click Steve 0", "move Steve 1", "chat Steve hello");
        assertFalse(seen, seen.contains("cancelled") || seen.contains("sound"));
        assertTrue(seen, seen.contains("[Steve] <Steve> hello"));
    }
}
