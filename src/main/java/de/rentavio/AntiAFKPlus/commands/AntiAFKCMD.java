/*
 * Root antiafk command, declared with the admin permission, with reload as its only subcommand;
 * its own execute opens the home GUI view.
 */
package de.rentavio.AntiAFKPlus.commands;

import de.rentavio.AntiAFKPlus.Command.Command;
import de.rentavio.AntiAFKPlus.commands.subcommands.AntiAFKReloadCMD;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.views.HomeView;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AntiAFKCMD extends Command {
    public AntiAFKCMD() {
        super("antiafk", "Main AntiAFKPlus Command", "antiafkplus.admin");

        addArg("reload", new AntiAFKReloadCMD());
    }

    @Override
    public void execute(CommandSender commandSender, List<String> args) {
        if(commandSender instanceof Player){
            // Console and other non-player senders get no reply, since an inventory can only be
            // opened for a player.
            Player player = (Player) commandSender;
            GUIController.getInstance().openInventory(player, new HomeView());
        }
    }
}
