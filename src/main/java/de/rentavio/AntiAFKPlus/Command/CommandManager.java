/*
 * Holds the plug-in and the no-permission message set by init, which must run before any Command
 * is built, since register looks up the command's name on that plug-in.
 */
package de.rentavio.AntiAFKPlus.Command;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Hands each Command to the plug-in's plugin.yml command of its name.
 */
public class CommandManager {

    private static JavaPlugin plugin;

    private static String noPermission;

    public static void init(JavaPlugin plugin, String noPermission) {
        CommandManager.plugin = plugin;
        CommandManager.noPermission = noPermission;
    }

    static void register(Command command) {
        plugin.getCommand(command.getName()).setExecutor(command);
    }

    static String getNoPermission() {
        return noPermission;
    }
}
