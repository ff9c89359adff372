/*
 * Starts a random captcha when a player joins and holds the player back until Data.passed turns
 * true. While the player has not passed, the handlers cancel chat, commands not in Data.commands,
 * interaction, breaking and placing blocks, beds, drops and most movement. Chat answers the number
 * and word types, an upward move answers jumping, and starting to sneak answers sneaking. The
 * three GUI types are judged by the inventory listener. A delayed task kicks anyone who still has
 * not passed once KickTime runs out. Each handler calls Data.use(player) before it reads Data's
 * static fields.
 */
package cz.obdedex.recaptcha.listeners;

import cz.obdedex.recaptcha.ReCaptcha;
import cz.obdedex.recaptcha.data.Data;
import cz.obdedex.recaptcha.types.ClickOnDiamond;
import cz.obdedex.recaptcha.types.ClickOnGlowingItem;
import cz.obdedex.recaptcha.types.Jumping;
import cz.obdedex.recaptcha.types.MathTest;
import cz.obdedex.recaptcha.types.Sneaking;
import cz.obdedex.recaptcha.types.TypeNumber;
import cz.obdedex.recaptcha.types.TypeString;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class PlayerListener implements Listener {

    private final ReCaptcha plugin;

    public PlayerListener(ReCaptcha plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent e) {
        Data.use(e.getPlayer());
        // nextInt(7) returns 0 to 6, one value for each of the seven types checked below.
        Data.type = new Random().nextInt(7);
        // passed is reset before the captcha starts, so a true value left from earlier cannot let
        // this player through.
        Data.passed = false;
        Player player = e.getPlayer();
        if (Data.type == 0) {
            TypeNumber.typeNumber(player);
        }
        if (Data.type == 1) {
            MathTest.mathTest(player);
        }
        if (Data.type == 2) {
            TypeString.typeWord(player);
        }
        if (Data.type == 3) {
            ClickOnDiamond.clickOnDiamond(player);
        }
        if (Data.type == 4) {
            ClickOnGlowingItem.clickOnGlowingItem(player);
        }
        if (Data.type == 5) {
            Sneaking.sneaking(player);
        }
        if (Data.type == 6) {
            Jumping.jumping(player);
        }
        // KickTime is read in seconds and multiplied by 20 ticks per second, so a value of 30
        // gives a 600-tick delay before the check runs.
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                // The task calls Data.use(player) again before reading passed, just as the event
                // handlers do.
                Data.use(player);
                if (Data.passed == false) {
                    player.kickPlayer(plugin.Message("TimeIsUpKick"));
                }
            }}, plugin.getConfig().getLong("KickTime") * 20);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChat(PlayerChatEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if(Data.passed == false){
            if (Data.type == 0) {
                // The number is compared as text, so 42 must be typed as exactly "42", with no
                // spaces or leading zeros.
                if (e.getMessage().equals("" + Data.number)) {
                    Data.passed = true;
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                } else {
                    player.kickPlayer(plugin.Message("WrongNumberKick"));
                }
            }
            if (Data.type == 2) {
                // The match is exact and case-sensitive.
                if (e.getMessage().equals(Data.string)) {
                    Data.passed = true;
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                } else {
                    player.kickPlayer(plugin.Message("WrongStringKick"));
                }
            }
            // Chat is cancelled until the player passes, so answers are never broadcast; under
            // types 1 and 3 to 6 a message is dropped without a kick.
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false) {
            // Only the first word is looked up, with all slashes removed, so "/login abc" is
            // checked as "login".
            String[] command = e.getMessage().split(" ");
            if(!Data.commands.contains(command[0].replace("/", ""))){
                e.setCancelled(true);
                player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
                player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Cancels every block or air interaction until the player passes.
            e.setCancelled(true);
            player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
            player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            if (Data.type == 6) {
                // For the jumping type any move that raises Y passes, and any other move is
                // cancelled, which puts the player back where they were.
                if (e.getTo().getY() > e.getFrom().getY()) {
                    Data.passed = true;
                    player.sendMessage(plugin.Message("Passed"));
                    player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
                } else {
                    e.setCancelled(true);
                }
            } else {
                // For the other types only moves that lower Y are let through, so the player can
                // fall but cannot walk; a sideways move keeps Y equal and is cancelled.
                if (!(e.getTo().getY() < e.getFrom().getY())) {
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Blocks cannot be broken until the player passes.
            e.setCancelled(true);
            player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
            player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockPlace(BlockPlaceEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Blocks cannot be placed until the player passes.
            e.setCancelled(true);
            player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
            player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerToggleSneakEvent(PlayerToggleSneakEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Only pressing sneak counts; releasing it does nothing, and other types ignore
            // sneaking.
            if (Data.type == 5 && e.isSneaking()) {
                Data.passed = true;
                player.sendMessage(plugin.Message("Passed"));
                player.playSound(player.getLocation(), plugin.Sound("Passed"), 1, 0);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBedEnter(PlayerBedEnterEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Entering a bed is refused until the player passes.
            e.setCancelled(true);
            player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
            player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDropItem(PlayerDropItemEvent e) {
        Player player = e.getPlayer();
        Data.use(player);
        if (Data.passed == false){
            // Dropped items stay in the inventory until the player passes.
            e.setCancelled(true);
            player.sendMessage(plugin.Message("CompleteCaptchaFirst"));
            player.playSound(player.getLocation(), plugin.Sound("CompleteCaptchaFirst"), 1, 0);
        }
    }

}
