/*
 * Builds an Action from a list plus two added executions, saves it to a map and reads it back. The
 * test checks both the saved text and that each execution comes back with its kind and value.
 */
package de.rentavio.AntiAFKPlus.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.rentavio.AntiAFKPlus.actions.exectuions.ExBungee;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExMessage;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExServerCommand;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExSound;
import de.rentavio.AntiAFKPlus.actions.exectuions.Exectuion;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

class ActionTest {

    @Test
    void savedFormReadsBackIntoTheSameExecutions() {
        Action action = new Action(3, Arrays.<Exectuion>asList(new ExServerCommand("kick %player%"), new ExMessage("&cAFK?")));
        action.addExecution(new ExSound(Sound.ENTITY_PLAYER_LEVELUP));
        action.addExecution(new ExBungee("lobby"));

        Map<String, Object> saved = action.serialize();
        // Each execution is saved as a tag such as <cmd> or <sound> followed by its value, in the
        // order the executions were added.
        assertEquals("{executeAfter=3, executions=[<cmd>kick %player%, <msg>&cAFK?, <sound>ENTITY_PLAYER_LEVELUP, <connect>lobby]}", saved.toString());

        Action read = Action.deserialize(saved);
        assertEquals(3, read.getExecuteAfter());
        assertEquals(action.getExecutions().toString(), read.getExecutions().toString());
        // Equal toString output alone wouldn't prove that the sound and server were parsed back,
        // so these casts check the typed values.
        assertEquals(Sound.ENTITY_PLAYER_LEVELUP, ((ExSound) read.getExecutions().get(2)).getSound());
        assertEquals("lobby", ((ExBungee) read.getExecutions().get(3)).getServer());
    }
}
