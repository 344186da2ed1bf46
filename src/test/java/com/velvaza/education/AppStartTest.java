/*
 * Starts SplashActivity under Robolectric with no user stored, lets its 3 s wait pass on the main
 * looper, and checks that the next screen started is LoginAndRegisterActivity. It then builds that
 * screen from the same intent, draws its window into a bitmap and writes the bitmap as a PNG.
 */
package com.velvaza.education;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velvaza.education.ui.home.SplashActivity;
import com.velvaza.education.ui.login.LoginAndRegisterActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): SplashActivity, the 3 s splash, and the screen it reaches, printed and written
 * to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void splashWithNoStoredUserReachesTheLoginScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the looper's clock by 3 seconds runs the splash's delayed step without a real
        // wait.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = nextStarted("the screen after the splash");
        assertEquals(LoginAndRegisterActivity.class.getName(), next.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(LoginAndRegisterActivity.class, next).setup().get();
        System.out.println("Start: the app reached " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw paint real pixels into this bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: screen written to " + png.getAbsolutePath());
    }
}
