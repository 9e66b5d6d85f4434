package de.rentavio.AntiAFKPlus.Config.converter;

import java.lang.reflect.ParameterizedType;

/**
 * Turns values of the types it supports into what the YAML file holds, and back.
 */
public interface Converter {

    Object toConfig(Class<?> type, Object value, ParameterizedType genericType);

    Object fromConfig(Class<?> type, Object value, ParameterizedType genericType);

    boolean supports(Class<?> type);
}
