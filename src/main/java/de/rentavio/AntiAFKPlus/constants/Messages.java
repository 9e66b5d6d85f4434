/*
 * Chat texts loaded from messages.yml in the plugin folder, each static String field being one
 * message with its default. After the base init has run, init colors the prefix and puts it, plus
 * a space, in front of every other String field. Code elsewhere can therefore send these values as
 * they are.
 */
package de.rentavio.AntiAFKPlus.constants;

import de.rentavio.AntiAFKPlus.BukkitPlugin;
import de.rentavio.AntiAFKPlus.Config.YamlConfig;
import de.rentavio.AntiAFKPlus.Config.annotations.Path;
import de.rentavio.AntiAFKPlus.Config.annotations.PreserveStatic;
import de.rentavio.AntiAFKPlus.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Field;

public class Messages extends YamlConfig {

    /**
     * Defaults here are raw text with & color codes; they become colored and prefixed only once
     * init has run.
     */
    @Path("PREFIX")
    @PreserveStatic
    public static String PREFIX = "&6[AntiAFK+]";

    @Path("NO_PERM")
    @PreserveStatic
    public static String NO_PERM = "&cYou don't have permission to perform this Command";

    @Path("ERROR_AMOUNT_TO_SMALL")
    @PreserveStatic
    public static String ERROR_AMOUNT_TO_SMALL = "&cThis Number is to small";

    @Path("ERROR_AMOUNT_TO_BIG")
    @PreserveStatic
    public static String ERROR_AMOUNT_TO_BIG = "&cThis Number is to big";

    @Path("ERROR_AMOUNT_NOT_VALID")
    @PreserveStatic
    public static String ERROR_AMOUNT_NOT_VALID = "&cThis isn't a valid Number";

    @Path("RELOAD")
    @PreserveStatic
    public static String RELOAD = "&aReload complete";

    @Path("CHANGE_FAILS")
    @PreserveStatic
    public static String CHANGE_FAILS = "&eWrite Fail Amount in Chat";

    /**
     * The %placeholder% token is kept as it is; this class does not fill it in.
     */
    @Path("CHANGED_FAILS")
    @PreserveStatic
    public static String CHANGED_FAILS = "&eChanged Fails to &7%placeholder%";

    @Path("CHANGE_CMD")
    @PreserveStatic
    public static String CHANGE_CMD = "&eWrite the Command in Chat (without &7/&e)";

    @Path("CHANGED_CMD")
    @PreserveStatic
    public static String CHANGED_CMD = "&eAdded Command &7%placeholder%";

    @Path("CHANGE_MSG")
    @PreserveStatic
    public static String CHANGE_MSG = "&eWrite the Message in Chat";

    @Path("CHANGED_MSG")
    @PreserveStatic
    public static String CHANGED_MSG = "&eAdded Message &7%placeholder%";

    @Path("CHANGE_SOUND")
    @PreserveStatic
    public static String CHANGE_SOUND = "&eWrite the Sound Name in Chat";

    @Path("CHANGED_SOUND")
    @PreserveStatic
    public static String CHANGED_SOUND = "&eAdded Sound &7%placeholder%";

    @Path("CHANGE_BUNGEE")
    @PreserveStatic
    public static String CHANGE_BUNGEE = "&eWrite the Server Name in Chat";

    @Path("CHANGED_BUNGEE")
    @PreserveStatic
    public static String CHANGED_BUNGEE = "&eAdded Send to Server: &7%placeholder%";

    @Path("CHANGE_CHECK_DELAY")
    @PreserveStatic
    public static String CHANGE_CHECK_DELAY = "&eWrite the new Check Delay in Chat";

    @Path("CHANGED_CHECK_DELAY")
    @PreserveStatic
    public static String CHANGED_CHECK_DELAY = "&eChanged Check Delay to &7%placeholder%s";

    @Path("ADD_WORLD")
    @PreserveStatic
    public static String ADD_WORLD = "&eWrite the World Name in Chat";

    /**
     * This field is not exempt from the loop in init, so its value also ends up with the colored
     * prefix in front.
     */
    @Path("PLAYER_PREFIX")
    @PreserveStatic
    public static String PLAYER_PREFIX = "&7[AFK]";

    public Messages(){
        // The path is resolved against the data folder at construction, so the plugin instance
        // must exist before a Messages object is made.
        CONFIG_FILE = new File(BukkitPlugin.getInstance().getDataFolder() + "/messages.yml");
        CONFIG_HEADER = new String[]{
                "AntiAFK+ Messages"
        };
    }

    @Override
    public void init() {
        super.init();
        // PREFIX is colored first because the loop below copies its current value into every other
        // message.
        PREFIX = StringUtils.fixColors(PREFIX);
        // prepend the colored prefix to every other message
        for(Field field : getClass().getDeclaredFields()){
            if(!field.getName().equals("PREFIX")) {
                try {
                    // The type check keeps any non-String fields out of the rewrite.
                    Class<?> clazz = field.getType();
                    field.setAccessible(true);

                    if (clazz.equals(String.class)) {
                        // Every field here is static, so the object passed to set is ignored.
                        // Example: NO_PERM becomes the colored [AntiAFK+] prefix, a space, then
                        // the colored no-permission text.
                        field.set(clazz, PREFIX + " " + StringUtils.fixColors((String) field.get(clazz)));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
