import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.StandInServer;
import app.model.Slider;
import app.model.SliderResponse;
import app.model.StickerCategory;
import app.model.SubCategoryItem;
import app.ui.CategoryAdapter;
import app.util.AppUtils;

import com.dalretra.Activities.Activity_Splash;
import com.dalretra.Activities.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, under Robolectric: the stand-in API on the shipped catalogue,
 * the splash, then the main screen, whose rows it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(new File("stubs/catalog"), 0);
        AppUtils.baseUrl = server.baseUrl;
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Intent next = null;
        // Waits at most 20 seconds of wall time. Each pass advances the looper clock by 100 ms and
        // sleeps 20 ms of real time so the network answer can arrive on its own thread. The
        // splash's 1500 ms delay is passed after 15 passes, and the loop ends as soon as the
        // splash has started an activity.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Building from the splash's own intent gives MainActivity exactly what the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(com.dalretra.scary.stickers.wastickerapps.R.id.recy_category);
        System.out.println("Main screen of " + main.getTitle() + ":");
        // The list comes from MainActivity.showData: one SliderResponse first, then one
        // StickerCategory per category, so any row that is not a SliderResponse is cast as a
        // category.
        for (Object row : ((CategoryAdapter) list.getAdapter()).categories) {
            if (row instanceof SliderResponse) {
                for (Slider slider : ((SliderResponse) row).sliders) {
                    System.out.println("  slider: " + slider.sliderName);
                }
            } else {
                StickerCategory category = (StickerCategory) row;
                StringBuilder packs = new StringBuilder();
                for (SubCategoryItem pack : category.subCategories) {
                    // The separator goes before every name but the first, so packs A and B print
                    // as "A, B".
                    packs.append(packs.length() == 0 ? "" : ", ").append(pack.subCateName);
                }
                // The marker appears only when viewAll is exactly "YES"; any other value, or null,
                // prints nothing.
                System.out.println("  " + category.categoryName + ("YES".equals(category.viewAll) ? " (see all)" : "") + ": " + packs);
            }
        }
        server.stop();
    }
}
