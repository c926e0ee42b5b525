// Stand-in for the UMP screen insets (unreachable here).
package app.consent;

/** One set of screen insets. */
public class ScreenInsets {
    public Integer top;
    public Integer left;
    public Integer right;
    public Integer bottom;
}
