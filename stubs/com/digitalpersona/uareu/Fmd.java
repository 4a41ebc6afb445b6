// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

/** A template made from a finger's image; here it keeps the image's bytes. */
public class Fmd {

    public enum Format {
        ANSI_378_2004
    }

    final byte[] data;

    Fmd(byte[] data) {
        this.data = data.clone();
    }
}
