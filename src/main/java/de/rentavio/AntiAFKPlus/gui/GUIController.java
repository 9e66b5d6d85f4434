/*
 * Tracks, for each player, the open view and the inventory built for it. openInventory records
 * both after opening, onClick hands clicks in that exact inventory to the view as right or left
 * clicks, and onClose forgets both. A single instance is created on the first getInstance call,
 * and onDisable closes every tracked view.
 */
package de.rentavio.AntiAFKPlus.gui;

import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;
import de.rentavio.AntiAFKPlus.utils.InventoryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * Knows which view each player has open and hands it that player's clicks.
 */
public class GUIController implements Listener {

    private static GUIController instance;

    private final Map<Player, DynamicInv> views = new HashMap<>();

    private final Map<Player, Inventory> inventories = new HashMap<>();

    public static GUIController getInstance() {
        if (instance == null) {
            instance = new GUIController();
        }
        return instance;
    }

    public void openInventory(Player player, DynamicInv view) {
        Inventory inventory = view.getInventory();
        // Opening closes the inventory open before, so the view is remembered afterwards.
        InventoryUtils.openInventory(inventory, player);
        views.put(player, view);
        inventories.put(player, inventory);
    }

    public void onDisable() {
        for (Player player : new ArrayList<>(views.keySet())) {
            // Iterates a copy, since each close fires onClose, which removes the player from
            // views.
            player.closeInventory();
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        DynamicInv view = views.get(player);
        // Compares by reference, so clicks in the player's own inventory or in any other inventory
        // are ignored.
        if (view != null && e.getClickedInventory() == inventories.get(player)) {
            // Shift right-clicks count as right clicks too; every other click goes to onLeftClick.
            if (e.isRightClick()) {
                view.onRightClick(player, e);
            } else {
                view.onLeftClick(player, e);
            }
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        // Runs on every close, so a view whose inventory is gone gets no more clicks.
        views.remove(e.getPlayer());
        inventories.remove(e.getPlayer());
    }
}
