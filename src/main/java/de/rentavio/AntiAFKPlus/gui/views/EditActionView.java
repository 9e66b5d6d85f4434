/*
 * Edits one Action in place: slot 10 sets how many fails trigger it, slots 13–16 each append a new
 * execution of one kind, the executions are listed in slots 29–34 where a right click deletes one,
 * and slot 44 returns home. A left click on an edit slot records the kind of edit in state,
 * prompts the player, registers this view with InputController and closes the inventory. The next
 * chat message reaches onInput, which applies it according to state and then reopens a freshly
 * built view on the main thread. Because the Action object is mutated directly, every holder of
 * that reference sees the change.
 */
package de.rentavio.AntiAFKPlus.gui.views;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.actions.Action;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExBungee;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExMessage;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExServerCommand;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExSound;
import de.rentavio.AntiAFKPlus.actions.exectuions.Exectuion;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.input.InputController;
import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;
import de.rentavio.AntiAFKPlus.gui.utils.Item;
import de.rentavio.AntiAFKPlus.storage.TestConfig;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class EditActionView extends DynamicInv {


    /**
     * The same Action is handed to each rebuilt view, so edits survive the reopen after every
     * click or input.
     */
    private Action action;

    private enum State{
        CHANGE_FAILS,CHANGE_CMD,CHANGE_MSG,CHANGE_SOUND,CHANGE_BUNGEE
    }

    /**
     * Stays null until a left click on an edit slot sets it; onInput applies nothing while it is
     * null.
     */
    private State state;

    public EditActionView(Action action){
        this.action = action;
        setUp();
    }

    @Override
    public void onRightClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        // Slot 29 maps to index 0, and the size check keeps the index valid, e.g. with two
        // executions only slots 29 and 30 delete.
        if(slot>=29 && slot<=34 && slot-29 < action.getExecutions().size()){
            // Removing by index shifts later executions down, which is why the whole view is
            // rebuilt afterwards.
            action.getExecutions().remove(slot-29);
            GUIController.getInstance().openInventory(player, new EditActionView(action));
        }

        e.setCancelled(true);
    }

    @Override
    public void onLeftClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        // Each edit slot follows the same steps: remember the pending edit, prompt, register for
        // chat input and close the inventory so the player can type.
        switch (slot) {
        case 10:
            state = State.CHANGE_FAILS;
            player.sendMessage(Messages.CHANGE_FAILS);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
            break;
        case 13:
            state = State.CHANGE_CMD;
            player.sendMessage(Messages.CHANGE_CMD);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
            break;
        case 14:
            state = State.CHANGE_MSG;
            player.sendMessage(Messages.CHANGE_MSG);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
            break;
        case 15:
            state = State.CHANGE_SOUND;
            player.sendMessage(Messages.CHANGE_SOUND);
            InputController.getInstance().registerInput(player, this);
            player.closeInventory();
            break;
            case 16:
                state = State.CHANGE_BUNGEE;
                player.sendMessage(Messages.CHANGE_BUNGEE);
                InputController.getInstance().registerInput(player, this);
                player.closeInventory();
                break;
        case 44:
            GUIController.getInstance().openInventory(player, new HomeView());
            break;
        }
        e.setCancelled(true);
    }

    @Override
    public void onInput(final Player p, AsyncPlayerChatEvent event) {
        // Without a pending edit the message is neither cancelled nor applied, but the input
        // registration is still finished below.
        if(state != null) {
            event.setCancelled(true);

            switch (state) {
            case CHANGE_FAILS:

                try {
                    // The fail count must lie in 2..1000 inclusive, e.g. "1" reports too small,
                    // "1001" too big and "abc" not valid; in each of these cases the action is
                    // left unchanged.
                    int c = Integer.parseInt(event.getMessage());
                    if (c >= 2) {
                        if (c <= 1000) {
                            action.setExecuteAfter(c);
                            p.sendMessage(Messages.CHANGED_FAILS.replace("%placeholder%", c + ""));
                        } else {
                            p.sendMessage(Messages.ERROR_AMOUNT_TO_BIG);
                        }
                    } else {
                        p.sendMessage(Messages.ERROR_AMOUNT_TO_SMALL);
                    }
                } catch (NumberFormatException e) {
                    p.sendMessage(Messages.ERROR_AMOUNT_NOT_VALID);
                }
                break;
            case CHANGE_CMD:

                String cmd = event.getMessage();
                // The command is stored exactly as typed; the slot 13 lore points to %player% as
                // the placeholder for the player name.
                action.addExecution(new ExServerCommand(cmd));
                p.sendMessage(Messages.CHANGED_CMD.replace("%placeholder%", cmd));
                break;

            case CHANGE_MSG:

                String msg = event.getMessage();
                action.addExecution(new ExMessage(msg));
                p.sendMessage(Messages.CHANGED_MSG.replace("%placeholder%", msg));
                break;

            case CHANGE_SOUND:

                // Input such as "entity.player.levelup" becomes "ENTITY_PLAYER_LEVELUP" and must
                // then equal a Sound constant name exactly.
                String sound = event.getMessage().toUpperCase().replace(".", "_");
                Sound s = null;
                for(Sound value : Sound.values()){
                    if(value.name().equals(sound)){
                        s = value;
                        break;
                    }
                }

                if(s != null) {
                    action.addExecution(new ExSound(s));
                    p.sendMessage(Messages.CHANGED_SOUND.replace("%placeholder%", s.name()));
                } else {
                    // An unknown sound adds nothing, but the view below is still reopened.
                    p.sendMessage("Sound doesn't exists");
                }
                break;

                case CHANGE_BUNGEE:

                    String server = event.getMessage();
                    action.addExecution(new ExBungee(server));
                    p.sendMessage(Messages.CHANGED_BUNGEE.replace("%placeholder%", server));
                    break;

            }

            // The editor is reopened on the server thread through the scheduler, whatever the
            // input outcome was, and it shows the updated action.
            Bukkit.getScheduler().runTask(BukkitPlugin.getInstance(), new Runnable() {
                @Override
                public void run() {
                    GUIController.getInstance().openInventory(p, new EditActionView(action));
                }
            });
        }

        // Input is finished in every case, including when no edit was pending.
        InputController.getInstance().finishInput(p);
    }

    @Override
    public void setUp() {
        setTitle("§c§lEdit Action");

        setSize(45);
        setFill(false);

        // The seconds shown are fails times the check delay, e.g. 3 fails with a 10 s delay show
        // 30 s.
        getItems().put(10, new Item(XMaterial.CLOCK.parseItem()).setDisplayname("§9Execute After x Fails").setLore(Arrays.asList("§7Current: §a"+action.getExecuteAfter()+"x", "§7In seconds: §a"+(action.getExecuteAfter()*TestConfig.check_delay)+"s")));
        getItems().put(13, new Item(XMaterial.COMMAND_BLOCK.parseItem()).setDisplayname("§3Execute Server Command").setLore(Arrays.asList("§7Use §a%player% §7for Player Name")));
        getItems().put(14, new Item(XMaterial.PAPER.parseItem()).setDisplayname("§3Send Player Message"));
        getItems().put(15, new Item(XMaterial.NOTE_BLOCK.parseItem()).setDisplayname("§3Send Player Sound"));
        getItems().put(16, new Item(XMaterial.END_PORTAL_FRAME.parseItem()).setDisplayname("§3Send to other Server"));

        getItems().put(28, new Item(XMaterial.WRITABLE_BOOK.parseItem()).setDisplayname("§6§lExecutions").setLore(Arrays.asList("§3Right Click:", "§cDelete Execution")));

        // Executions fill slots 29 to 34, so at most six are shown; the slot advances only when an
        // item is actually placed.
        int slot = 29;

        for(Exectuion exe: action.getExecutions()){

            if(slot>34){
                break;
            }

            ItemStack is = null;
            String displayname = "";
            List<String> lore = new ArrayList<>();
            lore.add("§7Current:");

            if(exe instanceof ExServerCommand){
                ExServerCommand serverCommand = (ExServerCommand) exe;
                is = XMaterial.COMMAND_BLOCK.parseItem();
                displayname = "§9Server Command";
                lore.add("§f"+serverCommand.getCmd());
            } else if(exe instanceof ExMessage){
                ExMessage msg = (ExMessage) exe;
                is = XMaterial.PAPER.parseItem();
                displayname = "§9Player Message";
                lore.add("§f"+msg.getMessage());
            } else if(exe instanceof ExSound){
                ExSound sound = (ExSound) exe;
                is = XMaterial.NOTE_BLOCK.parseItem();
                displayname = "§9Player Sound";
                lore.add("§a"+sound.getSound().name());
            } else if(exe instanceof ExBungee){
                ExBungee exBungee = (ExBungee) exe;
                is = XMaterial.END_PORTAL_FRAME.parseItem();
                displayname = "§9Send to Server";
                lore.add("§a"+exBungee.getServer());
            }

            if(is != null)
                getItems().put(slot++, new Item(is).setDisplayname(displayname).setLore(lore));


        }

        getItems().put(44, new Item(XMaterial.OAK_DOOR.parseItem()).setDisplayname("§cBack"));

        // Every empty slot gets the placeholder except slots 28–34, which are left empty for the
        // execution row.
        for(int i = 0; i<getSize();i++){
            if(!getItems().containsKey(i)){
                if(i <28 || i>34) {
                    getItems().put(i, getPlaceholder());
                }
            }
        }
    }
}
