/*
 * Drives both screens under Robolectric the way a user would. The launcher is filled in and Start
 * is clicked, and the counter screen is then built from the very intent the launcher queued, so
 * the two screens are checked against each other's extras. A create listener, installed before
 * each test, captures the shadow of the counter's MediaPlayer. Small helpers read back vibration
 * length and drawable resource ids so taps and toggles can be asserted.
 */
package com.cylabex.islamic.digitaltasbeeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class DigitalTasbeehTest {

    /**
     * Holds the shadow of the most recently created MediaPlayer; it is overwritten on each
     * creation, so it follows the counter built last.
     */
    private ShadowMediaPlayer click;

    @Before
    public void giveTheClickALength() {
        // Robolectric has no audio decoder; the host hands the test the player that the screen makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The listener is static and must be installed before any counter is built, or click stays
        // null.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> click = shadow);
    }

    /** The launcher after Start is tapped with this count. */
    private static MainActivity start(String target) {
        // setupActivity drives the launcher through create, start and resume, so its views exist
        // before text is set.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.name.setText("SubhanAllah");
        main.count.setText(target);
        // The click runs the listener synchronously; the started intent is only queued on the
        // shadow, not launched.
        main.start.performClick();
        return main;
    }

    /** The counter screen that the launcher opens, after the given taps on Count. */
    private static Main2Activity counter(String target, int taps) {
        // This consumes the queued intent, so the counter receives exactly the extras the launcher
        // sent.
        Intent intent = shadowOf(start(target)).getNextStartedActivity();
        // setup() brings the counter to resumed, so its listeners are attached before any tap.
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        // Each tap goes through the Count button's own listener, so counting, sound and vibration
        // all run per tap.
        for (int i = 0; i < taps; i++) activity.count.performClick();
        return activity;
    }

    private static long vibrated(Main2Activity activity) {
        // This is the length of the last vibration request; 0 means none was made.
        return shadowOf(activity.mVibrator).getMilliseconds();
    }

    private static int shown(ImageView view) {
        // This is the resource id the drawable was inflated from, compared against R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startOpensTheCounterWithNameAndCountAndRefusesAnEmptyCount() {
        Intent intent = shadowOf(start("33")).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("SubhanAllah", intent.getStringExtra("name"));
        assertEquals("33", intent.getStringExtra("count"));
        // With an empty count, the click returns after setError, so no intent is queued and the
        // next started activity is null.
        MainActivity refused = start("");
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("Enter a count", refused.count.getError().toString());
    }

    @Test
    public void privacyButtonOpensThePolicy() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.privacy.performClick();
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle());
        assertTrue(policy.privacy.getText().toString().contains("1. Information We Collect"));
    }

    @Test
    public void countShowsEachTapInTheFontWithClickAndVibration() {
        Main2Activity activity = counter("33", 2);
        assertEquals("SubhanAllah", activity.textone.getText());
        assertEquals("2", activity.text.getText());
        assertEquals("font/digital.ttf",
                shadowOf(activity.text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(View.GONE, activity.zeroview.getVisibility());
        // STARTED shows the click played on the last tap, and 100 is the vibration length in ms.
        assertEquals(State.STARTED, click.getState());
        assertEquals(100, vibrated(activity));
    }

    @Test
    public void tapAfterTheTargetOpensTheCompleteDialogWhoseYesAndNoCloseTheScreen() {
        // The whole flow repeats for each button, building a fresh launcher and counter each time.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            // With target 2, taps one and two show 1 and 2, and the third tap opens the dialog
            // while the text stays "2".
            Main2Activity activity = counter("2", 3);
            assertEquals("2", activity.text.getText());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Dhikr Complete !", ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
            // Being non-cancelable means the dialog can be left only through its buttons.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(button).performClick();
            // Posted work runs only when the main looper is idled, so finishing is checked after
            // that.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void closingTheCounterReleasesTheClick() {
        Robolectric.buildActivity(Main2Activity.class,
                shadowOf(start("33")).getNextStartedActivity()).setup().destroy();
        assertEquals(State.END, click.getState());
    }

    @Test
    public void clearShowsZeroAndCountingRunsToTheTargetAgain() {
        // With target 2 and two taps, Clear resets the display to "0" and counting restarts from
        // zero.
        Main2Activity activity = counter("2", 2);
        activity.clear.performClick();
        assertEquals("0", activity.text.getText());
        activity.count.performClick();
        activity.count.performClick();
        assertEquals("2", activity.text.getText());
    }

    @Test
    public void downStepsThroughTheFramesAndWraps() {
        Main2Activity activity = counter("33", 0);
        // After press i, frame i % length is expected; with three images that is 1, 2, then 0,
        // where the last press wraps.
        for (int i = 1; i <= activity.images.length; i++) {
            activity.down.performClick();
            assertEquals(activity.images[i % activity.images.length], shown(activity.framee));
        }
    }

    @Test
    public void vibrateToggleStopsAndRestoresVibration() {
        Main2Activity activity = counter("33", 0);
        // Vibration is switched off before the tap, so the reading must stay 0.
        activity.vibrate.performClick();
        activity.count.performClick();
        assertEquals(R.drawable.unvibrate, shown(activity.vibrate));
        assertEquals(0, vibrated(activity));
        activity.vibrate.performClick();
        activity.count.performClick();
        assertEquals(R.drawable.vibrate, shown(activity.vibrate));
        assertEquals(100, vibrated(activity));
    }

    @Test
    public void soundToggleStopsAndRestoresTheClick() {
        Main2Activity activity = counter("33", 0);
        activity.silent.performClick();
        activity.count.performClick();
        assertEquals(R.drawable.silent, shown(activity.silent));
        // PREPARED rather than STARTED shows the player was readied at setup and the silent tap
        // never played it.
        assertEquals(State.PREPARED, click.getState());
        activity.silent.performClick();
        activity.count.performClick();
        assertEquals(R.drawable.normal, shown(activity.silent));
        assertEquals(State.STARTED, click.getState());
    }
}
