// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A reader whose finger is the bytes of a file. */
public class Reader {

    private final File file;

    Reader(File file) {
        this.file = file;
    }

    /** Reads the file's bytes as the finger's image; an empty or missing file gives null. */
    public Fid Capture(Fid.Format format) throws UareUException {
        if (!file.isFile()) {
            return null;
        }
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException ex) {
            throw new UareUException("Cannot read " + file, ex);
        }
        return data.length == 0 ? null : new Fid(data);
    }
}
