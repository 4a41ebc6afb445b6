package common;

import com.digitalpersona.uareu.Fid;
import com.digitalpersona.uareu.ReaderCollection;
import com.digitalpersona.uareu.UareUException;
import com.digitalpersona.uareu.UareUGlobal;

public class Fingerprint {

    private ReaderCollection readers;

    public Fingerprint() {
        readers = UareUGlobal.GetReaderCollection();
    }

    /**
     * Returns the image that the first attached reader reads, or null when no reader is attached
     * or the reader gives no image.
     */
    public Fid Capture() throws UareUException {
        if (readers.isEmpty()) {
            return null;
        }
        return readers.get(0).Capture(Fid.Format.ANSI_381_2004);
    }

}
