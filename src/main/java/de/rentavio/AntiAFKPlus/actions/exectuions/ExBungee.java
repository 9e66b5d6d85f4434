/*
 * Action that moves a player to another server behind a BungeeCord proxy by sending a Connect
 * plugin message that names the stored target server.
 */
package de.rentavio.AntiAFKPlus.actions.exectuions;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import de.rentavio.AntiAFKPlus.BukkitPlugin;

import org.bukkit.entity.Player;

public class ExBungee implements Exectuion {
	
	private String server;
	
	public ExBungee(String server) {
		this.server = server;
	}

	@Override
	public void execute(Player player) {
		// The message body is two UTF strings in this order: the subchannel Connect, then the
		// target server name.
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("Connect");
        out.writeUTF(server);
        player.sendPluginMessage(BukkitPlugin.getInstance(), "BungeeCord", out.toByteArray());
	}
	
	public String toString() {
		return "<connect>" + server;
	}
	
	public String getServer() {
		return server;
	}
	
	
}
