package de.rentavio.AntiAFKPlus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.Host;

/**
 * Runs the plug-in in the stand-in host, loaded by its plugin.yml as from its jar, in a new
 * folder. Surefire gives each test class its own JVM, so each class has one host.
 */
public abstract class HostTest {

    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    protected static Host host;

    protected static File folder;

    /** Writes the files (name, text, ...) into the data folder, then loads the plug-in. */
    protected static void start(String... files) throws IOException {
        File base = Files.createTempDirectory("host").toFile();
        folder = new File(base, "plugins/AntiAFKPlus");
        folder.mkdirs();
        for (int i = 0; i < files.length; i += 2) {
            write(files[i], files[i + 1]);
        }
        host = new Host(base, new PrintStream(output, true, "UTF-8"));
        host.load(HostTest.class.getResourceAsStream("/plugin.yml"), HostTest.class.getClassLoader());
    }

    /** Runs the lines; what they printed. */
    protected static String run(String... lines) {
        output.reset();
        for (String line : lines) {
            host.run(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
    }

    protected static void write(String name, String text) throws IOException {
        Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    protected static Player player(String name) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }
}
