// Stand-in for AndroidX FragmentHostCallback (unreachable here): holds the fragment manager.
package fragment;

/** Fragment host; manager is its FragmentManager. */
public class FragmentHostRef {
    public Object manager;
}
