/*
 * Appends records to one file as UTF-8, each followed by a newline, so every add becomes one line.
 */
package com.tapsdk.tapad.internal.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A file that keeps one record a line.
 */
public class RecordStore {

    private final File file;

    public RecordStore(File file) {
        this.file = file;
    }

    public void add(String record) throws IOException {
        // Append mode keeps earlier lines, and the stream is opened and closed on every add; if
        // the path cannot be opened, for example because a folder stands there, the IOException
        // reaches the caller.
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((record + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
