/*
 * Runs a game. Each draw takes a random remaining number from MyApplication, marks it on the
 * 10-column board through CoinAdapter, updates the current and previous labels and, when sound is
 * on, speaks the coin's description. In manual mode draws come from taps on the current-coin
 * labels. In auto mode they come from a Handler loop whose delay is the seek bar's seconds plus
 * three. Settings are stored in MyApplication and copied back onto the views in refreshViews. A
 * single dialog field keeps two dialogs from stacking and pauses auto draws while a pause or
 * game-over dialog is open.
 */
package telrirex.tambola.coinpicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private List<Coin> coinList = new ArrayList<>();
    private View coinsWithBoard, coinsWithoutBoard;
    private Switch boardSwitch, soundSwitch, autoModeSwitch;
    private RecyclerView coinListView;
    private CoinAdapter coinAdapter;
    private SeekBar autoTimerSeekBar;
    private View autoTimeView;

    /**
     * Only stores the flag; pickNextCoin reads it before each announcement.
     */
    private void setSoundEnabled(boolean isEnabled){
        MyApplication.instance.soundOn = isEnabled;
    }

    /**
     * Makes the first run of autoTimerRunnable after a start or restart skip its draw. Turning
     * auto mode on or returning to the screen therefore waits one full delay before the first
     * coin.
     */
    boolean firstTick = true;
    Handler handler;
    /**
     * Each run reposts itself, so the loop continues until the handler's callbacks are removed.
     * With timerSeconds 7 the delay is (7+3)*1000 = 10000 ms. The value is read at each repost, so
     * a seek bar change applies from the next tick. While a dialog is open, ticks skip their draw
     * rather than queue it.
     */
    private Runnable autoTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if(!firstTick && dialog == null){
                pickNextCoin();
            }
            firstTick = false;
            handler.postDelayed(autoTimerRunnable, ( MyApplication.instance.timerSeconds+3)*1000);
        }
    };
    /**
     * Stores the mode, updates both hint texts and the timer controls, then starts or stops the
     * draw loop. Starting first removes the older handler's callbacks so an earlier loop does not
     * keep running alongside the new one.
     */
    private void setAutoMode(boolean isON){
        MyApplication.instance.autoMode = isON;
        String touchText = "Touch to pick next coin!";
        if(MyApplication.instance.autoMode){
            touchText = "Auto Timer is running...";
        }
        touchToSelectViews[0].setText(touchText);
        touchToSelectViews[1].setText(touchText);
        autoTimeView.setVisibility(isON?View.VISIBLE:View.INVISIBLE);
        if(MyApplication.instance.autoMode) {
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // new Handler() binds to the calling thread's looper, here the UI thread, so the
            // runnable can touch views.
            handler = new Handler();
            firstTick = true;
            handler.post(autoTimerRunnable);
        }else{
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }


    /**
     * The hidden layout is set to GONE so it takes no space.
     */
    private void setShowBoard(boolean isOn){
        MyApplication.instance.showBoard = isOn;
        if(MyApplication.instance.showBoard){
            coinsWithBoard.setVisibility(View.VISIBLE);
            coinsWithoutBoard.setVisibility(View.GONE);
        }else{
            coinsWithBoard.setVisibility(View.GONE);
            coinsWithoutBoard.setVisibility(View.VISIBLE);
        }
    }

    private TextView[] touchToSelectViews;
    private TextView[] currentCoinViews;
    private TextView prevCoinText;
    /**
     * hasCoinsLeft must be checked first because drawCoin picks from the remaining numbers and
     * Random.nextInt(0) throws. For example, drawCoin returns 44, the adapter marks coin "45", the
     * old current label moves to previous, and "4, 5, 45" is spoken.
     */
    private void pickNextCoin(){
        if(MyApplication.instance.hasCoinsLeft()) {
            int index = MyApplication.instance.drawCoin();
            Coin picked = coinAdapter.pickCoin(index);
            // Order matters: previous must take the old current label before current is
            // overwritten.
            MyApplication.instance.previousCoin = MyApplication.instance.currentCoin;
            MyApplication.instance.currentCoin = picked.label;
            updateCoinLabels();
            String message = picked.description;
            if(MyApplication.instance.soundOn){
                // QUEUE_FLUSH drops any speech still playing, so a quick tap speaks only the
                // newest coin.
                MyApplication.instance.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
            }
        }else{
            showGameOverDialog();
        }
    }

    private void openLauncher(){
        startActivity(new Intent(this, LauncherActivity.class));
        this.finish();
    }

    /**
     * Each switch is checked and then its setter is called directly. setChecked does not fire the
     * listener when the state is unchanged, and the setter must still run, for example to start
     * the auto loop.
     */
    void refreshViews(){

        this.autoTimerSeekBar.setProgress(MyApplication.instance.timerSeconds);

        prevCoinText.setText("--");

        boardSwitch.setChecked(MyApplication.instance.showBoard);
        setShowBoard(boardSwitch.isChecked());

        soundSwitch.setChecked(MyApplication.instance.soundOn);
        setSoundEnabled(soundSwitch.isChecked());

        autoModeSwitch.setChecked(MyApplication.instance.autoMode);
        setAutoMode(autoModeSwitch.isChecked());

        updateCoinLabels();

        // Hands the adapter the same list MyApplication holds, so the selected flags set by
        // pickCoin stay in the game state.
        coinAdapter.setCoins(MyApplication.instance.coins);
    }

    void updateCoinLabels(){
        prevCoinText.setText(MyApplication.instance.previousCoin);
        currentCoinViews[0].setText(MyApplication.instance.currentCoin);
        currentCoinViews[1].setText(MyApplication.instance.currentCoin);
    }

    /**
     * cancel also calls the OnCancelListener set in showPauseDialog, which comes back into this
     * method. Clearing the field lets new dialogs open and auto draws resume.
     */
    void dismissDialog(){
        if(dialog!=null){
            dialog.cancel();
            dialog.dismiss();
        }
        dialog = null;
    }
    /**
     * Non-null while a pause or game-over dialog is shown; autoTimerRunnable and onBackPressed
     * test it.
     */
    AlertDialog dialog = null;
    /**
     * Opens only when no dialog is showing. Cancelling it, by back or a tap outside, clears the
     * field through onCancel.
     */
    void showPauseDialog(){
        if(dialog==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Game is Still running!\nYou want to restart game or exit!");
            builder.setCancelable(true);
            builder.setPositiveButton("Go to Menu!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    openLauncher();
                }
            });
            builder.setNegativeButton("Exit!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    MainActivity.this.finish();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener(){

                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialog();
                }
            });
            dialog = builder.create();
            dialog.show();
            // The message view exists only after show has built the dialog, so centering is done
            // here.
            TextView messageText = dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Not cancelable, so back cannot close it. Ok resets the game before the launcher opens, so
     * the launcher finds no saved game and shows only Start.
     */
    void showGameOverDialog(){
        if(dialog==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("All coins are over! Go to main menu!");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    MyApplication.instance.startNewGame();
                    openLauncher();
                }
            });
            dialog = builder.create();
            dialog.show();
            TextView messageText = dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
        }
    }

    /**
     * super is not called, so back does not close this screen directly. With no dialog, back opens
     * the pause dialog; if the field is still set, the dialog is dismissed instead.
     */
    @Override
    public void onBackPressed() {
        Log.d("test/debug", "onBackPressed "+dialog);
        if(dialog == null){
            showPauseDialog();
        }else{
            dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the adView.
        setContentView(R.layout.activity_main);

        AdView adView = findViewById(R.id.adView);
        AdRequest req = new AdRequest.Builder()
                .addTestDevice("436A17B725D9ADDA7464836EF56236AE")
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(req);

        // Keeps the display awake during a game, which may run untouched in auto mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        autoTimeView = this.findViewById(R.id.autoTimeView);

        autoTimerSeekBar = this.findViewById(R.id.autoTimerSeekbar);
        autoTimerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so refreshViews' setProgress also writes through here. The
                // value is read at the next auto tick.
                MyApplication.instance.timerSeconds = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        touchToSelectViews = new TextView[2];
        touchToSelectViews [0] = this.findViewById(R.id.touchtoselectNext1);
        touchToSelectViews [1] = this.findViewById(R.id.touchtoselectNext2);

        currentCoinViews = new TextView[2];
        currentCoinViews [0] = this.findViewById(R.id.current_coin_big_text);
        // In auto mode taps are ignored, so draws come only from the timer.
        currentCoinViews [0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MyApplication.instance.autoMode) {
                    pickNextCoin();
                }
            }
        });
        currentCoinViews [1] = this.findViewById(R.id.current_coin_text);
        currentCoinViews [1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MyApplication.instance.autoMode) {
                    pickNextCoin();
                }
            }
        });

        prevCoinText = this.findViewById(R.id.prev_coin_text);
        coinsWithBoard = this.findViewById(R.id.coins_with_board);
        coinsWithoutBoard = this.findViewById(R.id.coins_without_board);

        boardSwitch = this.findViewById(R.id.swShowBoard);
        boardSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setShowBoard(isChecked);
            }
        });

        soundSwitch = this.findViewById(R.id.swSound);
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSoundEnabled(isChecked);
            }
        });

        autoModeSwitch = this.findViewById(R.id.swAutoMode);
        autoModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAutoMode(isChecked);
            }
        });

        coinAdapter = new CoinAdapter();
        coinListView = this.findViewById(R.id.coinListRecycleView);
        // With 10 columns the 90 coins form 9 rows of ten.
        GridLayoutManager coinListLayoutManager = new GridLayoutManager(getApplicationContext(), 10);
        coinListView.setLayoutManager(coinListLayoutManager);
        coinListView.setItemAnimator(new DefaultItemAnimator());
        coinListView.setAdapter(coinAdapter);

        // The listeners are attached before this call, so any setChecked in refreshViews that
        // changes a switch also reaches its setter.
        refreshViews();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the draw loop so no pending post runs after the screen is
        // destroyed.
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the loop, and onResume restarts it if auto mode is still on.
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same start and stop steps as setAutoMode, without touching the views. This replaces the
        // loop that onCreate's refreshViews already started, and firstTick makes the first coin
        // after resuming wait a full delay.
        if( MyApplication.instance.autoMode) {
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            handler = new Handler();
            firstTick = true;
            handler.post(autoTimerRunnable);
        }else{
            if(handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }
}
