// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

import java.io.File;

/** Entry point: the engine, the importer and the attached readers. */
public class UareUGlobal {

    private UareUGlobal() {
    }

    public static Engine GetEngine() {
        return new Engine();
    }

    public static Importer GetImporter() {
        return new Importer();
    }

    /** One reader when the system property uareu.reader names a file, otherwise none. */
    public static ReaderCollection GetReaderCollection() {
        ReaderCollection readers = new ReaderCollection();
        String path = System.getProperty("uareu.reader");
        if (path != null && !path.isEmpty()) {
            readers.add(new Reader(new File(path)));
        }
        return readers;
    }
}
