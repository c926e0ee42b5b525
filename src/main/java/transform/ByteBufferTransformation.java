/*
 * Converts a resource according to a mode fixed at construction: mode 0 returns the resource
 * unchanged, and any other mode reads a ByteBuffer out of the wrapped resource, turns its bytes
 * into an array and wraps that array in a new b0_2.
 */
package transform;

import d5.h_2;

import f5.x_2;

import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicReference;

import m5.b0_2;

import q5.c_2;
import q5.g_2;

import z5.b_2;

public final class ByteBufferTransformation implements Transformation
{
    /**
     * Shared instance for mode 0, the pass-through case.
     */
    public static final ByteBufferTransformation IDENTITY;

    static
    {
        IDENTITY = new ByteBufferTransformation(0);
    }

    public final int mode;

    public ByteBufferTransformation(int z)
    {
        super();
        mode = z;
    }

    @Override
    public x_2 transform(x_2 resource, h_2 options)
    {
        switch(mode)
        {
            case 0:
                return resource;
            default:
                var buffer = ((g_2)((c_2)resource.get()).X.b).a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = b_2.a;

                // Only a writable buffer backed by an array exposes that array
                a5.h_2 slice;

                if(!buffer.isReadOnly() && buffer.hasArray())
                {
                    slice = new a5.h_2(0);
                    slice.c = buffer.array();
                    slice.a = buffer.arrayOffset();
                    slice.b = buffer.limit();
                }
                else
                {
                    slice = null;
                }

                byte[] array;

                if(slice != null && slice.a == 0 && slice.b == ((byte[])slice.c).length)
                {
                    array = buffer.array();
                }
                else
                {
                    buffer = buffer.asReadOnlyBuffer();
                    // The array is sized to the limit and the position is reset to 0 first, so
                    // bytes 0 up to the limit are read even if the buffer had been read before; a
                    // limit of 10 yields a 10-byte array.
                    array = new byte[buffer.limit()];
                    ((Buffer)buffer).position(0);
                    buffer.get(array);
                }

                return new b0_2(array);
        }
    }
}
