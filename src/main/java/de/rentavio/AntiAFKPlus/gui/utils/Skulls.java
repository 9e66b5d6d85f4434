package de.rentavio.AntiAFKPlus.gui.utils;

import de.rentavio.AntiAFKPlus.utils.SkullUtils;

import com.cryptomorin.xseries.XMaterial;

import java.util.UUID;

import org.bukkit.inventory.ItemStack;

/**
 * The heads the GUI shows. NOTCH is Notch's head; the others are plain heads.
 */
public enum Skulls {
    NOTCH(UUID.fromString("069a79f4-44e9-4726-a5be-fca90e38aaf5")),
    EARTH(null),
    PLUS(null),
    ARROW_LEFT(null),
    ARROW_RIGHT(null);

    private final UUID owner;

    Skulls(UUID owner) {
        this.owner = owner;
    }

    public ItemStack getItemStack() {
        return owner == null ? XMaterial.PLAYER_HEAD.parseItem() : SkullUtils.getSkull(owner);
    }
}
