// Stand-in for kotlinx.serialization Decoder (unreachable here): a parameter type only.
package com.google.android.gms.internal.ads;

/** Decoder handed to FieldCodec.decode. */
public interface q11 {
}
