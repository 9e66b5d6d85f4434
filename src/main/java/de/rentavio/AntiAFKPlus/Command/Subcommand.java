/*
 * Base for a subcommand that Command.onCommand runs with the arguments after its name, once the
 * sender has the permission given here; name and description are not kept.
 */
package de.rentavio.AntiAFKPlus.Command;

import java.util.List;

import org.bukkit.command.CommandSender;

public abstract class Subcommand {

    private final String permission;

    public Subcommand(String name, String description, String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public abstract void execute(CommandSender commandSender, List<String> args);
}
