// Stand-in for Firebase Installations API (unreachable here): a type only.
package installations;

/** Firebase installations. */
public interface InstallationsApi {
}
