/*
 * Action that plays one stored sound at the player's position, at volume 1 and pitch 1.
 */
package de.rentavio.AntiAFKPlus.actions.exectuions;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class ExSound implements Exectuion {

    private Sound sound;

    public ExSound(Sound sound) {
        this.sound = sound;
    }

    @Override
    public void execute(Player player) {
        // Player.playSound plays the sound only for this player, not for others nearby.
        player.playSound(player.getLocation(), sound, 1, 1);
    }

    @Override
    public String toString() {
        return "<sound>" + sound.name();
    }

    public Sound getSound() {
        return sound;
    }
}
