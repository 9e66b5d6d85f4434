/*
 * Runs the AFK check. onEnable sets the shared instance, loads messages and config, wires the
 * command and listeners, then starts a task that repeats every check_delay seconds. On each run,
 * checkPlayers compares every online player's look direction with the one stored in players. An
 * unchanged direction adds a fail to the player's AFKPlayer and runs the actions whose
 * executeAfter equals the new count; a changed direction drops the AFKPlayer. Quitting, or being
 * in a disabled world, drops both records, and a teleport marks an AFK player's record.
 */
package de.rentavio.AntiAFKPlus;

import de.rentavio.AntiAFKPlus.actions.Action;
import de.rentavio.AntiAFKPlus.commands.Reload;
import de.rentavio.AntiAFKPlus.constants.Commands;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.input.InputController;
import de.rentavio.AntiAFKPlus.storage.TestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class BukkitPlugin extends JavaPlugin implements Listener {

    /**
     * Set in onEnable; restartTimer schedules against it, so it must not be called before
     * onEnable.
     */
    private static BukkitPlugin instance;

    /**
     * Each tracked player's look direction at the last check.
     */
    public static Map<Player, Vector> players = new HashMap<>();

    /**
     * The running check task; restartTimer cancels it before scheduling a new one, so at most one
     * runs at a time.
     */
    private static BukkitTask timer;

    public static BukkitPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Comes first because restartTimer and the other static methods reach the plug-in through
        // instance.
        instance = this;

        new Messages().init();
        // Runs before restartTimer, which reads TestConfig.check_delay.
        TestConfig.getInstance();

        Commands.init();
        getCommand("antiafkplus").setExecutor(new Reload());

        getServer().getPluginManager().registerEvents(GUIController.getInstance(), this);
        getServer().getPluginManager().registerEvents(InputController.getInstance(), this);
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

        restartTimer();
    }

    @Override
    public void onDisable() {
        TestConfig.saveConfig();
        GUIController.getInstance().onDisable();
    }

    public static void restartTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Seconds become ticks at 20 per second, used as both first delay and period; for example,
        // check_delay 60 gives 1200 ticks between checks.
        long ticks = TestConfig.check_delay * 20L;
        timer = Bukkit.getScheduler().runTaskTimer(instance, BukkitPlugin::checkPlayers, ticks, ticks);
    }

    /**
     * A player whose look direction is unchanged since the last check fails it, and the actions
     * for that many fails run. A player who looked around is no longer AFK.
     */
    private static void checkPlayers() {
        // Copies, since an action may kick a player or reload the actions.
        for (Player player : new ArrayList<>(Bukkit.getOnlinePlayers())) {
            // Players in a disabled world are untracked, so after they leave it they start over
            // with a fresh baseline and no fails.
            if (TestConfig.disabled_worlds.contains(player.getWorld().getName())) {
                removePlayer(player);
                continue;
            }

            Vector direction = player.getLocation().getDirection();
            // put returns the previous direction; null means this is the first check since
            // tracking began, which only records the baseline.
            Vector last = players.put(player, direction);
            if (last == null) {
                continue;
            }

            // Any turn of the head changes the direction vector and resets the player instead of
            // counting a fail.
            if (last.equals(direction)) {
                AFKPlayer afkPlayer = AFKPlayer.all.computeIfAbsent(player, AFKPlayer::new);
                afkPlayer.failes++;
                for (Action action : new ArrayList<>(TestConfig.actions)) {
                    // Equality, not at-least: each action fires once, at exactly its fail count;
                    // with actions at 2 and 4, fails 1, 3, 5 and later run nothing.
                    if (action.getExecuteAfter() == afkPlayer.getFailes()) {
                        action.execute(player);
                    }
                }
            } else {
                // Removing the record resets the count, so the player has to fail executeAfter
                // checks in a row again.
                AFKPlayer.all.remove(player);
            }
        }
    }

    /**
     * Used on quit and for disabled worlds; forgets both the direction baseline and the fail
     * count.
     */
    public static void removePlayer(Player player) {
        players.remove(player);
        AFKPlayer.all.remove(player);
    }

    /**
     * Saves at once so the change survives a restart.
     */
    public static void addWorld(String world) {
        TestConfig.disabled_worlds.add(world);
        TestConfig.saveConfig();
    }

    /**
     * Saves at once so the change survives a restart.
     */
    public static void removeWorld(String world) {
        TestConfig.disabled_worlds.remove(world);
        TestConfig.saveConfig();
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        removePlayer(event.getPlayer());
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        // Only players already counted as AFK get marked; teleports of others leave no trace.
        if (AFKPlayer.isAFK(event.getPlayer())) {
            AFKPlayer.getPlayer(event.getPlayer()).teleported = true;
        }
    }
}
