package de.rentavio.AntiAFKPlus.Config.utils;

/**
 * How a config names its entries: FIELD_IS_KEY takes the field's name, or its @Path.
 */
public enum ConfigMode {
    FIELD_IS_KEY
}
