/*
 * Drives the antiafk and antiafkplus commands through the test host. It covers opening the admin
 * panel, reloading after config.yml is rewritten, and permission checks. One host is started in
 * the BeforeAll setup for the whole class, with Alice joined and given op there.
 */
package de.rentavio.AntiAFKPlus.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.HostTest;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {

    private static final String NO_PERM = "§6[AntiAFK+] §cYou don't have permission to perform this Command\n";

    @BeforeAll
    static void setUp() throws Exception {
        start();
        run("join Alice", "op Alice");
    }

    @Test
    void antiafkOpensTheAdminPanel() {
        assertTrue(run("cmd Alice antiafk", "show Alice").startsWith("[Alice] §c§lAdmin Panel\n"));
        // The bare command run from the console produces no output.
        assertEquals("", run("cmd console antiafk"));
    }

    @Test
    void bothReloadsReadTheConfigAgain() throws Exception {
        run("join Bob", "wait 60", "wait 60", "cmd Alice antiafk");
        write("config.yml", "check_delay: 15\n");
        assertEquals("[Alice] §6[AntiAFK+] §aReload complete\n[Alice] no inventory open\n", run("cmd Alice antiafk reload", "show Alice"));
        // A reload empties the tracked AFKPlayer entries and also closes the panel Alice had open.
        assertTrue(AFKPlayer.all.isEmpty());
        assertTrue(run("cmd Alice antiafk", "show Alice").contains("[§7Current: §715s]"));

        write("config.yml", "check_delay: 25\n");
        assertEquals("[Alice] §6[AntiAFK+] §aReload complete\n", run("cmd Alice antiafkplus reload"));
        assertTrue(run("cmd Alice antiafk", "show Alice").contains("[§7Current: §725s]"));
        // An unknown subcommand produces no output.
        assertEquals("", run("cmd Alice antiafkplus other"));
    }

    @Test
    void permissionsAreChecked() {
        run("join Dave", "perm Dave antiafkplus.admin");
        assertEquals("[Eve] " + NO_PERM, run("join Eve", "cmd Eve antiafk"));
        // With only antiafkplus.admin, both reload forms are refused silently; once
        // antiafkplus.reload is granted, the capitalised Reload is still recognised.
        assertEquals("", run("cmd Dave antiafk reload", "cmd Dave antiafkplus reload"));
        assertEquals("[Dave] §6[AntiAFK+] §aReload complete\n", run("perm Dave antiafkplus.reload", "cmd Dave antiafk Reload"));
    }
}
