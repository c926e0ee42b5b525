// Stand-in for AndroidX ContentInfoCompat.Compat (unreachable here).
package content;

import android.content.ClipData;
import android.view.ContentInfo;

/** View of a framework ContentInfo. */
public interface ContentInfoView {
    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();

    ClipData getClip2();
}
