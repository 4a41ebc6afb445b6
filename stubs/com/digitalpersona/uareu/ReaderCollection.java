// Stands in for the fingerprint reader's SDK: written from this project's callers only.
package com.digitalpersona.uareu;

import java.util.ArrayList;

/** The readers attached to the system. */
public class ReaderCollection extends ArrayList<Reader> {

    ReaderCollection() {
    }
}
