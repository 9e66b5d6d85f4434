/*
 * Shows the worlds in TestConfig.disabled_worlds as an admin inventory, with a header book in slot
 * 0, one book per world in slots 1 to n, an add button right after them and a back door in the
 * last slot. Right-clicking a world book removes that world through BukkitPlugin and reopens a
 * fresh view. Left-clicking the add button closes the inventory and registers the view for chat
 * input, and the next message is added as a world. The layout fields are computed once from the
 * list size, so every change is shown by building a new instance.
 */
package de.rentavio.AntiAFKPlus.gui.views;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.input.InputController;
import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;
import de.rentavio.AntiAFKPlus.gui.utils.Item;
import de.rentavio.AntiAFKPlus.gui.utils.Skulls;
import de.rentavio.AntiAFKPlus.storage.TestConfig;
import de.rentavio.AntiAFKPlus.utils.InventoryUtils;
import com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class DisabledWorldView extends DynamicInv {

    private List<String> worlds = TestConfig.disabled_worlds;

    /**
     * The add button sits right after the last world, e.g. three worlds fill slots 1–3 and the
     * button goes to slot 4.
     */
    private int addItem = worlds.size()+1;

    /**
     * Three slots beyond the worlds are needed: the header, the add button and the back door.
     */
    private int size = InventoryUtils.convertSize(worlds.size()+3);

    public DisabledWorldView() {
        setUp();
    }

    @Override
    public void onRightClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        // Slot 0 is the header, so slots 1..n map to list index slot-1, e.g. slot 2 removes
        // worlds.get(1).
        if(slot>0 && slot<=worlds.size()){
            BukkitPlugin.removeWorld(worlds.get(slot-1));
            // A new instance is needed because addItem and size were fixed when this one was
            // built.
            GUIController.getInstance().openInventory(player, new DisabledWorldView());
        }

        e.setCancelled(true);
    }

    @Override
    public void onLeftClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        if(slot==size-1) {
            GUIController.getInstance().openInventory(player, new HomeView());
        } else if(slot == addItem){
            player.sendMessage(Messages.ADD_WORLD);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
        }

        e.setCancelled(true);
    }

    @Override
    public void onInput(final Player p, AsyncPlayerChatEvent event) {
        // The chat message is consumed here so the world name never appears in public chat.
        event.setCancelled(true);

            final String world = event.getMessage();
            BukkitPlugin.addWorld(world);


            // The chat event can arrive off the main thread, so the inventory is reopened through
            // the Bukkit scheduler, which runs the task on the server thread.
            Bukkit.getScheduler().runTask(BukkitPlugin.getInstance(), new Runnable() {
                @Override
                public void run() {
                    GUIController.getInstance().openInventory(p, new DisabledWorldView());
                }
            });

        InputController.getInstance().finishInput(p);
    }

    @Override
    public void setUp() {
        setTitle("§c§lDisabled Worlds");

        setSize(size);
        setFill(false);


        getItems().put(0, new Item(XMaterial.WRITABLE_BOOK.parseItem()).setDisplayname("§6§lDisabled Worlds").setLore(Arrays.asList("§3Right Click:", "§cRemove World")));

        for(int i = 0; i<worlds.size();i++){
            getItems().put(i+1, new Item(XMaterial.BOOK.parseItem()).setDisplayname(worlds.get(i)));

        }

        if(addItem<53)
            getItems().put(addItem, new Item(Skulls.PLUS.getItemStack()).setDisplayname("§aAdd World"));

        getItems().put(size-1, new Item(XMaterial.OAK_DOOR.parseItem()).setDisplayname("§cBack"));

    }
}
