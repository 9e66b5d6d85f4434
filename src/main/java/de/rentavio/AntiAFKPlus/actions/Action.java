/*
 * An AFK action: executeAfter is the fail count at which checkPlayers runs it, and its executions
 * run in order on the player. serialize and deserialize convert it to and from the config's map
 * form, where each execution is a string whose leading tag picks its kind. delete removes the
 * action from TestConfig.actions, the list that checkPlayers iterates as a copy.
 */
package de.rentavio.AntiAFKPlus.actions;

import de.rentavio.AntiAFKPlus.actions.exectuions.ExBungee;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExMessage;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExServerCommand;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExSound;
import de.rentavio.AntiAFKPlus.actions.exectuions.Exectuion;
import de.rentavio.AntiAFKPlus.storage.TestConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Executions that run on a player once the player has failed executeAfter checks in a row.
 */
public class Action {

    private int executeAfter;

    private final List<Exectuion> executions;

    public Action() {
        // By default it fires at the second failed check and does nothing.
        this(2, new ArrayList<Exectuion>());
    }

    public Action(int executeAfter, List<Exectuion> executions) {
        this.executeAfter = executeAfter;
        // Copying means later changes to the caller's list don't reach this action.
        this.executions = new ArrayList<>(executions);
    }

    public int getExecuteAfter() {
        return executeAfter;
    }

    public void setExecuteAfter(int executeAfter) {
        this.executeAfter = executeAfter;
    }

    public List<Exectuion> getExecutions() {
        // Returns the live list, so changes to it change what execute runs.
        return executions;
    }

    public void addExecution(Exectuion execution) {
        executions.add(execution);
    }

    public void delete() {
        TestConfig.actions.remove(this);
    }

    public void execute(Player player) {
        for (Exectuion execution : executions) {
            execution.execute(player);
        }
    }

    /**
     * The config form: executeAfter, and executions as their tagged strings.
     */
    public Map<String, Object> serialize() {
        List<String> tagged = new ArrayList<>();
        for (Exectuion execution : executions) {
            // Relies on each execution's toString giving the tagged form that deserialize reads
            // back.
            tagged.add(execution.toString());
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("executeAfter", executeAfter);
        map.put("executions", tagged);
        return map;
    }

    public static Action deserialize(Map<String, Object> map) {
        List<Exectuion> executions = new ArrayList<>();
        for (Object entry : (List<?>) map.get("executions")) {
            String tagged = entry.toString();
            // Each tag's length is the substring offset: "<cmd>" and "<msg>" are 5, "<sound>" is 7
            // and "<connect>" is 9, so "<msg>&cHi" gives "&cHi". Entries with no known tag are
            // dropped.
            if (tagged.startsWith("<cmd>")) {
                executions.add(new ExServerCommand(tagged.substring(5)));
            } else if (tagged.startsWith("<msg>")) {
                executions.add(new ExMessage(tagged.substring(5)));
            } else if (tagged.startsWith("<sound>")) {
                // Sound.valueOf throws for a name that isn't a Sound constant, which fails the
                // whole load.
                executions.add(new ExSound(Sound.valueOf(tagged.substring(7))));
            } else if (tagged.startsWith("<connect>")) {
                executions.add(new ExBungee(tagged.substring(9)));
            }
        }
        // executeAfter must be stored as an integer; a missing key fails on unboxing.
        return new Action((Integer) map.get("executeAfter"), executions);
    }
}
