/*
 * Action that runs a stored command from the console, with the player's name filled in.
 */
package de.rentavio.AntiAFKPlus.actions.exectuions;

import de.rentavio.AntiAFKPlus.BukkitPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ExServerCommand implements Exectuion {

	private String cmd;
	
	public ExServerCommand(String cmd) {
		this.cmd = cmd;
	}
	
	@Override
	public void execute(Player player) {
		// The stored template stays untouched; each run puts %player% into a local copy.
		String cmd = this.cmd.replace("%player%", player.getName());
		Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd);
		// Only players who are already tracked get their stored look direction refreshed; others
		// are not added to the map.
		if(BukkitPlugin.players.containsKey(player)) {
			BukkitPlugin.players.put(player, player.getLocation().getDirection());
		}
	}
	
	public String toString() {
		return "<cmd>" + cmd;
	}
	
	public String getCmd() {
		return cmd;
	}

}
