package de.rentavio.AntiAFKPlus.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class StringUtils {
    /**
     * Helper method to replace color codes (&) to color (§)
     *
     * @param strings List of Strings
     * @return new list of Strings with replaced codes
     */
    public static List<String> fixColors(List<String> strings) {
        // Null gives null, and null elements come back as null.
        if (strings == null)
            return null;

        List<String> newList = new ArrayList<String>();
        for (String string : strings)
            newList.add(fixColors(string));

        return newList;
    }

    /**
     * Splits on single spaces and keeps each line, trailing space included, at no more than length
     * characters. A word too long for an empty line becomes its own entry without a space. The
     * last line is always added, even if empty. Example: "ab cd ef" with length 6 gives ["ab cd ",
     * "ef "].
     */
    public static List<String> wrapString(String s, int length) {
        List<String> outList = new ArrayList<>();
        int actualChar = 0;
        StringBuilder actualLine = new StringBuilder();
        for (String tmp : s.split(" ")) {
            if (tmp.length() + actualChar < length) {
                actualLine.append(tmp).append(" ");
                actualChar+= tmp.length() + 1;
            } else if (actualChar == 0){
                outList.add(tmp);
            } else {
                outList.add(actualLine.toString());
                actualLine = new StringBuilder();
                actualChar = 0;
                if (tmp.length() < length) {
                    actualChar = tmp.length() + 1;
                    actualLine.append(tmp).append(" ");
                } else {
                    outList.add(tmp);
                }
            }
        }
        outList.add(actualLine.toString());
        return outList;
    }

    /**
     * This is an instance field, so stripcolor() needs an instance, unlike the static helpers. It
     * matches the color character followed by one code, ignoring case.
     */
    private final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)" + String.valueOf(ChatColor.COLOR_CHAR) + "[0-9A-FK-OR]");

    public String stripcolor(String input) {
        if (input == null) {
            return null;
        }

        return STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
    }

    /**
     * Helper method to replace color codes (&) to color (§)
     *
     * @param string String
     * @return new String with replaced codes
     */
    public static String fixColors(String string) {
        if (string == null)
            return null;

        try {
            return ChatColor.translateAlternateColorCodes('&', string);
        } catch (Exception ignore) {
            // This fallback replaces every &, including ones not followed by a code.
            return string.replaceAll("&", "§");
        }
    }

    /**
     * Helper method to replace color codes (&) to color (§)
     * and remove color codes afterwards
     *
     * @param string String
     * @return new String without colors
     */
    public static String withoutColor(String string) {
        if (string == null)
            return null;

        return ChatColor.stripColor(fixColors(string));
    }
}
