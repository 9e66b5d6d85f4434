package de.rentavio.AntiAFKPlus;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * A player who failed at least one check in a row. Sorts with the most fails first.
 */
public class AFKPlayer implements Comparable<AFKPlayer> {

    public static Map<Player, AFKPlayer> all = new HashMap<>();

    public final Player player;

    int failes;

    boolean teleported;

    public AFKPlayer(Player player) {
        this.player = player;
    }

    public static boolean isAFK(Player player) {
        return all.containsKey(player);
    }

    public static AFKPlayer getPlayer(Player player) {
        return all.get(player);
    }

    public int getFailes() {
        return failes;
    }

    public boolean isTeleported() {
        return teleported;
    }

    @Override
    public int compareTo(AFKPlayer other) {
        return Integer.compare(other.failes, failes);
    }
}
