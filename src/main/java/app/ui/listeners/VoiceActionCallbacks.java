package app.ui.listeners;

/**
 * Told when the voice recorder's duration dialog closes: true after the choice was saved, false
 * on cancel.
 */
public interface VoiceActionCallbacks {
    void onDurationDialogClosed(boolean saved);
}
