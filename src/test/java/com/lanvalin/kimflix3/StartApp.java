package com.lanvalin.kimflix3;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app: MainActivity opened as the launcher opens it, under Robolectric. Prints the texts
 * that the screen shows and writes what it draws to target/screenshot.png. Run by the README's
 * start command; it is no test of its own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppScreens {

    @Test
    public void start() throws Exception {
        View screen = main.get().getWindow().getDecorView();
        // Ten rounds of 50 ms real sleep and 50 ms main-looper time, 500 ms of each, let posted
        // and delayed work run before the texts are read.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        for (String text : texts(screen)) {
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        // A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the file throws.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
