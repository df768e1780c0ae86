package app.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.FileOutputStream;

import com.blockchain.android.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): `mvn -B test -Dtest=AppStart`. Launches the app through the real
 * Application and MainActivity against the local server; given a link (`-Dlink=app://wallet`), the
 * user accepts the terms and MainActivity starts with that VIEW intent. Lets the main looper settle, prints the
 * texts of the visible views and saves a screenshot of each window to target/start-screen-N.png.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppRun.start().get();
        try {
            String link = System.getProperty("link");
            if (link != null) {
                AppRun.acceptTerms(activity);
                AppRun.open(link);
            }
            for (String text : AppRun.screenTexts()) {
                System.out.println(text);
            }
            int n = 0;
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (root.getWidth() == 0 || root.getHeight() == 0) {
                    continue;
                }
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target", "start-screen-" + (n++) + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + file);
            }
        } finally {
            AppRun.stop();
        }
    }
}
