package de.rentavio.AntiAFKPlus.Config.utils;

import de.rentavio.AntiAFKPlus.Config.converter.Converter;
import de.rentavio.AntiAFKPlus.Config.exception.InvalidConverterException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A config's converters. A value of a type that one supports goes through it, and so does each
 * element of a list whose element type one supports; any other value stays as it is.
 */
public class InternalConverter {

    private final List<Converter> converters = new ArrayList<>();

    public void addCustomConverter(Class<?> converterClass) throws InvalidConverterException {
        try {
            converters.add((Converter) converterClass.getConstructor(InternalConverter.class).newInstance(this));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InvalidConverterException("Couldn't create converter " + converterClass.getName(), e);
        }
    }

    /**
     * toConfig tells the direction: from a field's value to the file's, or back.
     */
    public Object convert(boolean toConfig, Class<?> type, Object value, Type genericType) {
        if (value == null) {
            return null;
        }
        ParameterizedType parameterized = genericType instanceof ParameterizedType ? (ParameterizedType) genericType : null;
        for (Converter converter : converters) {
            if (converter.supports(type)) {
                return toConfig ? converter.toConfig(type, value, parameterized) : converter.fromConfig(type, value, parameterized);
            }
        }
        if (value instanceof List && parameterized != null && parameterized.getActualTypeArguments()[0] instanceof Class) {
            Class<?> elementType = (Class<?>) parameterized.getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(toConfig, elementType, element, null));
            }
            return list;
        }
        return value;
    }
}
