/*
 * Starts a local collector server on port 18765 that knows one appkey and secret pair, before any
 * app code runs. It then brings the main activity through Robolectric's full lifecycle, prints its
 * visible texts, renders the decor view into a bitmap file, and polls the collector for the event
 * names it received. The collector is shared through a static field between the class setup, the
 * run and the teardown.
 */
package com.cw.ewsdk.demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import collector.CollectorServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the demo app as the launcher would (not a test: run it with -Dtest=DemoAppStart). The
 * collector stand-in listens where the manifest's EEvent_HOST points before the app starts; the
 * main screen's texts are printed and the screen is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoAppStart {

    private static CollectorServer collector;

    @BeforeClass
    public static void startCollector() throws Exception {
        // The single-entry map is the only key pair given to the collector.
        collector = new CollectorServer(18765, Collections.singletonMap("demo-appkey", "demo-appsec"));
        collector.start();
        System.out.println("collector stand-in on http://127.0.0.1:" + collector.getPort());
    }

    @AfterClass
    public static void stopCollector() {
        // Runs after the run has finished, so the port is released even when the run fails.
        collector.stop();
    }

    @Test
    public void start() throws Exception {
        EwMainActivity activity = Robolectric.buildActivity(EwMainActivity.class).setup().get();
        // Runs the tasks posted to the main looper during setup, so work queued by the activity
        // has happened before the view tree is read.
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle() + " ==");
        printTexts(root);

        // Needs the decor view to be laid out already, since a width or height of zero makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws real pixels only because the class runs in Robolectric's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        File png = new File("target/demo-main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png);

        // The events reach the collector with the first reports, a few seconds after the start.
        Set<String> received = new TreeSet<>();
        // At most 30 polls 500 ms apart, about 15 seconds, ending early once 1700 is among the
        // received names.
        for (int i = 0; i < 30 && !received.contains("1700"); i++) {
            Thread.sleep(500);
            // Each pass walks every body getReports returns; the TreeSet drops repeated names and
            // keeps them sorted, so reading a body twice is harmless.
            for (String body : collector.getReports()) {
                // A body that is not a JSON array makes the constructor throw and ends the run.
                JSONArray records = new JSONArray(body);
                for (int j = 0; j < records.length(); j++) {
                    // Takes ev_action, falls back to event_type, and adds an empty string when a
                    // record has neither.
                    received.add(records.getJSONObject(j).optString("ev_action", records.getJSONObject(j).optString("event_type")));
                }
            }
        }
        System.out.println("events the collector received: " + received);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still print their
            // prompt.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + text);
            }
        }
        // Recurses depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
