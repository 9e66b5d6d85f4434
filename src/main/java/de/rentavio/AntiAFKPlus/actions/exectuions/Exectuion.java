/*
 * Contract for one action run against a player, each with a tagged string form.
 */
package de.rentavio.AntiAFKPlus.actions.exectuions;

import org.bukkit.entity.Player;

public interface Exectuion {

    public void execute(Player player);

    public String toString();
}
