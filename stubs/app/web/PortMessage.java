// Stand-in for an AndroidX WebKit port message (unreachable here): holds its port.
package app.web;

/** A message with its port holder. */
public class PortMessage {
    public Object holder;
}
