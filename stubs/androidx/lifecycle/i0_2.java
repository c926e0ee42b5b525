// Stand-in for AndroidX ProcessLifecycleOwner (unreachable here): its counters and registry.
package androidx.lifecycle;

/** Process lifecycle owner: X started count, Y resumed count, Z pause sent, i0 stop sent. */
public class i0_2 {
    public int X;
    public int Y;
    public boolean Z;
    public boolean i0;
    public v_2 k0 = new v_2();
}
