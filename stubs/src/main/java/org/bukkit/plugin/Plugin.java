// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;

public interface Plugin {
    File getDataFolder();

    String getName();

    Server getServer();

    void onEnable();

    void onDisable();
}
