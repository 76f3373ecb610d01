package com.cytarel.dengdengproperty;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host: `mvn -B -q test -Dtest=AppStart` launches the launcher activity
 * against the server that the system property server.url names, lets the splash time pass and
 * prints the screen it ends on. A plain `mvn test` leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        AppHarness app = new AppHarness() {
        };
        Activity shown = app.startApp();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        for (String text : AppHarness.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
