/*
 * Codec contract: decodes a value from a q11, encodes one through a FieldWriter, and exposes its
 * Descriptor.
 */
package app.errors;

import com.google.android.gms.internal.ads.q11;

import descriptors.Descriptor;

import id.FieldWriter;

public interface FieldCodec {
    Object decode(q11 source);

    void encode(FieldWriter writer, Object value);

    Descriptor getDescriptor();
}
