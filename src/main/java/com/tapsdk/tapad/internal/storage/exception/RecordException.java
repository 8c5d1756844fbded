/*
 * A checked exception that wraps the cause of a failed record encryption.
 */
package com.tapsdk.tapad.internal.storage.exception;

public class RecordException extends Exception {

    public RecordException(Throwable cause) {
        super(cause);
    }
}
