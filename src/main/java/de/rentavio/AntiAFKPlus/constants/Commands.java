/*
 * Sets up the command framework with this plugin and the no-permission message, then builds the
 * root antiafk command.
 */
package de.rentavio.AntiAFKPlus.constants;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.Command.CommandManager;
import de.rentavio.AntiAFKPlus.commands.AntiAFKCMD;

public class Commands {

    public static void init(){
        CommandManager.init(BukkitPlugin.getInstance(), Messages.NO_PERM);
        new AntiAFKCMD();
    }
}
