// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private Map<String, PluginCommand> commands;

    /** Called by the host before onEnable, with what the plug-in's plugin.yml gives. */
    public final void init(String name, File dataFolder, Map<String, PluginCommand> commands) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public final File getDataFolder() { return dataFolder; }

    public final String getName() { return name; }

    public final Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    public void onEnable() {}

    public void onDisable() {}
}
