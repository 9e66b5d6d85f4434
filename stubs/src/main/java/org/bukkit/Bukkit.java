// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }

    /**
     * Bukkit refuses to replace a server once one is set, whereas this stub overwrites it on every
     * call.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static String getVersion() { return server.getVersion(); }

    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }

    public static BukkitScheduler getScheduler() { return server.getScheduler(); }

    public static OfflinePlayer getOfflinePlayer(UUID id) { return server.getOfflinePlayer(id); }
}
