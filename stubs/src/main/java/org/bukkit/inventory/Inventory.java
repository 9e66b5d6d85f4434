// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.inventory;

public interface Inventory {
    void setItem(int index, ItemStack item);
}
