// Stand-in for a CameraX audio-stream runnable under an R8-merged name (unreachable here).
package audio;

/** kind 3: releases the stream's AudioRecord. */
public final class AudioStreamTask implements Runnable {
    public final AudioStream stream;
    public final int kind;

    public AudioStreamTask(AudioStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 3 is created.
        if (stream.audioRecord != null) {
            stream.audioRecord.release();
        }
    }
}
