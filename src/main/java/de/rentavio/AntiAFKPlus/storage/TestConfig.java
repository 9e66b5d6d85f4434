/*
 * Holds the plugin's main settings as static fields that the YAML config library writes to and
 * reads from config.yml. getInstance builds the single instance and loads the file. The static
 * saveConfig and reloadConfig helpers act on that instance, so getInstance must run before either
 * of them.
 */
package de.rentavio.AntiAFKPlus.storage;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.Config.YamlConfig;
import de.rentavio.AntiAFKPlus.Config.annotations.Comment;
import de.rentavio.AntiAFKPlus.Config.annotations.Comments;
import de.rentavio.AntiAFKPlus.Config.annotations.PreserveStatic;
import de.rentavio.AntiAFKPlus.Config.exception.InvalidConfigurationException;
import de.rentavio.AntiAFKPlus.Config.exception.InvalidConverterException;
import de.rentavio.AntiAFKPlus.Config.utils.ConfigMode;
import de.rentavio.AntiAFKPlus.actions.Action;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExMessage;
import de.rentavio.AntiAFKPlus.actions.exectuions.ExServerCommand;
import de.rentavio.AntiAFKPlus.actions.exectuions.Exectuion;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestConfig extends YamlConfig {
    /**
     * Set by the first constructor call; the static helpers below all work through it.
     */
    private static TestConfig instance;

    @Comment("How fast Players get checked. Should be between 10-120 (slower = better Performance)")
    @PreserveStatic
    public static int check_delay = 60;

    @Comment("Disabling worlds here will prevent AntiAFK+ to check Players in these worlds.")
    @PreserveStatic
    public static List<String> disabled_worlds = new ArrayList<String>();

    @Comments({
            "Setup actions for failed Checks",
            "  executeAfter: After how many failed checks (min. 2)",
            "  executions: List of things that happen",
            "    - <cmd>kick %player%",
            "    - <msg>&cExample Message",
            "    - <sound>ENTITY_EXPERIENCE_ORB_PICKUP",
            "    - <connect>servername"
    })
    @PreserveStatic
    public static List<Action> actions = new ArrayList<Action>();

    /**
     * Defaults are added only on the first construction because actions and disabled_worlds are
     * static lists shared by all instances; adding them on every construction would append
     * duplicate entries.
     */
    public TestConfig() {
        if (instance == null) {
            instance = this;

            initDefaultActions();
        }

        // The file, header and mode are assigned on every construction, unlike the defaults above.
        CONFIG_FILE = new File(BukkitPlugin.getInstance().getDataFolder() + "/config.yml");
        CONFIG_HEADER = new String[]{"AntiAFK+ Configuration"};
        CONFIG_MODE = ConfigMode.FIELD_IS_KEY;

        try {
            // Without this converter, the List<Action> field could not be written to or read from
            // YAML; a failure is only printed, and construction still finishes.
            addConverter(ActionConverter.class);
        } catch (InvalidConverterException e) {
            e.printStackTrace();
            System.err.println("Couldn't add Converter");
        }
    }

    /**
     * Runs init only when no instance exists yet. If init fails, the error message is printed and
     * the instance is still returned with its default values.
     */
    public static TestConfig getInstance() {
        if (instance == null)
        {
            instance = new TestConfig();
            try {
                instance.init();
            } catch (InvalidConfigurationException e) {
                System.err.println(e.getMessage());
            }
        }
        return instance;
    }

    /**
     * The reference to the current actions list is kept across save and put back afterwards, so
     * the static field still points to the same list object once save returns.
     */
    public static void saveConfig(){
        try {
            List<Action> actionsOld = TestConfig.actions;
            instance.save();
            TestConfig.actions = actionsOld;
        } catch (InvalidConfigurationException e) {
            System.err.println("Couldn't save Config");
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        try {
            instance.reload();
        } catch (InvalidConfigurationException e) {
            System.err.println("Couldn't reload Config");
            e.printStackTrace();
        }
    }

    /**
     * Two defaults: after 2 failed checks the player gets a warning message, and after 4 the
     * server runs a kick command for them.
     */
    private static void initDefaultActions(){
        actions.add(new Action(2, Arrays.<Exectuion>asList(
                new ExMessage("&cIt seems that you're AFK")
        )));

        actions.add(new Action(4, Arrays.<Exectuion>asList(
                new ExServerCommand("kick %player% You were kicked because you were AFK")
        )));

        disabled_worlds.addAll(Arrays.asList("disabled_world_1", "disabled_world_2"));
    }
}
