/*
 * Gives the tests one entry point, launch, which finds the launcher activity the way the system
 * does and runs it through its lifecycle. start uses launch to print the first screen's texts and
 * to render the window into a PNG. GameTest also calls launch, so its tests exercise whichever
 * activity the manifest names as launcher rather than a fixed class.
 */
package quanerix.triviaquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its users do, from the manifest's launcher activity, prints what the first
 * screen shows and writes target/first-screen.png. Not a test: it asserts nothing, and its name
 * keeps it out of the default test run (README: mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        for (int id : new int[]{R.id.txtTriviaQuestion, R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
        // Sized from the decor view; Bitmap.createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; the target directory must already exist or
        // FileOutputStream throws.
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /** Resolves the launcher activity through the package manager and starts it. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest has no launcher activity, and the next line then throws a
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible, so onCreate has filled the views before
        // this returns.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }
}
