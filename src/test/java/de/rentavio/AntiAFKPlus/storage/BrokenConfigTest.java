/*
 * Starts the host with a config.yml that isn't valid YAML. It checks that the error is reported,
 * that the file is left as it was, and that the default 60s check delay is used.
 */
package de.rentavio.AntiAFKPlus.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.HostTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class BrokenConfigTest extends HostTest {

    @Test
    void brokenConfigIsReportedAndDefaultsRun() throws Exception {
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Standard error is captured before start, so the load error printed there can be read.
        System.setErr(new PrintStream(errors, true));
        start("config.yml", "check_delay: [10\n");

        assertTrue(errors.toString().contains("Couldn't load"));
        assertEquals("check_delay: [10\n", read("config.yml"));
        assertTrue(run("join Alice", "op Alice", "cmd Alice antiafk", "show Alice").contains("[§7Current: §760s]"));
    }
}
