// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit.inventory;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    /**
     * Bukkit returns a copy that needs setItemMeta to take effect, whereas this stub returns the
     * live meta, so edits apply at once.
     */
    public ItemMeta getItemMeta() { return meta; }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    /** Every item's meta here; a head's meta is the same class. */
    private static class Meta implements SkullMeta {
        private String displayName;
        private List<String> lore;
        private OfflinePlayer owner;

        public String getDisplayName() { return displayName; }

        public void setDisplayName(String name) { displayName = name; }

        public List<String> getLore() { return lore; }

        public void setLore(List<String> lore) { this.lore = lore; }

        public OfflinePlayer getOwningPlayer() { return owner; }

        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }
    }
}
