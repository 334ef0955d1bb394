/*
 * Unchecked wrapper for translation failures, keeping the underlying exception as its cause.
 */
package bririria.translator;

/**
 * Thrown when an object can not be translated to or from ActionScript.
 */
public class ASTranslationException extends RuntimeException {

    public ASTranslationException(String message, Throwable cause) {
        super(message, cause);
    }
}
