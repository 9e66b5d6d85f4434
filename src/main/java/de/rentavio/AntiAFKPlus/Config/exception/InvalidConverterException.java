/*
 * Checked exception for a converter class that can't be created, with its cause.
 */
package de.rentavio.AntiAFKPlus.Config.exception;

public class InvalidConverterException extends Exception {

    public InvalidConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
