package obvevio.apps.calculatoractions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import updateserver.UpdateServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the calculator (MainActivity, the launcher) in Robolectric,
 * its host here, draws it into target/start.png and prints the texts of its display.
 * Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The update check asks the local update server, not the address the app names.
        UpdateServer server = UpdateServer.start("{\"min\":0,\"max\":13}");
        RuntimeEnvironment.getApplication().getSharedPreferences("cfy-app-updates", 0).edit()
                .putString("url", server.url()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2200);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("previous line: \"" + activity.displayPreviousTextView.getText() + "\"");
        System.out.println("current line:  \"" + activity.displayCurrentTextView.getText()
                + "\" (hint \"" + activity.displayCurrentTextView.getHint() + "\")");
        System.out.println("result line:   \"" + activity.displayNextTextView.getText() + "\"");
        System.out.println("drawn into target/start.png");
        server.close();
    }
}
