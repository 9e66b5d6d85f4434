/*
 * Maps a subclass's fields to a YAML file by reflection. entries picks the fields and key names
 * them; reload reads the file and sets only fields whose key is present, through the converter;
 * save rebuilds the whole file from the header, each field's comments and its converted value. The
 * subclass must set CONFIG_FILE before init, which reads where a file exists and then writes. Only
 * fields declared on the subclass itself count, not those it inherits.
 */
package de.rentavio.AntiAFKPlus.Config;

import de.rentavio.AntiAFKPlus.Config.annotations.Comment;
import de.rentavio.AntiAFKPlus.Config.annotations.Comments;
import de.rentavio.AntiAFKPlus.Config.annotations.Path;
import de.rentavio.AntiAFKPlus.Config.annotations.PreserveStatic;
import de.rentavio.AntiAFKPlus.Config.exception.InvalidConfigurationException;
import de.rentavio.AntiAFKPlus.Config.exception.InvalidConverterException;
import de.rentavio.AntiAFKPlus.Config.utils.ConfigMode;
import de.rentavio.AntiAFKPlus.Config.utils.InternalConverter;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file whose entries are the subclass's own fields: its instance fields and its static
 * fields marked PreserveStatic, each under its Path, else under its name, with its Comment or
 * Comments written above it.
 */
public class YamlConfig {

    /**
     * Must be set before init, reload or save, which all read it.
     */
    protected File CONFIG_FILE;

    protected String[] CONFIG_HEADER;

    protected ConfigMode CONFIG_MODE = ConfigMode.FIELD_IS_KEY;

    /**
     * Starts with no converters; addConverter adds them, and values of other types pass through as
     * they are.
     */
    private final InternalConverter converter = new InternalConverter();

    /**
     * Reads the file where it exists, then writes it, so that missing keys get their defaults.
     */
    public void init() {
        if (CONFIG_FILE.exists()) {
            reload();
        }
        save();
    }

    public void reload() {
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            // An empty file loads as null and is treated as having no keys, so every field keeps
            // its default.
            Map<?, ?> values = loaded == null ? Collections.emptyMap() : (Map<?, ?>) loaded;
            for (Field field : entries()) {
                // Absent keys leave the field's current value, which save then writes out.
                if (values.containsKey(key(field))) {
                    field.set(this, converter.convert(false, field.getType(), values.get(key(field)), field.getGenericType()));
                }
            }
        } catch (Exception e) {
            // Any failure, whether parsing, a top level that isn't a map, conversion or field
            // access, becomes this unchecked exception with the cause kept.
            throw new InvalidConfigurationException("Couldn't load " + CONFIG_FILE + ": " + e, e);
        }
    }

    public void save() {
        DumperOptions options = new DumperOptions();
        // Block style writes a list one "- item" line at a time, as StartTest expects for
        // disabled_worlds.
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Yaml yaml = new Yaml(options);
        StringBuilder text = new StringBuilder();
        comment(text, CONFIG_HEADER);
        try {
            for (Field field : entries()) {
                // A blank line separates each entry, with its comments, from the one before.
                text.append('\n');
                if (field.isAnnotationPresent(Comment.class)) {
                    comment(text, field.getAnnotation(Comment.class).value());
                }
                if (field.isAnnotationPresent(Comments.class)) {
                    comment(text, field.getAnnotation(Comments.class).value());
                }
                Object value = converter.convert(true, field.getType(), field.get(this), field.getGenericType());
                // Dumping a one-entry map gives the entry's "key: value" text, lists and nested
                // maps included.
                text.append(yaml.dump(Collections.singletonMap(key(field), value)));
            }
            // getAbsoluteFile gives a relative name a parent, so missing folders can be created.
            CONFIG_FILE.getAbsoluteFile().getParentFile().mkdirs();
            // Overwrites the whole file, so comments a user edited into it are replaced by the
            // annotated ones.
            Files.write(CONFIG_FILE.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new InvalidConfigurationException("Couldn't save " + CONFIG_FILE + ": " + e, e);
        }
    }

    public void addConverter(Class<?> converterClass) throws InvalidConverterException {
        converter.addCustomConverter(converterClass);
    }

    /**
     * Writes one "# " line per string; with no strings it writes nothing.
     */
    private static void comment(StringBuilder text, String... lines) {
        for (String line : lines) {
            text.append("# ").append(line).append('\n');
        }
    }

    private static String key(Field field) {
        return field.isAnnotationPresent(Path.class) ? field.getAnnotation(Path.class).value() : field.getName();
    }

    private List<Field> entries() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            // Instance fields always count; static ones only when marked PreserveStatic. Entry
            // order follows getDeclaredFields, which Java does not promise to be declaration
            // order.
            if (!Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(PreserveStatic.class)) {
                // Lets reload and save set and read private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
