/*
 * Checks the fail count end to end with the default actions: a player who never turns is warned at
 * the second failed check and kicked at the fourth. A player who turns between checks, and one in
 * a disabled world, get nothing.
 */
package de.rentavio.AntiAFKPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class AFKCheckTest extends HostTest {

    @Test
    void playersWhoDoNotTurnAreWarnedThenKicked() throws Exception {
        start();
        run("join Alice", "join Bob", "join Carl disabled_world_1");

        // The first check tracks the players, the next ones count Alice's fails.
        assertEquals("", run("wait 60", "look Bob 90 0", "wait 60", "look Bob 90 45"));
        // The third check is the second fail, so the executeAfter 2 message arrives.
        assertEquals("[Alice] §cIt seems that you're AFK\n", run("wait 60", "look Bob 0 0"));
        assertEquals("", run("wait 60", "look Bob 10 0"));
        // The fifth check is the fourth fail and runs the executeAfter 4 kick; the wait after it
        // prints nothing more.
        assertEquals("[Alice] kicked: You were kicked because you were AFK\n", run("wait 60", "look Bob 20 0", "wait 60"));
        assertNull(player("Alice"));
    }
}
