/*
 * Checks the string and inventory-size helpers with fixed inputs, without starting a host.
 */
package de.rentavio.AntiAFKPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.rentavio.AntiAFKPlus.utils.InventoryUtils;
import de.rentavio.AntiAFKPlus.utils.StringUtils;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void stringUtilsColorWrapAndStrip() {
        // Only an & followed by a valid colour or format letter becomes §, so &z stays as written.
        assertEquals("§cRed &zstays", StringUtils.fixColors("&cRed &zstays"));
        assertEquals(Arrays.asList("§a1", null), StringUtils.fixColors(Arrays.asList("&a1", null)));
        // Each word keeps its trailing space, and a word longer than the width, such as
        // toolongword at width 5, gets a line of its own.
        assertEquals(Arrays.asList("ab cd ", "ef "), StringUtils.wrapString("ab cd ef", 6));
        assertEquals(Arrays.asList("toolongword", "ab "), StringUtils.wrapString("toolongword ab", 5));
        assertEquals("AB", new StringUtils().stripcolor("§cA§LB"));
        assertEquals("Plain", StringUtils.withoutColor("&aPl&lain"));
    }

    @Test
    void inventorySizesRoundUpToChests() {
        // Sizes round up to whole rows of 9: 10 gives 18, and 100 is capped at 54.
        assertEquals(9, InventoryUtils.convertSize(0));
        assertEquals(18, InventoryUtils.convertSize(10));
        assertEquals(45, InventoryUtils.convertSize(45));
        assertEquals(54, InventoryUtils.convertSize(100));
    }
}
