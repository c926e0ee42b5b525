// Stand-in for a CameraX encoder runnable under an R8-merged name (unreachable here).
package app.recording;

import logging.Logger;

/** kind 1: the stop timeout. A stop still pending when it fires is finished now. */
public final class EncoderTask implements Runnable {
    public final EncoderSession encoder;
    public final int kind;

    public EncoderTask(EncoderSession encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 is created.
        encoder.executor.execute(() -> {
            if (encoder.pendingCodecStop) {
                Logger.warn(encoder.tag, "Stop timed out; stopping the codec now.");
                encoder.finishStop();
            }
        });
    }
}
