/*
 * Helpers for creating and opening Bukkit inventories and for rounding a wanted slot count up to a
 * legal chest size.
 */
package de.rentavio.AntiAFKPlus.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class InventoryUtils {
    public static Inventory createInventory(InventoryHolder owner, int slots, String name){
        return Bukkit.createInventory(owner, slots, name);
    }

    public static void openInventory(Inventory inventory, Player player){
        player.openInventory(inventory);
    }

    /**
     * Rounds up to the next multiple of 9, capped at 54: 20 gives 27, 0 or a negative gives 9, and
     * 60 gives 54.
     */
    public static int convertSize(int size){
        return (size <= 9) ? 9 : (
               (size <= 18) ? 18 : (
               (size <= 27) ? 27 : (
               (size <= 36) ? 36 : (
               (size <= 45) ? 45 : (
                              54
                )))));
    }
}
