/*
 * Unchecked exception that YamlConfig throws when reading or writing its file fails, with the
 * failure kept as the cause.
 */
package de.rentavio.AntiAFKPlus.Config.exception;

public class InvalidConfigurationException extends RuntimeException {

    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
