// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

/** Turns stored bytes back into an image. */
public class Importer {

    Importer() {
    }

    public Fid ImportFid(byte[] data, Fid.Format format) throws UareUException {
        if (data == null || data.length == 0) {
            throw new UareUException("No image data to import");
        }
        return new Fid(data);
    }
}
