/*
 * Main admin panel linking to the player list (slot 11) and the disabled worlds view (slot 13),
 * plus a chat prompt for the check delay (slot 15). A row of action books in slots 29–34 is
 * followed by an add button. setUp leaves addItem on the slot right after the last book, and both
 * click handlers use it to map a slot to index slot-29 in TestConfig.actions. A valid delay in
 * 5..300 is stored in TestConfig.check_delay and the timer is restarted.
 */
package de.rentavio.AntiAFKPlus.gui.views;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.actions.Action;
import de.rentavio.AntiAFKPlus.actions.exectuions.Exectuion;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.input.InputController;
import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;
import de.rentavio.AntiAFKPlus.gui.utils.Item;
import de.rentavio.AntiAFKPlus.gui.utils.Skulls;
import de.rentavio.AntiAFKPlus.storage.TestConfig;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class HomeView extends DynamicInv {

    /**
     * After setUp this is the slot just past the last action book, which is also where the add
     * button goes when it fits.
     */
    private int addItem = 0;

    public HomeView() {
        setUp();
    }

    @Override
    public void onLeftClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        if(slot>=29 && slot<=34){

            // A new Action is appended to TestConfig.actions before its editor opens; it is not
            // saved to the config here.
            if(slot == addItem){

                Action action = new Action();
                TestConfig.actions.add(action);
                GUIController.getInstance().openInventory(player, new EditActionView(action));

            } else if(TestConfig.actions.size()!=0 && slot<addItem) {
                Action action = TestConfig.actions.get(slot - 29);

                if(action != null){
                    GUIController.getInstance().openInventory(player, new EditActionView(action));
                }
            }
        }

        // This switch runs after the action row check, and its slots do not overlap with 29–34.
        switch (slot) {
        case 11:
            GUIController.getInstance().openInventory(player, new PlayerListView());
            break;
        case 13:
            GUIController.getInstance().openInventory(player, new DisabledWorldView());
            break;
        case 15:
            player.sendMessage(Messages.CHANGE_CHECK_DELAY);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
            break;
        }
        e.setCancelled(true);
    }

    @Override
    public void onRightClick(Player player, InventoryClickEvent e){
        int slot = e.getSlot();

        // Right-clicking an action book deletes that action, saves the config and rebuilds the
        // panel so that slots and addItem match the remaining actions.
        if(slot>=29){
            if(slot<addItem){
                if(!TestConfig.actions.isEmpty()) {
                    Action action = TestConfig.actions.get(slot - 29);

                    if(action != null){
                        action.delete();
                        TestConfig.saveConfig();
                        GUIController.getInstance().openInventory(player, new HomeView());
                    }
                }
            }
        }

        e.setCancelled(true);
    }

    @Override
    public void onInput(final Player p, AsyncPlayerChatEvent event) {
            String msg = event.getMessage();

            try {
                int c = Integer.parseInt(msg);
                // The delay must lie in 5..300 inclusive; restartTimer is called only after a
                // valid value has been stored.
                if(c>=5) {
                    if(c<=300){
                    TestConfig.check_delay = c;
                    p.sendMessage(Messages.CHANGED_CHECK_DELAY.replace("%placeholder%", c+""));
                    BukkitPlugin.restartTimer();
                    } else {
                        p.sendMessage(Messages.ERROR_AMOUNT_TO_BIG);
                    }
                }else {
                    p.sendMessage(Messages.ERROR_AMOUNT_TO_SMALL);
                }
            } catch(NumberFormatException e){
                p.sendMessage(Messages.ERROR_AMOUNT_NOT_VALID);
            }

        // The panel is reopened on the server thread through the scheduler, even after an error
        // message.
        Bukkit.getScheduler().runTask(BukkitPlugin.getInstance(), new Runnable() {
            @Override
            public void run() {
                GUIController.getInstance().openInventory(p, new HomeView());
            }
        });

        InputController.getInstance().finishInput(p);
        event.setCancelled(true);
    }

    @Override
    public void setUp() {
        // Reset to the first row slot on each build, then advanced once per action book placed.
        addItem = 29;
        setTitle("§c§lAdmin Panel");

        setSize(45);
        setFill(false);

        getItems().put(11, new Item(Skulls.NOTCH.getItemStack()).setDisplayname("§9Show Players"));
        getItems().put(13, new Item(Skulls.EARTH.getItemStack()).setDisplayname("§9Disabled Worlds"));
        getItems().put(15, new Item(XMaterial.CLOCK.parseItem()).setDisplayname("§9Change Check Delay").setLore(Arrays.asList("§7Current: §7" + TestConfig.check_delay + "s")));

        getItems().put(28, new Item(XMaterial.WRITABLE_BOOK.parseItem()).setDisplayname("§6§lEdit Actions").setLore(Arrays.asList("§3Left Click:", "§9Edit Action", "", "§3Right Click:", "§cDelete Action")));

        for (Action action : TestConfig.actions) {
            // Only six books fit in slots 29–34; any further actions are not shown.
            if (addItem > 34) {
                break;
            }

            List<String> lores = new ArrayList<>();
            lores.add("§7In seconds: §a" + (action.getExecuteAfter() * TestConfig.check_delay) + "s");
            lores.add("");
            lores.add("§7Executions:");

            for (Exectuion exe : action.getExecutions()) {
                lores.add("§f - " + exe.toString());
            }

            getItems().put(addItem++, new Item(XMaterial.BOOK.parseItem()).setDisplayname("§9Action §3" + action.getExecuteAfter() + " §9Fails").setLore(lores));
        }

        // With six actions addItem reaches 35 and no add button is shown.
        if (addItem < 35) {
            getItems().put(addItem, new Item(Skulls.PLUS.getItemStack()).setDisplayname("§aAdd Action"));
        }

        // All remaining empty slots get the placeholder except the action row 28–34.
        for (int i = 0; i < getSize(); i++) {
            if (!getItems().containsKey(i)) {
                if (i < 28 || i > 34) {
                    getItems().put(i, getPlaceholder());
                }
            }
        }
    }
}
