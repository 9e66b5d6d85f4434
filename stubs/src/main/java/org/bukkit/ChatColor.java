// Stand-in for the Bukkit/Spigot 1.20 API: only what the plug-in and XSeries call.
package org.bukkit;

public enum ChatColor {
    ;
    public static final char COLOR_CHAR = '\u00A7';

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-Fa-fK-Ok-oRrXx])", String.valueOf(COLOR_CHAR));
    }

    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9A-FK-ORX]", "");
    }
}
