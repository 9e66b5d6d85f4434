/*
 * Walks through the admin panel's views by clicking slots and typing into chat through the test
 * host. The views covered are the home view, action editing, disabled worlds and the player list.
 * The host is started once, and each test uses its own player. Views are read from the show
 * output, where each item is printed as slot, material, name and lore.
 */
package de.rentavio.AntiAFKPlus.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.HostTest;
import de.rentavio.AntiAFKPlus.storage.TestConfig;
import de.rentavio.AntiAFKPlus.utils.InventoryUtils;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GUITest extends HostTest {

    private static final String PREFIX = "§6[AntiAFK+] ";

    @BeforeAll
    static void setUp() throws Exception {
        start();
    }

    /**
     * Joins the player, grants op and opens the panel, which leaves the player on the home view.
     */
    private static String open(String name) {
        return run("join " + name, "op " + name, "cmd " + name + " antiafk");
    }

    @Test
    void homeView() throws Exception {
        open("Alice");
        // Slot 15 asks for a new check delay in chat, and the next chat line sets it.
        assertEquals("[Alice] " + PREFIX + "§eWrite the new Check Delay in Chat\n[Alice] " + PREFIX + "§eChanged Check Delay to §720s\n",
                run("click Alice 15", "chat Alice 20"));
        assertTrue(run("show Alice").contains("[§7Current: §720s]"));
        // 3 is refused as too small and 999 as too big, while text that isn't a number gets a
        // message of its own.
        assertTrue(run("click Alice 15", "chat Alice 3").endsWith(PREFIX + "§cThis Number is to small\n"));
        assertTrue(run("click Alice 15", "chat Alice 999").endsWith(PREFIX + "§cThis Number is to big\n"));
        assertTrue(run("click Alice 15", "chat Alice abc").endsWith(PREFIX + "§cThis isn't a valid Number\n"));

        // Actions are listed from slot 29, and the Add Action head comes right after them.
        int added = 29 + TestConfig.actions.size();
        assertTrue(run("click Alice 29", "show Alice").startsWith("[Alice] §c§lEdit Action\n"));
        // Slot 44 leaves the edit view, and the add head then creates an action with 2 fails. Its
        // time is the fails times the current 20s check delay, 2 × 20 = 40s.
        assertTrue(run("click Alice 44", "click Alice " + added, "click Alice 44", "show Alice").contains(added + " BOOK §9Action §32 §9Fails [§7In seconds: §a40s, , §7Executions:]"));
        // Right-clicking an action removes it.
        assertFalse(run("click Alice " + added + " right", "show Alice").contains(added + " BOOK"));
        String config = read("config.yml");
        assertTrue(config.contains("check_delay: 20\n"));
        // config.yml already holds the changes without a reload or stop, and no action with empty
        // executions is left in the saved file.
        assertFalse(config.contains("executions: []"));
    }

    @Test
    void editActionView() {
        open("Bob");
        run("click Bob 29");
        // In the edit view, slot 10 sets the fail count: 5 is accepted, 1 is too small and 2000
        // too big.
        assertTrue(run("click Bob 10", "chat Bob 5").endsWith(PREFIX + "§eChanged Fails to §75\n"));
        assertTrue(run("click Bob 10", "chat Bob 1").endsWith(PREFIX + "§cThis Number is to small\n"));
        assertTrue(run("click Bob 10", "chat Bob 2000").endsWith(PREFIX + "§cThis Number is to big\n"));
        assertTrue(run("click Bob 10", "chat Bob x").endsWith(PREFIX + "§cThis isn't a valid Number\n"));
        // An unknown sound name is refused with a plain message that has no prefix.
        assertTrue(run("click Bob 15", "chat Bob nope").endsWith("[Bob] Sound doesn't exists\n"));
        // Slots 13 to 16 add a server command, a player message, a sound and a server connection;
        // the sound typed as entity.player.levelup is stored as ENTITY_PLAYER_LEVELUP.
        run("click Bob 13", "chat Bob say %player%", "click Bob 14", "chat Bob &ahi", "click Bob 15", "chat Bob entity.player.levelup", "click Bob 16", "chat Bob lobby");

        // The edit view lists the four executions from slot 29 in the order they were added, each
        // with its value, and shows the fails as 5x.
        String view = run("click Bob 29 right", "show Bob");
        assertTrue(view.contains("[§7Current: §a5x,"));
        assertTrue(view.contains("\n29 COMMAND_BLOCK §9Server Command [§7Current:, §fsay %player%]\n30 PAPER §9Player Message [§7Current:, §f&ahi]\n"
                + "31 NOTE_BLOCK §9Player Sound [§7Current:, §aENTITY_PLAYER_LEVELUP]\n32 END_PORTAL_FRAME §9Send to Server [§7Current:, §alobby]\n"));
        assertTrue(run("click Bob 44", "show Bob").startsWith("[Bob] §c§lAdmin Panel\n"));
    }

    @Test
    void disabledWorldView() throws Exception {
        open("Carl");
        // With one configured world, for example, add is slot 2, and the back door is the last
        // slot of convertSize(4) = 9, so slot 8.
        int add = TestConfig.disabled_worlds.size() + 1;
        int door = InventoryUtils.convertSize(add + 2) - 1;
        // Slot 13 on the home view opens the world list, and clicking add asks for a world name.
        assertEquals("[Carl] " + PREFIX + "§eWrite the World Name in Chat\n", run("click Carl 13", "click Carl " + add));
        assertTrue(run("chat Carl nether", "show Carl").contains("\n" + add + " BOOK nether\n"));
        // Both adding a world and removing it by right-click change config.yml at once.
        assertTrue(read("config.yml").contains("- nether\n"));
        assertFalse(run("click Carl " + add + " right", "show Carl").contains("nether"));
        assertFalse(read("config.yml").contains("- nether\n"));
        assertTrue(run("click Carl " + door, "show Carl").startsWith("[Carl] §c§lAdmin Panel\n"));
    }

    @Test
    void playerListView() {
        open("Dan");
        String wait = "wait " + TestConfig.check_delay;
        // Eve turns between waits, so the list shows only Dan, who stood still, with 2 fails.
        run("join Eve", wait, "look Eve 5 5", wait, "look Eve 6 6", wait);
        String list = run("click Dan 11", "show Dan");
        assertTrue(list.contains("§aDan [§7Fails: 2]"));
        assertFalse(list.contains("Eve"));
        // With a single page the previous button reads 1/1, and clicking next (41) then previous
        // (39) leaves the view unchanged.
        assertTrue(list.contains("\n39 PLAYER_HEAD §8<< §5Prev Page §71/1)\n"));
        assertEquals(list, run("click Dan 41", "click Dan 39", "show Dan"));
        assertTrue(run("click Dan 44", "show Dan").startsWith("[Dan] §c§lAdmin Panel\n"));

        // Thirty-six more players join and never move, while Dan now turns between waits, so the
        // list grows past one page.
        for (int i = 0; i < 36; i++) {
            run("join P" + i);
        }
        run("look Dan 1 1", wait, "look Dan 2 2", wait, "look Dan 3 3", wait);
        // Splitting on the green-named head text and subtracting one counts the heads: the first
        // page holds 35, and the second holds the rest of AFKPlayer.all.
        assertEquals(35, run("click Dan 11", "show Dan").split(" PLAYER_HEAD §a").length - 1);
        assertEquals(AFKPlayer.all.size() - 35, run("click Dan 41", "show Dan").split(" PLAYER_HEAD §a").length - 1);
    }
}
