/*
 * Bukkit executor that handles only the single argument reload with the reload permission: it
 * drops tracked players, clears cached state, reloads configuration and restarts the timer.
 */
package de.rentavio.AntiAFKPlus.commands;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.storage.TestConfig;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(args.length==1 && args[0].equalsIgnoreCase("reload")) {
			if(s.hasPermission("antiafkplus.reload")) {
				for(Player p : Bukkit.getOnlinePlayers()) {
					// Players are removed before the maps are cleared, while their entries still
					// exist.
					BukkitPlugin.removePlayer(p);
				}
				TestConfig.actions.clear();
				BukkitPlugin.players.clear();
				AFKPlayer.all.clear();
				TestConfig.reloadConfig();
				BukkitPlugin.restartTimer();
				s.sendMessage(Messages.RELOAD);
			}
		}
		// Returns true even for wrong arguments or a missing permission, so Bukkit never prints
		// the usage text; those cases stay silent.
		return true;
	}

}
