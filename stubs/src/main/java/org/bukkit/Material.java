// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit;

public enum Material {
    BOOK, CLOCK, COMMAND_BLOCK, END_PORTAL_FRAME, GRAY_STAINED_GLASS_PANE, NOTE_BLOCK, OAK_DOOR, PAPER, PLAYER_HEAD, WRITABLE_BOOK;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
