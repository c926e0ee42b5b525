// Stand-in for Firebase InstallationTokenResult (unreachable here).
package installations;

/** An installation auth token. */
public class InstallationToken {
    public String token;
}
