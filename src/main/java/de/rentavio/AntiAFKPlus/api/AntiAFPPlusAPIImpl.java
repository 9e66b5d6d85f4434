/*
 * Answers every query from the static AFKPlayer registry and the configuration, so instances hold
 * no state and may be created freely.
 */
package de.rentavio.AntiAFKPlus.api;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.constants.Messages;
import de.rentavio.AntiAFKPlus.storage.TestConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class AntiAFPPlusAPIImpl implements AntiAFKPlusAPI{
    

    @Override
    public String getPrefix(Player player) {
        // Every player gets the same prefix; the argument is not used.
        return Messages.PLAYER_PREFIX;
    }

    @Override
    public int getChecksFailed(Player player) {
        // Players not in the AFK registry report zero failed checks rather than causing an error.
        if(AFKPlayer.isAFK(player)){
            return AFKPlayer.getPlayer(player).getFailes();
        } else {
            return 0;        }
    }

    @Override
    public int getCheckInterval() {
        return TestConfig.check_delay;
    }

    @Override
    public boolean isAFK(Player player) {
        return AFKPlayer.isAFK(player);
    }

    @Override
    public boolean isTeleported(Player player) {
        if(AFKPlayer.isAFK(player)){
            return AFKPlayer.getPlayer(player).isTeleported();
        } else {
            return false;
        }
    }

    @Override
    public List<Player> getAFKPlayers() {
        // Returns a copy of the keys, so callers may change the list without touching the
        // registry.
        return new ArrayList<>(AFKPlayer.all.keySet());
    }

    @Override
    public List<Player> getAFKPlayers(int checksFailed) {
        List<Player> players = new ArrayList<>();
        for(Map.Entry<Player, AFKPlayer> afkplayers : AFKPlayer.all.entrySet()){
            // The threshold is inclusive: with checksFailed 2, players at 2 or 3 fails are listed
            // and one at 1 is not; zero or less lists every AFK player.
            if(afkplayers.getValue().getFailes() >= checksFailed){
                players.add(afkplayers.getKey());
            }
        }
        
        return players;
    }
    
}
