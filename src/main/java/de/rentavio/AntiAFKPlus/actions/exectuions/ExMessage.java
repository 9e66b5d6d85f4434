/*
 * Action that sends one stored chat line to the player, translating color codes at send time so
 * the stored text stays raw.
 */
package de.rentavio.AntiAFKPlus.actions.exectuions;

import de.rentavio.AntiAFKPlus.utils.StringUtils;

import org.bukkit.entity.Player;

public class ExMessage implements Exectuion {
	
	private String message;
	
	public ExMessage(String msg) {
		this.message = msg;
	}

	@Override
	public void execute(Player player) {
		player.sendMessage(StringUtils.fixColors(message));
	}

	@Override
	public String toString() {
		return "<msg>" + message;
	}
	
	public String getMessage() {
		return message;
	}

}
