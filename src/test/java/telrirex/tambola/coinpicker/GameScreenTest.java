/*
 * Drives MainActivity under Robolectric; each test reaches it through LauncherTest.newGame and
 * checks the screen against the model in MyApplication.instance. marked idles the main looper and
 * then checks all 90 board cells against the coins. until moves the paused looper clock to an
 * absolute uptime, so the auto-mode timing can be checked to the millisecond. The tests cover
 * tapping to draw, speech, the board switch, the auto timer across back presses and pause/resume,
 * the pause and game-over dialogs, and the keep-screen-on flag.
 */
package telrirex.tambola.coinpicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static telrirex.tambola.coinpicker.LauncherTest.follow;
import static telrirex.tambola.coinpicker.LauncherTest.newGame;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Shared with LauncherTest; the view with this id must be a TextView or the cast throws.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Checks every board cell against the game's coins and counts the cells marked drawn. */
    static int marked(MainActivity game) {
        // Idling first lets queued main-thread work, such as a board layout pass, run before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView board = game.findViewById(R.id.coinListRecycleView);
        assertEquals(10, ((GridLayoutManager) board.getLayoutManager()).getSpanCount());
        // All 90 children must be bound, so the cell at index i is checked against coin i.
        assertEquals(90, board.getChildCount());
        int marked = 0;
        for (int i = 0; i < 90; i++) {
            TextView cell = (TextView) board.getChildAt(i);
            Coin coin = MyApplication.instance.coins.get(i);
            assertEquals(coin.label, cell.getText().toString());
            // getCreatedFromResId gives the drawable resource the background was made from:
            // coin_item_bg for a drawn coin, coin_item_unselected_bg for the rest.
            int background = shadowOf(cell.getBackground()).getCreatedFromResId();
            assertEquals(coin.selected ? R.drawable.coin_item_bg : R.drawable.coin_item_unselected_bg, background);
            if (coin.selected) marked++;
        }
        return marked;
    }

    /** Moves the clock to the given uptime, then runs what is due; the switches' animations move it too. */
    static void until(long uptime) {
        // idleFor takes a duration, so the target is turned into a delta from the current uptime;
        // with started at 1000 and the clock at 1200, until(started + 4999) idles for 4799 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
    }

    @Test
    public void tapPicksShiftsAndMarksTheBoard() {
        MainActivity game = newGame().get();
        // A fresh game has no drawn coins.
        assertEquals(0, marked(game));
        // Tapping the small current-coin text draws a coin; the big text then shows the same coin,
        // and with no earlier draw the previous slot shows "--".
        game.findViewById(R.id.current_coin_text).performClick();
        String first = MyApplication.instance.currentCoin;
        assertEquals(first, text(game, R.id.current_coin_big_text));
        assertEquals("--", text(game, R.id.prev_coin_text));
        // Tapping the big text also draws, moving the first coin into the previous slot, so two
        // cells are now marked.
        game.findViewById(R.id.current_coin_big_text).performClick();
        assertEquals(first, text(game, R.id.prev_coin_text));
        assertNotEquals(first, text(game, R.id.current_coin_text));
        assertEquals(2, marked(game));
    }

    @Test
    public void speaksTheDescriptionOnlyWithSoundOn() {
        MainActivity game = newGame().get();
        game.findViewById(R.id.current_coin_text).performClick();
        int number = Integer.parseInt(MyApplication.instance.currentCoin);
        // Sound is on at the start, so the last spoken text is the drawn coin's description.
        assertEquals(MyApplication.instance.coins.get(number - 1).description,
                shadowOf(MyApplication.instance.tts).getLastSpokenText());
        ((Switch) game.findViewById(R.id.swSound)).setChecked(false);
        game.findViewById(R.id.current_coin_text).performClick();
        // With the sound switch off, the second draw speaks nothing, so exactly one utterance is
        // recorded.
        assertEquals(1, shadowOf(MyApplication.instance.tts).getSpokenTextList().size());
    }

    @Test
    public void boardSwitchSwapsTheViews() {
        MainActivity game = newGame().get();
        assertEquals(View.VISIBLE, game.findViewById(R.id.coins_with_board).getVisibility());
        ((Switch) game.findViewById(R.id.swShowBoard)).setChecked(false);
        // Turning the board switch off hides the layout with the board and shows the one without
        // it.
        assertEquals(View.GONE, game.findViewById(R.id.coins_with_board).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.coins_without_board).getVisibility());
    }

    @Test
    public void autoModePicksEveryTimerPlusThreeSecondsAndIgnoresTaps() {
        ActivityController<MainActivity> controller = newGame();
        MainActivity game = controller.get();
        ((SeekBar) game.findViewById(R.id.autoTimerSeekbar)).setProgress(2);
        assertEquals(2, MyApplication.instance.timerSeconds);
        ((Switch) game.findViewById(R.id.swAutoMode)).setChecked(true);
        long started = SystemClock.uptimeMillis();
        assertEquals("Auto Timer is running...", text(game, R.id.touchtoselectNext1));
        assertEquals(View.VISIBLE, game.findViewById(R.id.autoTimeView).getVisibility());
        // A tap while auto mode runs does not draw, as the "--" seen just under 5 seconds later
        // shows.
        game.findViewById(R.id.current_coin_text).performClick();
        until(started + 4999);
        assertEquals("--", MyApplication.instance.currentCoin);
        // Runs only the next due task, the first auto pick, and records its time; the next pick
        // must then be scheduled exactly 5000 ms later.
        shadowOf(Looper.getMainLooper()).runToNextTask();
        long picked = SystemClock.uptimeMillis();
        assertEquals(1, marked(game));
        assertEquals(picked + 5000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());

        // The pause dialog opened by back stops the timer: 20 seconds pass and still one coin is
        // marked; the second back closes the dialog.
        game.onBackPressed();
        until(started + 20000);
        assertEquals(1, marked(game));
        game.onBackPressed();

        // Pausing the activity also stops picks; after resume the 5000 ms interval starts again
        // from the resume time, so there is still one coin at 4999 ms and two at 5100 ms.
        controller.pause();
        until(started + 40000);
        controller.resume();
        long resumed = SystemClock.uptimeMillis();
        until(resumed + 4999);
        assertEquals(1, marked(game));
        until(resumed + 5100);
        assertEquals(2, marked(game));

        ((Switch) game.findViewById(R.id.swAutoMode)).setChecked(false);
        until(resumed + 30000);
        assertEquals(2, marked(game));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.autoTimeView).getVisibility());
    }

    @Test
    public void backOpensPauseDialogThatBackOrTouchOutsideCloses() {
        MainActivity game = newGame().get();
        game.onBackPressed();
        // dialog is a MainActivity field that holds the pause dialog while it shows and is set
        // back to null when it closes, as the back press and the cancel below both check.
        TextView message = game.dialog.findViewById(android.R.id.message);
        assertEquals("Game is Still running!\nYou want to restart game or exit!", message.getText().toString());
        assertEquals(Gravity.CENTER, message.getGravity());
        game.onBackPressed();
        assertNull(game.dialog);

        game.onBackPressed();
        AlertDialog dialog = game.dialog;
        // cancel stands in for a touch outside, which this dialog allows; idling lets the dialog's
        // close callback clear game.dialog.
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(game.dialog);
        assertFalse(dialog.isShowing());

        game.onBackPressed();
        // The pause dialog's negative button finishes the game screen.
        game.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void gameOverDialogLeadsToAFreshLauncher() {
        MainActivity game = newGame().get();
        // Ninety taps draw every coin without a dialog; the next tap opens the game-over dialog
        // instead of drawing.
        for (int i = 0; i < 90; i++) game.findViewById(R.id.current_coin_text).performClick();
        assertEquals(90, marked(game));
        assertNull(game.dialog);
        game.findViewById(R.id.current_coin_text).performClick();
        AlertDialog dialog = game.dialog;
        assertEquals("All coins are over! Go to main menu!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back leaves this dialog showing; its positive button starts LauncherActivity, which then
        // offers "Start Game", as it does with no saved game.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = follow(game, LauncherActivity.class).get();
        assertEquals("Start Game", text(launcher, R.id.btnStart));
    }

    @Test
    public void screenStaysOn() {
        MainActivity game = newGame().get();
        // FLAG_KEEP_SCREEN_ON must be set among the window's flags.
        assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
