// Stand-in for AndroidX RecyclerView.Adapter (not served by Maven Central).
package n3;

import android.view.ViewGroup;

/**
 * A RecyclerView adapter: a() counts the items, e() creates a row, d() binds a row to a position.
 * Changes are announced through the observable a.
 */
public abstract class b0_2 {
    public final AdapterObservable a = new AdapterObservable();

    public abstract int a();

    public abstract x0_2 e(ViewGroup parent);

    public abstract void d(x0_2 holder, int position);
}
