// Stand-in for Firebase UserAgentPublisher (unreachable here).
package useragent;

/** Supplies the user-agent string. */
public class UserAgentSource {
    public String userAgent = "";

    public String getUserAgent() {
        return userAgent;
    }
}
