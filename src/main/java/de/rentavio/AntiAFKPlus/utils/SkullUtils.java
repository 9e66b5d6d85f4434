/*
 * Builds player heads: getSkull makes a head item and sets its owning player to the one with the
 * given id.
 */
package de.rentavio.AntiAFKPlus.utils;

import com.cryptomorin.xseries.XMaterial;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullUtils {

    /**
     * The head of the player with this id.
     */
    public static ItemStack getSkull(UUID id) {
        ItemStack head = XMaterial.PLAYER_HEAD.parseItem();
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        // Looking up by id gives a player even if they never joined this server.
        meta.setOwningPlayer(Bukkit.getOfflinePlayer(id));
        head.setItemMeta(meta);
        return head;
    }
}
