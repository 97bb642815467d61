package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.StandInServer;
import app.ads.InterstitialAdHelper;
import app.ads.PrefsWriter;
import app.store.PackStore;
import app.util.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Shared set-up: fresh app state and the stand-in API on the shipped catalogue.
 */
public abstract class AppTest {
    /**
     * Port 1 on the loopback address, used where a request should fail with a network error.
     */
    public static final String DOWN = "http://127.0.0.1:1/horror/Services/";
    public StandInServer server;

    @Before
    public void reset() throws Exception {
        // These static fields hold preferences, saved packs, the ad count and the last dialogs;
        // resetting them keeps one test's results out of the next.
        PrefsWriter.preferences = null;
        PackStore.packs = new ArrayList<>();
        InterstitialAdHelper.showCount = 0;
        AppUtils.dialog = AppUtils.loadingDialog = null;
        startServer(new File("stubs/catalog"));
    }

    @After
    public void stop() {
        server.stop();
    }

    public void startServer(File folder) throws Exception {
        server = new StandInServer(folder, 0);
        // Requests read the address from AppUtils.baseUrl, so each new server replaces the address
        // used by later requests.
        AppUtils.baseUrl = server.baseUrl;
    }

    /** A catalogue folder holding the given catalog.json. */
    public static File catalog(String json) throws Exception {
        File folder = Files.createTempDirectory("catalog").toFile();
        // Single quotes become double quotes so tests can write JSON without escapes; for example
        // {'a':'b'} becomes {"a":"b"}. Every single quote is replaced, including those inside
        // values.
        Files.write(new File(folder, "catalog.json").toPath(), json.replace('\'', '"').getBytes());
        return folder;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass. Each pass fails once ten seconds have gone,
        // advances the looper by 50 ms, and sleeps 10 ms of real time so work on other threads can
        // finish.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 5000 pixels creates view holders for the rows that
        // fit; a position outside that height has no holder and the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
