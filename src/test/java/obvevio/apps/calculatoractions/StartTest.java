/*
 * Checks that the calculator previews a result before any equals key: tapping 1, plus and 2
 * already shows "= 3" on the result line.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void calculatorStartsAndPreviewsASum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.digit1CardView.performClick();
        main.symbolPlusCardView.performClick();
        main.digit2CardView.performClick();
        assertEquals("= 3", main.displayNextTextView.getText().toString());
    }
}
