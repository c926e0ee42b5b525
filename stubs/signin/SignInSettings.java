// Stand-in for Play services SignInOptions (unreachable here): the default instance.
package signin;

/** Sign-in settings. */
public class SignInSettings {
    public static final SignInSettings DEFAULT_SETTINGS = new SignInSettings();
}
