/*
 * Read-only view of the plugin's AFK state for other plugins; getAPI hands out a new
 * implementation object on each call, which reads shared static state.
 */
package de.rentavio.AntiAFKPlus.api;

import java.util.List;

import org.bukkit.entity.Player;

public interface AntiAFKPlusAPI {
    
    public String getPrefix(Player player);
    
    public int getChecksFailed(Player player);
    
    public int getCheckInterval();
    
    public boolean isAFK(Player player);
    
    public boolean isTeleported(Player player);
    
    public List<Player> getAFKPlayers();
    
    public List<Player> getAFKPlayers(int checksFailed);
    
    public static AntiAFKPlusAPI getAPI(){
        return new AntiAFPPlusAPIImpl();
    }
}
