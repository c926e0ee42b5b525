// Stand-in for CameraX EncoderImpl.ByteBufferInput (unreachable here): a buffer provider's state and observers.
package app.recording;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import encoding.BufferProviderState;

/** Observers (observer to executor), the current state, the encoder and the buffer requests in flight. */
public class RecorderSession {
    public final Map observers = new LinkedHashMap();
    public BufferProviderState state = BufferProviderState.INACTIVE;
    public EncoderSession encoder;
    public final Set bufferFutures = new HashSet();
}
