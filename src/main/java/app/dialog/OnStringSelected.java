/*
 * Callback that receives a single chosen string value.
 */
package app.dialog;

public interface OnStringSelected {
    void onSelected(String value);
}
