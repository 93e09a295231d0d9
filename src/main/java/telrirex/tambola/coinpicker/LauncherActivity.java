/*
 * Entry screen that loads a banner ad and offers Start and Resume buttons. Game state lives in the
 * MyApplication singleton, so Resume is shown only when hasSavedGame reports that a coin has been
 * drawn in the current game. Either button prepares that state, Start with startNewGame and Resume
 * with resumeGame, and then replaces this screen with MainActivity.
 */
package telrirex.tambola.coinpicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class LauncherActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the adView.
        setContentView(R.layout.activity_launcher);

        AdView adView = findViewById(R.id.adView);
        AdRequest req = new AdRequest.Builder()
                .addTestDevice("436A17B725D9ADDA7464836EF56236AE")
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(req);

        Button start = this.findViewById(R.id.btnStart);
        Button resume = this.findViewById(R.id.btnResume);
        // On first launch remainingNumbers is null, so hasSavedGame is false and the else branch
        // sets up a fresh game at once, so the coin list exists even before Start is pressed.
        if(MyApplication.instance.hasSavedGame()){
            start.setText("Start New Game");
            resume.setVisibility(View.VISIBLE);
        }else{
            start.setText("Start Game");
            MyApplication.instance.startNewGame();
            // INVISIBLE rather than GONE keeps Resume's space in the layout and stops it from
            // receiving taps.
            resume.setVisibility(View.INVISIBLE);
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting discards any game in progress: the coins, the drawn numbers and the
                // current and previous labels are all reset.
                MyApplication.instance.startNewGame();
                startMainActivity();
            }
        });

        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resumeGame does nothing. Resuming works because the drawn state is still held in
                // MyApplication's fields.
                MyApplication.instance.resumeGame();
                startMainActivity();
            }
        });

    }

    private void startMainActivity(){
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        // finish keeps the launcher from staying under MainActivity, which starts a new launcher
        // when it needs the menu.
        this.finish();
    }
}
