/*
 * Base for an admin view. A subclass fills items by slot through setUp and sets title, size and
 * fill, and getInventory builds a fresh inventory from them on each call. Right clicks are
 * cancelled by default, left clicks must be handled by the subclass, and chat input is ignored
 * unless onInput is overridden.
 */
package de.rentavio.AntiAFKPlus.gui.utils;

import de.rentavio.AntiAFKPlus.utils.InventoryUtils;

import com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;

/**
 * An admin screen: its items by slot, laid out by setUp, and what its clicks and chat input do.
 */
public abstract class DynamicInv {

    private String title;

    private int size;

    private boolean fill;

    private final Map<Integer, Item> items = new HashMap<>();

    public abstract void setUp();

    public abstract void onLeftClick(Player player, InventoryClickEvent e);

    public void onRightClick(Player player, InventoryClickEvent e) {
        // Cancelling keeps the clicked item where it is.
        e.setCancelled(true);
    }

    public void onInput(Player player, AsyncPlayerChatEvent event) {
    }

    /**
     * A new inventory with the items; the other slots get placeholders when fill is on.
     */
    public Inventory getInventory() {
        // No holder; the view is known through GUIController, not through the inventory.
        Inventory inventory = InventoryUtils.createInventory(null, size, title);
        for (int i = 0; i < size; i++) {
            // Only slots 0 to size - 1 are read, so with size 27 an item at slot 30 never shows.
            if (items.containsKey(i)) {
                inventory.setItem(i, items.get(i).getItemStack());
            } else if (fill) {
                // A new placeholder is built for each empty slot.
                inventory.setItem(i, getPlaceholder().getItemStack());
            }
        }
        return inventory;
    }

    public Item getPlaceholder() {
        // A single space as name, so the pane's tooltip shows nothing readable.
        return new Item(XMaterial.GRAY_STAINED_GLASS_PANE.parseItem()).setDisplayname(" ");
    }

    public Map<Integer, Item> getItems() {
        // Returns the live map, which setUp fills and getInventory reads.
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isFill() {
        return fill;
    }

    public void setFill(boolean fill) {
        this.fill = fill;
    }
}
