// Stand-in for a Bukkit/Spigot server: a console host that loads plug-in jars by their plugin.yml
// and plays the server's part, driven a line at a time (see README).
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/** The server, its scheduler, plug-in manager, messenger and console in one. */
public class Host implements Server, BukkitScheduler, PluginManager, Messenger, ConsoleCommandSender {
    private final File base;
    private final PrintStream out;
    private final Map<String, StandinPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Set<String> channels = new HashSet<>();
    private long tick;

    /** base holds the plugins/ folder; out gets what players and the console are sent. */
    public Host(File base, PrintStream out) {
        this.base = base;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        URL[] urls = new URL[args.length];
        for (int i = 0; i < args.length; i++) {
            urls[i] = new File(args[i]).toURI().toURL();
        }
        ClassLoader loader = new URLClassLoader(urls, Host.class.getClassLoader());
        Host host = new Host(new File("."), System.out);
        for (String jar : args) {
            try (JarFile file = new JarFile(jar)) {
                host.load(file.getInputStream(file.getEntry("plugin.yml")), loader);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && host.run(line)) {
            // each line is run by the condition
        }
        host.stop();
    }

    /** Creates the main class that plugin.yml names, hands it its folder and commands, and enables it. */
    @SuppressWarnings("unchecked")
    public void load(InputStream pluginYml, ClassLoader loader) {
        Map<String, Object> description = (Map<String, Object>) new Yaml().load(pluginYml);
        String name = (String) description.get("name");
        Map<String, PluginCommand> own = new HashMap<>();
        Object declared = description.get("commands");
        if (declared != null) {
            for (String command : ((Map<String, Object>) declared).keySet()) {
                own.put(command, new PluginCommand(command));
            }
        }
        commands.putAll(own);
        try {
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
            plugin.init(name, new File(base, "plugins/" + name), own);
            plugins.add(plugin);
            plugin.onEnable();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + name, e);
        }
    }

    /** Runs one input line, then lets a tick pass; false once the line is "stop". */
    public boolean run(String line) {
        String[] words = line.trim().split(" ", 3);
        String rest = words.length > 2 ? words[2] : "";
        StandinPlayer player = words.length > 1 ? players.get(words[1]) : null;
        try {
            switch (words[0]) {
            case "join":
                players.put(words[1], new StandinPlayer(words[1], world(rest.isEmpty() ? "world" : rest)));
                break;
            case "op":
                player.op = true;
                break;
            case "perm":
                player.permissions.add(rest);
                break;
            case "cmd":
                dispatchCommand(words[1].equals("console") ? this : player, rest);
                break;
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
                call(chat);
                // The line is sent as typed to every online player, ignoring any message, format
                // or recipient set a handler changed, whereas Bukkit builds the broadcast from
                // those event fields.
                for (Player receiver : chat.isCancelled() ? new ArrayList<Player>() : new ArrayList<Player>(players.values())) {
                    receiver.sendMessage("<" + player.getName() + "> " + rest);
                }
                break;
            case "click":
                String[] click = rest.split(" ");
                if (player.open != null) {
                    call(new InventoryClickEvent(player, player.open, Integer.parseInt(click[0]), click.length > 1 && click[1].equals("right")));
                }
                break;
            case "show":
                player.show();
                break;
            case "look":
                String[] angles = rest.split(" ");
                player.location.setYaw(Float.parseFloat(angles[0]));
                player.location.setPitch(Float.parseFloat(angles[1]));
                break;
            case "tp":
                // The event's outcome is never checked, so the move always happens, unlike a
                // server, where a cancelled teleport leaves the player where they were.
                call(new PlayerTeleportEvent(player));
                player.location = new Location(world(rest), 0, 64, 0, player.location.getYaw(), player.location.getPitch());
                break;
            case "wait":
                ticks(Long.parseLong(words[1]) * 20);
                break;
            case "quit":
                quit(player);
                break;
            case "stop":
                return false;
            default:
                out.println("Unknown input: " + line);
            }
        } catch (RuntimeException e) {
            out.println("Cannot run \"" + line + "\": " + e);
        }
        ticks(1);
        return true;
    }

    /** Disables the plug-ins, as a server does when it stops. */
    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    private static World world(String name) {
        return () -> name;
    }

    private void quit(StandinPlayer player) {
        players.remove(player.getName());
        call(new PlayerQuitEvent(player));
    }

    private void call(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    out.println("Error in " + method + ": " + (e.getCause() == null ? e : e.getCause()));
                }
            }
        }
    }

    private void ticks(long count) {
        for (long i = 0; i < count; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.cancelled && task.next == tick) {
                    task.next += task.period;
                    task.cancelled = task.period <= 0;
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        out.println("Task threw " + e);
                    }
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    @Override
    public String getVersion() {
        // A fixed string, unlike Bukkit, where this reports the build of the running server.
        return "standin (MC: 1.20.4)";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // Commands are found only by their lower-cased plugin.yml name, and the executor is called
        // with no permission test, unlike Bukkit, which also matches aliases and tests the
        // command's permission before running it.
        if (command != null && command.getExecutor() != null) {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        if (sender == this && words[0].equals("kick") && words.length > 1 && players.containsKey(words[1])) {
            StandinPlayer player = players.get(words[1]);
            String reason = words.length > 2 ? commandLine.split(" ", 3)[2] : "Kicked by an operator";
            out.println("[" + player.getName() + "] kicked: " + reason);
            quit(player);
            return true;
        }
        sender.sendMessage("Unknown command");
        return false;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is dropped, unlike Bukkit, where the new inventory reports that owner
        // as its holder.
        return new StandinInventory(size, title);
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandinPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return new OfflinePlayer() {
            public UUID getUniqueId() {
                return id;
            }

            public String getName() {
                return null;
            }
        };
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 1, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // The plug-in argument is ignored, so its tasks keep running after it is disabled, whereas
        // Bukkit cancels a plug-in's tasks when it is disabled.
        Task task = new Task(runnable, tick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods the listener's own class declares are scanned, and no priority or
        // ignoreCancelled setting is read. Handlers then run in registration order and also
        // receive cancelled events, unlike Bukkit.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        channels.add(plugin.getName() + " " + channel);
    }

    @Override
    public void sendMessage(String message) {
        out.println("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    private static class Task implements BukkitTask {
        final Runnable runnable;
        long next;
        final long period;
        boolean cancelled;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    private static class StandinInventory implements Inventory {
        final ItemStack[] items;
        final String title;

        StandinInventory(int size, String title) {
            if (size % 9 != 0 || size < 9 || size > 54) {
                throw new IllegalArgumentException("Chest sizes are multiples of 9 up to 54, not " + size);
            }
            this.items = new ItemStack[size];
            this.title = title;
        }

        @Override
        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }
    }

    private class StandinPlayer implements Player {
        final String name;
        final Set<String> permissions = new HashSet<>();
        boolean op;
        Location location;
        StandinInventory open;

        StandinPlayer(String name, World world) {
            this.name = name;
            this.location = new Location(world, 0, 64, 0, 0, 0);
        }

        void show() {
            if (open == null) {
                out.println("[" + name + "] no inventory open");
                return;
            }
            out.println("[" + name + "] " + open.title);
            for (int slot = 0; slot < open.items.length; slot++) {
                ItemStack item = open.items[slot];
                if (item != null) {
                    ItemMeta meta = item.getItemMeta();
                    out.println(slot + " " + item.getType() + " " + meta.getDisplayName() + (meta.getLore() == null ? "" : " " + meta.getLore()));
                }
            }
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return op || permissions.contains(permission);
        }

        @Override
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public World getWorld() {
            return location.getWorld();
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            closeInventory();
            open = (StandinInventory) inventory;
            return new InventoryView() {
                @Override
                public Inventory getTopInventory() {
                    return inventory;
                }
            };
        }

        @Override
        public void closeInventory() {
            if (open != null) {
                Inventory closed = open;
                open = null;
                call(new InventoryCloseEvent(this, closed));
            }
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            // Only the sound's name is printed; the location, volume and pitch are ignored, unlike
            // a server, which plays the sound for the player.
            out.println("[" + name + "] sound " + sound.name());
        }

        @Override
        public void sendPluginMessage(Plugin source, String channel, byte[] message) {
            if (!channels.contains(source.getName() + " " + channel)) {
                throw new IllegalArgumentException("Channel " + channel + " is not registered by " + source.getName());
            }
            // The bytes are not sent on as Bukkit would send them: they are read back as
            // consecutive writeUTF strings and printed. A payload in any other layout fails with
            // an exception or prints strings that were never written.
            StringJoiner strings = new StringJoiner(", ");
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            try {
                while (true) {
                    strings.add(in.readUTF());
                }
            } catch (EOFException end) {
                out.println("[" + name + "] plugin message " + channel + ": " + strings);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
