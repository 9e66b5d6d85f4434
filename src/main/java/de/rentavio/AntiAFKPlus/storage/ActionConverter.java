/*
 * Bridges Action objects and the config library's stored form: on save an Action becomes whatever
 * its serialize method returns, and on load the stored map is handed to Action.deserialize.
 */
package de.rentavio.AntiAFKPlus.storage;

import de.rentavio.AntiAFKPlus.Config.converter.Converter;
import de.rentavio.AntiAFKPlus.Config.utils.InternalConverter;
import de.rentavio.AntiAFKPlus.actions.Action;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

public class ActionConverter implements Converter {
    private InternalConverter internalConverter;

    public ActionConverter(InternalConverter converter){
        this.internalConverter = converter;
    }

    @Override
    public Object toConfig(Class<?> type, Object value, ParameterizedType genericType) {
        return ((Action)value).serialize();
    }

    @Override
    public Object fromConfig(Class<? > type, Object value, ParameterizedType genericType) {
        return Action.deserialize((Map<String, Object>) value);
    }

    @Override
    public boolean supports(Class<?> type) {
        // Subclasses of Action also match, so every Action-typed value goes through this
        // converter.
        return Action.class.isAssignableFrom(type);
    }
}
