/*
 * Dispatches a plugin.yml command. The constructor hands the command to CommandManager, so
 * CommandManager.init must run before any Command is built. addArg maps lower-cased first
 * arguments to subcommands, and onCommand checks permissions, then runs the matching subcommand or
 * execute.
 */
package de.rentavio.AntiAFKPlus.Command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A plugin.yml command that registers itself when built. A first argument naming a subcommand
 * runs that subcommand with the arguments after it; any other input runs execute.
 */
public abstract class Command implements CommandExecutor {

    private final String name;

    private final String permission;

    private final Map<String, Subcommand> subcommands = new HashMap<>();

    public Command(String name, String description, String permission) {
        this.name = name;
        this.permission = permission;
        CommandManager.register(this);
    }

    public String getName() {
        return name;
    }

    public void addArg(String arg, Subcommand subcommand) {
        // Keys are lower-cased, as args[0] is at lookup, so subcommand names match in any case;
        // adding a name again replaces the earlier subcommand.
        subcommands.put(arg.toLowerCase(), subcommand);
    }

    public abstract void execute(CommandSender commandSender, List<String> args);

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        Subcommand subcommand = args.length > 0 ? subcommands.get(args[0].toLowerCase()) : null;
        // The sender needs the command's permission and, when a subcommand matched, that
        // subcommand's permission as well.
        if (!sender.hasPermission(permission) || subcommand != null && !sender.hasPermission(subcommand.getPermission())) {
            sender.sendMessage(CommandManager.getNoPermission());
        } else if (subcommand != null) {
            // Drops the subcommand name, so "/cmd add a b" passes [a, b].
            subcommand.execute(sender, Arrays.asList(args).subList(1, args.length));
        } else {
            execute(sender, Arrays.asList(args));
        }
        // Always true, so Bukkit never prints the usage text, even after a refused permission.
        return true;
    }
}
