/*
 * Holds a game's state in a static singleton set in onCreate: the 90 coins, which numbers remain
 * and which have been called, the current and previous labels, and the settings both screens
 * share. The number lists start null, so startNewGame must run before any draw. After that, each
 * drawCoin call moves one random remaining index to the called list. Nothing is written to
 * storage, so a saved game lasts only as long as this object. It also owns the TextToSpeech engine
 * used for announcements.
 */
package telrirex.tambola.coinpicker;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Vector;

public class MyApplication extends Application{
    /**
     * Set in onCreate; the activities read every shared field through it.
     */
    public static MyApplication instance;

    boolean showBoard = true;
    boolean autoMode = false;
    boolean soundOn = true;
    public int timerSeconds = 7;
    public ArrayList<Coin> coins = null;

    /**
     * Both hold coin indexes 0 to 89. Drawing moves an index from remaining to called, so each
     * index sits in exactly one of the two.
     */
    private Vector<Integer> remainingNumbers=null, calledNumbers=null;

    String currentCoin = "--";
    String previousCoin = "--";

    public void startNewGame(){
        currentCoin = "--";
        previousCoin = "--";
        coins = new ArrayList<Coin>();
        // For example, i 44 gives number 45, label "45" and description "4, 5, 45", and i 4 gives
        // label "05" and "Single digit, 5". Number 90 gives "9, 0, 90".
        for(int i=0; i<90; i++){
            int number = i+1;
            String coinLabel = String.format("%02d", number);
            String desc = (number/10)+", "+(number%10)+", "+number;
            if(i<9){
                desc = "Single digit, "+number;
            }
            // Adds through instance, which is this object once onCreate has run.
            instance.coins.add(new Coin(coinLabel, desc, false));
        }

        remainingNumbers = new Vector<>();
        for (int i=0;i<90; i++) {
            remainingNumbers.add(i);
        }
        calledNumbers = new Vector<>();
    }


    public void resumeGame(){
        //do nothing...
    }

    public boolean hasSavedGame(){

        // 90 remaining means nothing has been drawn yet. A game counts as saved only after at
        // least one draw.
        if(remainingNumbers == null || remainingNumbers.size() > 89){
            return false;
        }
        if(calledNumbers == null || calledNumbers.size() <1 ){
            return false;
        }
        return true;
    }

    public boolean hasCoinsLeft(){
        if(remainingNumbers == null || remainingNumbers.size() < 1){
            return false;
        }
        return true;
    }

    /**
     * Picks a uniform random position among the remaining numbers and returns the index stored
     * there. The caller must check hasCoinsLeft first. For example, from a fresh list of 0 to 89,
     * r 10 returns index 10, which is coin "11".
     */
    public int drawCoin(){// returns the drawn coin's index
        Random rand = new Random();
        int r = rand.nextInt(remainingNumbers.size());
        int callNumber = remainingNumbers.get(r);
        // r is an int, so this removes by position, not by value.
        remainingNumbers.remove(r);
        calledNumbers.add(callNumber);
        return calledNumbers.lastElement();
    }

    TextToSpeech tts;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //TTS
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                // The language is set only when the engine reports a successful start.
                if(status != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                }
            }
        });
    }
}
