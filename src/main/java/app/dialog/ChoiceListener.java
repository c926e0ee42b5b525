package app.dialog;

/** Receives the choice of a ConfirmDialog: 0 first button, 1 second button, -1 cancelled. */
public interface ChoiceListener {
    void onChoice(int choice);
}
