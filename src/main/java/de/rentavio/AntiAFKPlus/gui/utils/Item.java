/*
 * Wraps an ItemStack and edits its name and lore in place; each setter reads the meta, changes it
 * and writes it back, then returns this, so calls chain.
 */
package de.rentavio.AntiAFKPlus.gui.utils;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item {

    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public Item setDisplayname(String displayname) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayname);
        // getItemMeta hands out a copy, so without writing it back the change is lost.
        itemStack.setItemMeta(meta);
        return this;
    }

    public Item setLore(List<String> lore) {
        ItemMeta meta = itemStack.getItemMeta();
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return this;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
