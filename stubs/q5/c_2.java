// Stand-in for Glide GifDrawable (unreachable here): holds its state.
package q5;

/** Animated GIF drawable; X holds the frame loader in its field b. */
public class c_2 {
    public State X;

    /** Drawable state holding the frame loader. */
    public static class State {
        public Object b;
    }
}
