// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

/** Raised when the reader or the engine cannot do what was asked. */
public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }

    public UareUException(String message, Throwable cause) {
        super(message, cause);
    }
}
