/*
 * Reload subcommand that runs the same reset sequence as the standalone reload executor, then
 * shuts down the GUI controller.
 */
package de.rentavio.AntiAFKPlus.commands.subcommands;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.Command.Subcommand;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.storage.TestConfig;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AntiAFKReloadCMD extends Subcommand {

    public AntiAFKReloadCMD(){
        super("reload", "Reload the Plugin", "antiafkplus.admin");
    }

    @Override
    public void execute(CommandSender s, List<String> list) {
        // This check comes on top of the admin permission given to the constructor; senders
        // without it get no message.
        if(s.hasPermission("antiafkplus.reload")) {
            for(Player p : Bukkit.getOnlinePlayers()) {
                BukkitPlugin.removePlayer(p);
            }
            // These are cleared before reloadConfig, so old actions and player entries do not
            // linger beside the new ones.
            TestConfig.actions.clear();
            BukkitPlugin.players.clear();
            AFKPlayer.all.clear();
            TestConfig.reloadConfig();
            BukkitPlugin.restartTimer();
            s.sendMessage(Messages.RELOAD);
            // The GUI controller is disabled only after the reset and the reply.
            GUIController.getInstance().onDisable();
        }
    }
}
