package com.garrotix.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The start (README): the app, then its launcher activity, then every activity the app goes on to,
 * until one stays. Prints that activity and the texts on its screen, and saves the screen as
 * target/start.png (the printout also goes to target/start.txt).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws IOException {
        Activity activity = launcher();
        while (activity.isFinishing()) {
            activity = next();
        }
        try (PrintStream out = new PrintStream(new FileOutputStream("target/start.txt"), true, StandardCharsets.UTF_8.name())) {
            for (PrintStream stream : new PrintStream[]{System.out, out}) {
                stream.println("Showing: " + activity.getClass().getName());
                stream.println("Texts: " + texts(activity.getWindow().getDecorView()));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    stream.println("Dialog texts: " + texts(dialog.getWindow().getDecorView()));
                }
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen: target/start.png");
    }
}
