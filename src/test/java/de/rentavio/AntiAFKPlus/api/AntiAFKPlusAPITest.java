/*
 * Starts the test host, lets two players sit through timed waits, then asks AntiAFKPlusAPI what it
 * reports for each of them.
 */
package de.rentavio.AntiAFKPlus.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.HostTest;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AntiAFKPlusAPITest extends HostTest {

    @Test
    void answersFromTheChecks() throws Exception {
        start();
        // Alice never moves, and Bob turns his view before the last wait; the assertions expect
        // two failed checks for her and none for him.
        run("join Alice", "join Bob", "wait 60", "wait 60", "look Bob 90 0", "wait 60");
        Player alice = player("Alice");
        Player bob = player("Bob");
        AntiAFKPlusAPI api = AntiAFKPlusAPI.getAPI();

        assertTrue(api.isAFK(alice));
        assertFalse(api.isAFK(bob));
        assertEquals(2, api.getChecksFailed(alice));
        assertEquals(0, api.getChecksFailed(bob));
        assertEquals(Collections.singletonList(alice), api.getAFKPlayers());
        // Alice's two failed checks meet a threshold of 2 but not one of 3.
        assertEquals(Arrays.asList(alice), api.getAFKPlayers(2));
        assertEquals(Collections.emptyList(), api.getAFKPlayers(3));
        assertEquals(60, api.getCheckInterval());
        assertEquals("§6[AntiAFK+] §7[AFK]", api.getPrefix(alice));

        assertFalse(api.isTeleported(alice));
        // Both players go to the nether world, but only Alice, the AFK one, counts as teleported.
        run("tp Alice nether", "tp Bob nether");
        assertTrue(api.isTeleported(alice));
        assertFalse(api.isTeleported(bob));
    }
}
