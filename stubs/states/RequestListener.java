// Stand-in for a camera2 request listener (unreachable here): only cast and printed.
package states;

/** A request listener. */
public class RequestListener {
}
