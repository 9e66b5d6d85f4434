package de.rentavio.AntiAFKPlus.gui.input;

import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Hands the next chat message of a registered player to the view that asked for it.
 */
public class InputController implements Listener {

    private static InputController instance;

    // Chat events arrive off the main thread.
    private final Map<Player, DynamicInv> inputs = new ConcurrentHashMap<>();

    public static InputController getInstance() {
        if (instance == null) {
            instance = new InputController();
        }
        return instance;
    }

    public void registerInput(Player player, DynamicInv view) {
        inputs.put(player, view);
    }

    public void finishInput(Player player) {
        inputs.remove(player);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        DynamicInv view = inputs.get(event.getPlayer());
        if (view != null) {
            view.onInput(event.getPlayer(), event);
        }
    }
}
