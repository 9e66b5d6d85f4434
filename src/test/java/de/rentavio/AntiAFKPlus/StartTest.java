/*
 * Starts the plug-in once for the class in a new data folder and checks what it writes: the
 * default config.yml and messages.yml on first start, and that the flatfile Config rewrites its
 * file on load but writes no more after close.
 */
package de.rentavio.AntiAFKPlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.storage.flatfile.Config;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends HostTest {

    @BeforeAll
    static void setUp() throws IOException {
        start();
    }

    @Test
    void firstStartWritesConfigAndMessages() throws IOException {
        // A 5 second wait is shorter than the 60 second check_delay, so no check runs and nothing
        // is printed.
        assertEquals("", run("join Alice", "wait 5"));
        // Stopping runs onDisable, which saves the config before it is read.
        host.stop();

        String config = read("config.yml");
        assertTrue(config.startsWith("# AntiAFK+ Configuration\n"));
        assertTrue(config.contains("# How fast Players get checked. Should be between 10-120 (slower = better Performance)\ncheck_delay: 60\n"));
        // The defaults list two disabled worlds, written one block item per line.
        assertTrue(config.contains("will prevent AntiAFK+ to check Players in these worlds.\ndisabled_worlds:\n- disabled_world_1\n- disabled_world_2\n"));
        // The defaults hold two actions: a message after 2 fails and a kick after 4.
        assertTrue(config.contains("#     - <connect>servername\nactions:\n- executeAfter: 2\n  executions:\n  - <msg>&cIt seems that you're AFK\n"
                + "- executeAfter: 4\n  executions:\n  - <cmd>kick %player% You were kicked because you were AFK\n"));
        String messages = read("messages.yml");
        assertTrue(messages.startsWith("# AntiAFK+ Messages\n"));
        assertTrue(messages.contains("\nRELOAD: '&aReload complete'\n"));
        assertTrue(messages.contains("\nPLAYER_PREFIX: '&7[AFK]'\n"));
    }

    @Test
    void flatfileConfigWritesBackItsFileUntilClosed() throws IOException {
        // Extra spaces and a flow list, so the expected text shows that loading rewrote the file
        // in normal block form.
        write("data.yml", "name:   Alice\nworlds: [a, b]\n");
        Config config = new Config("data.yml");
        assertEquals("name: Alice\nworlds:\n- a\n- b\n", read("data.yml"));

        new File(folder, "data.yml").delete();
        // After close, saveConfig writes nothing, so the deleted file stays gone.
        config.close();
        config.saveConfig();
        assertFalse(new File(folder, "data.yml").exists());
    }
}
