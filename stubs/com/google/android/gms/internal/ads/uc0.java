// Stand-in for the UMP consent response under a Google Mobile Ads name (unreachable here).
package com.google.android.gms.internal.ads;

import android.util.JsonReader;

import java.io.IOException;

/** Parsed consent response; a holds the raw body. */
public class uc0 {
    public String a;

    /** Reads a response; the JSON is skipped, no fields are kept here. */
    public static uc0 d(JsonReader reader) throws IOException {
        reader.skipValue();
        return new uc0();
    }
}
