// Stand-in for AndroidX ActivityResultRegistry (unreachable here): its saved fields.
package activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

/** Registered keys, launched keys and pending results. */
public class ResultRegistry {
    public LinkedHashMap keyToRequestCode = new LinkedHashMap();
    public Collection launchedKeys = new ArrayList();
    public Bundle pendingResults = new Bundle();
}
