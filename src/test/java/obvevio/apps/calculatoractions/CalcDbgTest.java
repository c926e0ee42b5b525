package obvevio.apps.calculatoractions;

import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

public class CalcDbgTest extends AppTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dbg() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        CalcTest.type(m, "123456789012345678901234567890123456789");
        System.out.println("DBG sv w=" + m.displayCurrentScrollView.getWidth() + " child w=" + m.displayCurrentScrollView.getChildAt(0).getWidth() + " tv=" + m.displayCurrentTextView.getWidth()+ " layoutReq=" + m.displayCurrentScrollView.isLayoutRequested());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        System.out.println("DBG 40 sv w=" + m.displayCurrentScrollView.getWidth() + " child w=" + m.displayCurrentScrollView.getChildAt(0).getWidth() + " scrollX=" + m.displayCurrentScrollView.getScrollX());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("DBG sv w=" + m.displayCurrentScrollView.getWidth() + " child w=" + m.displayCurrentScrollView.getChildAt(0).getWidth() + " scrollX=" + m.displayCurrentScrollView.getScrollX());
    }
}
