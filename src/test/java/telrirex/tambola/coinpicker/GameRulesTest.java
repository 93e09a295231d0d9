/*
 * Exercises the game state reached through MyApplication.instance, and the ad request and
 * interstitial classes, under Robolectric. The first two tests call startNewGame and then read
 * coins or draw with drawCoin, so they depend on startNewGame setting up the 90 coins and clearing
 * the saved-game flag. The third builds an AdRequest and an InterstitialAd, then reads back what
 * each builder call and setter handed on, through the public fields of ael and aeo.
 */
package telrirex.tambola.coinpicker;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.abw;
import com.google.android.gms.internal.ael;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    @Test
    public void coinLabelsAndDescriptions() {
        MyApplication.instance.startNewGame();
        // Each row pairs a two-digit label with its expected description, and the coin is looked
        // up at label minus one, so "47" reads index 46.
        String[][] expected = {{"01", "Single digit, 1"}, {"05", "Single digit, 5"}, {"10", "1, 0, 10"},
                {"47", "4, 7, 47"}, {"90", "9, 0, 90"}};
        for (String[] coin : expected) {
            Coin actual = MyApplication.instance.coins.get(Integer.parseInt(coin[0]) - 1);
            assertEquals(coin[0], actual.label);
            assertEquals(coin[1], actual.description);
        }
    }

    @Test
    public void drawsEachPositionOnceWithSavedGameAndCoinsLeftAtTheEdges() {
        MyApplication app = MyApplication.instance;
        // Checked before this test's first startNewGame: there is no saved game and no coin left
        // to draw.
        assertFalse(app.hasSavedGame());
        assertFalse(app.hasCoinsLeft());
        app.startNewGame();
        // A new game alone does not count as saved; the flag turns true once a coin is drawn, as
        // the loop checks after each draw.
        assertFalse(app.hasSavedGame());
        assertTrue(app.hasCoinsLeft());
        Set<Integer> drawn = new HashSet<>();
        for (int i = 0; i < 90; i++) {
            assertTrue(app.hasCoinsLeft());
            int index = app.drawCoin();
            assertTrue(index >= 0 && index < 90);
            // HashSet.add returns false on a repeat, so 90 successful adds, all within 0..89,
            // prove that each index is drawn exactly once.
            assertTrue(drawn.add(index));
            assertTrue(app.hasSavedGame());
        }
        assertFalse(app.hasCoinsLeft());
        // Starting again after all 90 draws clears the saved-game flag.
        app.startNewGame();
        assertFalse(app.hasSavedGame());
    }

    static class Listener extends AdListener implements abw {
    }

    @Test
    public void adCallsReachTheStandIns() throws Exception {
        Bundle live = new Bundle();
        live.putBoolean("_emulatorLiveAds", true);
        // With AdMobAdapter and _emulatorLiveAds set to true, the builder copies its constructor's
        // test device into emulatorLiveAdDevices, which the equality check below depends on.
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, live).setRequestAgent("agent")
                .a(true).b(false).build();
        ael state = request.a().state;
        assertEquals("agent", state.requestAgent);
        assertSame(live, state.adapterExtras.get(AdMobAdapter.class));
        assertEquals(state.testDevices, state.emulatorLiveAdDevices);
        assertTrue(state.flagA);
        // The same bundle is changed after the first build, so the second builder reads false and
        // adds nothing to emulatorLiveAdDevices.
        live.putBoolean("_emulatorLiveAds", false);
        assertTrue(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, live).build().a().state.emulatorLiveAdDevices.isEmpty());

        InterstitialAd interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        Listener listener = new Listener();
        interstitial.loadAd(request);
        interstitial.setAdListener(listener);
        interstitial.a(false);
        interstitial.show();
        // state is private in InterstitialAd, so it is read by reflection to see what aeo
        // received.
        java.lang.reflect.Field field = InterstitialAd.class.getDeclaredField("state");
        field.setAccessible(true);
        com.google.android.gms.internal.aeo handed = (com.google.android.gms.internal.aeo) field.get(interstitial);
        assertSame(request.a(), handed.request);
        assertSame(listener, handed.abwListener);
        assertFalse(handed.flagA);
        // show was called once, so aeo.a counted exactly one call.
        assertEquals(1, handed.calls);
        interstitial.setAdListener(null);
        assertNull(handed.abwListener);
        try {
            // aeo is constructed before aa.a checks the context, so the NullPointerException comes
            // from that check, carrying its message.
            new InterstitialAd(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Context cannot be null", e.getMessage());
        }
    }
}
