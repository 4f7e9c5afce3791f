package com.lanvalin.kimflix3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.config.SettingsAlien;
import com.lanvalin.kimflix3.ui.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as its launcher does and gives the tests a user's taps: the host's part (Picasso's
 * provider, the main looper) and the screens that a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    protected ActivityController<MainActivity> main;

    @Before
    public void startApp() {
        // Picasso takes its context from this provider. Without it, the image loads in the
        // adapters have no context under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These statics outlive a test in the same sandbox, so every test starts from the ADMOB
        // network and a zero balance.
        SettingsAlien.SELECT_ADS = "ADMOB";
        SettingsAlien.COINS = 0;
        // setup() runs create, start and resume, as a launch does.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what the screens posted to the paused main looper during start.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the worker threads (downloads, filters) finish and their results reach the main thread.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds. On timeout it returns quietly, and the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // The main looper is paused under Robolectric. Without advancing it, results posted
            // back by worker threads never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The screen that the last tap on `from` started, opened as the system opens it.
     */
    protected static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Taking the intent consumes it. A second call for the same tap gets null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the very intent the tap sent, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /**
     * The row at `position` of a list, scrolled into view as a user scrolls to it.
     */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // RecyclerView binds only rows in view. Without the scroll, a far row has no view holder
        // and this returns null.
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The lines that the ad library's stand-in logged: one per call, its name and the unit id.
     */
    protected static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlienAds")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * Every text that the view tree shows, in drawing order.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews count, buttons and fields included, since they are TextViews too.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
