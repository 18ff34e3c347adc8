/*
 * Opens the app at its login screen and follows every activity that screen and its successors
 * start, until none is pending. It then draws the last screen's window into
 * target/screens/start.png and prints that screen's visible texts.
 */
package com.ralrora.cospa;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrora.cospa.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, as its host does it: the application, then the launcher activity and the screen
 * it opens. Writes target/screens/start.png and prints the texts shown.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        android.app.Activity shown = start(LoginActivity.class, new Intent());
        Intent next = nextStarted();
        while (next != null) {
            // Each intent's component class is loaded as an Activity and started in turn, so the
            // screen that is drawn is the last one started; a class that is not an Activity fails
            // asSubclass.
            shown = start(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next);
            next = nextStarted();
        }
        waitUntil("the screen to settle", () -> true);
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        // Creates target/screens first, so the PNG can be written on a clean checkout.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screen: " + shown.getClass().getSimpleName() + " -> " + out.getPath());
        for (String text : texts(decor)) {
            System.out.println("  " + text);
        }
    }
}
