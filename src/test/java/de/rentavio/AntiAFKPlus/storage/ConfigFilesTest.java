/*
 * Starts the host with hand-written config.yml and messages.yml. It checks that the panel shows
 * the configured values, that actions run at their fail counts, and that the custom messages are
 * used. It also checks that a panel edit reaches the file once the host stops.
 */
package de.rentavio.AntiAFKPlus.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.HostTest;

import org.junit.jupiter.api.Test;

class ConfigFilesTest extends HostTest {

    @Test
    void editedFilesAreReadAndGUIEditsSaved() throws Exception {
        start("config.yml", "check_delay: 10\ndisabled_worlds: [mine]\nactions:\n"
                + "- {executeAfter: 2, executions: ['<msg>&cAFK?']}\n"
                + "- {executeAfter: 4, executions: ['<cmd>kick %player%']}\n"
                + "- executeAfter: 3\n  executions:\n  - <sound>ENTITY_PLAYER_LEVELUP\n  - <connect>lobby\n",
                "messages.yml", "RELOAD: '&bFiles read again'\n");

        String home = run("join Alice", "op Alice", "cmd Alice antiafk", "show Alice");
        assertTrue(home.contains("15 CLOCK §9Change Check Delay [§7Current: §710s]"));
        // An action's time is its fails times the check delay: 3 × 10 gives 30s.
        assertTrue(home.contains("31 BOOK §9Action §33 §9Fails [§7In seconds: §a30s, , §7Executions:, §f - <sound>ENTITY_PLAYER_LEVELUP, §f - <connect>lobby]"));
        assertTrue(home.contains("32 PLAYER_HEAD §aAdd Action"));

        // Alice keeps turning and Carl stands in the disabled world mine, so only Bob gets output.
        // He first gets the message action at 2 fails, then the sound and server connection at 3.
        assertEquals("[Bob] §cAFK?\n", run("join Bob", "join Carl mine", "look Alice 1 1", "wait 10", "look Alice 2 2", "wait 10", "look Alice 3 3", "wait 10"));
        assertEquals("[Bob] sound ENTITY_PLAYER_LEVELUP\n[Bob] plugin message BungeeCord: Connect, lobby\n", run("look Alice 4 4", "wait 10"));
        assertEquals("[Alice] §6[AntiAFK+] §bFiles read again\n", run("cmd Alice antiafk reload"));
        // Keys missing from messages.yml are written back into the file with their default text.
        assertTrue(read("messages.yml").contains("\nNO_PERM: '&cYou don''t have permission to perform this Command'\n"));

        run("cmd Alice antiafk", "click Alice 15", "chat Alice 30");
        host.stop();
        assertTrue(read("config.yml").contains("\ncheck_delay: 30\n"));
    }
}
