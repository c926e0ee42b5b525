// Stand-in for Firebase encoders JsonValueObjectEncoderContext (unreachable here): writes values as text.
package json;

import java.io.IOException;
import java.io.Writer;

/** Writes values to a writer. */
public class JsonEmitter {
    public final Writer writer;

    public JsonEmitter(Writer writer, Object typeEncoders, Object valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.writer = writer;
    }

    public void write(Object value) throws IOException {
        writer.write(String.valueOf(value));
    }

    public void end() throws IOException {
    }
}
