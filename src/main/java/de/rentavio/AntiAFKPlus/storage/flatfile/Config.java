/*
 * Wraps a single YAML file in the plugin's data folder. The constructor loads it at once, turns on
 * copying of defaults and writes it back. getConfig reloads lazily whenever the loaded object has
 * been cleared, and close drops both the file and the loaded config.
 */
package de.rentavio.AntiAFKPlus.storage.flatfile;

import de.rentavio.AntiAFKPlus.BukkitPlugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    private FileConfiguration config;
    private File file;
    private String filename;

    public Config(String filename){
        this.filename = filename;

        setUpConfig();
    }

    public void saveConfig(){
        // After close(), saving does nothing until getConfig or reloadConfig loads the file again.
        if(config == null || file == null){
            return;
        }

        try {
            getConfig().save(file);
        } catch (IOException e) {
            System.err.println("[" + BukkitPlugin.getInstance().getName() + "] Couldn't save " + filename + "!");
        }
    }

    public FileConfiguration getConfig(){
        if(config == null){
            reloadConfig();
        }
        return config;
    }

    /**
     * The File is resolved only once, against the plugin's data folder; later calls just reread it
     * from disk.
     */
    public void reloadConfig(){
        if(file == null){
            file = new File(BukkitPlugin.getInstance().getDataFolder(), filename);
        }

        config = YamlConfiguration.loadConfiguration(file);
    }

    private void setUpConfig(){
        reloadConfig();

        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    public String getFilename(){
        return filename;
    }

    public void close() {
        file = null;
        config = null;
    }
}
