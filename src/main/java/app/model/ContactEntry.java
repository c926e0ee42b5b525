package app.model;

/**
 * A private-calls contact as stored in "private_calls_preferences" (keys c<i>_n and c<i>_p).
 */
public final class ContactEntry {
    public String name;
    public String number;

    public ContactEntry() {
    }
}
