// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, OfflinePlayer {
    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
