/*
 * Tests LauncherActivity and supplies the navigation helpers the other screen tests use.
 * Robolectric records started intents instead of launching them, so follow takes the intent the
 * previous activity started and builds that activity, and newGame chains launcher, Start button
 * and game screen. The tests check the application and its speech engine, the buttons with and
 * without a saved game, resuming a game with its drawn coins, and the ad request both screens hand
 * to their AdView.
 */
package telrirex.tambola.coinpicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ael;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** Builds the activity that the given one started last, as the host would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Idling first makes sure a start queued on the main looper has been recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, with the recorded
        // intent as its intent.
        return Robolectric.buildActivity(type, next).setup();
    }

    static LauncherActivity launcher() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** Opens the game screen from the launcher's Start button. */
    static ActivityController<MainActivity> newGame() {
        LauncherActivity launcher = launcher();
        launcher.findViewById(R.id.btnStart).performClick();
        // The launcher finishes itself when Start opens the game.
        assertTrue(launcher.isFinishing());
        return follow(launcher, MainActivity.class);
    }

    @Test
    public void startCreatesApplicationWithSpeech() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertNotNull(MyApplication.instance.tts);
    }

    @Test
    public void noSavedGameOffersStartOnly() {
        LauncherActivity launcher = launcher();
        assertEquals("Start Game", GameScreenTest.text(launcher, R.id.btnStart));
        assertEquals(View.INVISIBLE, launcher.findViewById(R.id.btnResume).getVisibility());
        // The coin list holds 90 entries even before a game is started.
        assertEquals(90, MyApplication.instance.coins.size());
    }

    @Test
    public void startSetsUpNinetyCoinsAndOpensGame() {
        newGame();
        assertEquals("01", MyApplication.instance.coins.get(0).label);
        assertEquals("90", MyApplication.instance.coins.get(89).label);
        for (Coin coin : MyApplication.instance.coins) assertFalse(coin.selected);
    }

    @Test
    public void savedGameResumesWithDrawnCoinsAndLabels() {
        MainActivity game = newGame().get();
        game.findViewById(R.id.current_coin_text).performClick();
        String current = MyApplication.instance.currentCoin;
        game.onBackPressed();
        // The pause dialog's positive button returns to the launcher with the drawn coin kept, so
        // the launcher offers "Start New Game" and shows Resume.
        game.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = follow(game, LauncherActivity.class).get();
        assertEquals("Start New Game", GameScreenTest.text(launcher, R.id.btnStart));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.btnResume).getVisibility());

        launcher.findViewById(R.id.btnResume).performClick();
        MainActivity resumed = follow(launcher, MainActivity.class).get();
        assertEquals(current, GameScreenTest.text(resumed, R.id.current_coin_text));
        // The resumed screen shows the saved current coin and exactly one marked cell.
        assertEquals(1, GameScreenTest.marked(resumed));
    }

    @Test
    public void bothScreensHandTheirAdRequestToTheAdView() {
        LauncherActivity launcher = launcher();
        MainActivity game = newGame().get();
        for (Activity screen : new Activity[] {launcher, game}) {
            // This AdView keeps the aek handed to its loadAd, so the builder's test devices and
            // request agent can be read back from it.
            ael request = ((AdView) screen.findViewById(R.id.adView)).request.state;
            assertTrue(request.testDevices.contains("436A17B725D9ADDA7464836EF56236AE"));
            assertEquals("android_studio:ad_template", request.requestAgent);
        }
    }
}
