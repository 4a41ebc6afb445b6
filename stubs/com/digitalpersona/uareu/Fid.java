// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

/** A finger's image, as read by a reader or imported from stored bytes. */
public class Fid {

    public enum Format {
        ANSI_381_2004
    }

    private final byte[] data;

    Fid(byte[] data) {
        this.data = data.clone();
    }

    /** The image's bytes; the same bytes imported again give the same image. */
    public byte[] getData() {
        return data.clone();
    }
}
