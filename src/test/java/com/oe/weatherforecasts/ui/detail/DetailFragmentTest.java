/*
 * Checks a main page's sections: with both weather endpoints failing the page keeps its
 * placeholder texts and empty lists, and each section's visibility follows the feature flags
 * stored in the DataManager.
 */
package com.oe.weatherforecasts.ui.detail;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {
    /**
     * Section ids in the order of the feature flags that have a section; the sun and wind flags
     * have none here.
     */
    private static final int[] SECTIONS = {R.id.page_photo, R.id.page_detail, R.id.page_hourly, R.id.page_forecast,
            R.id.page_precipitation, R.id.page_air, R.id.page_moon, R.id.page_radar};

    @BeforeClass
    public static void server() { StubServer.ensureStarted(); }

    @After
    public void reset() { StubServer.resetConfig(); }

    @Test
    public void pageWithoutWeatherKeepsItsDefaults() {
        StubServer.setFail("/currentconditions", 500);
        StubServer.setFail("/forecasts", 500);
        MainActivity main = launch();
        waitFor(() -> main.getPagerAdapter().getCount() == 1 && page(main, 0) != null
                && StubServer.count("/currentconditions") > 0);
        assertNotNull(dm().getLocationDataById("0").getPlaceName());
        assertNull(dm().getLocationDataById("0").getCurrentTemp());
        View p = page(main, 0);
        assertEquals("--", text(p, R.id.today_degree_value));
        assertEquals(dm().getLocationDataById("0").getPlace(), text(p, R.id.place_label));
        assertEquals("", text(p, R.id.day_1_name));
        assertEquals(0, ((RecyclerView) p.findViewById(R.id.recycleview_hourly)).getAdapter().getItemCount());
        assertEquals("", text(p, R.id.time_1));
    }

    private static void assertSections(View page, boolean... shown) {
        // shown needs one entry per SECTIONS id, eight in all.
        for (int i = 0; i < SECTIONS.length; i++)
            assertEquals("section " + i, shown[i] ? View.VISIBLE : View.GONE, page.findViewById(SECTIONS[i]).getVisibility());
    }

    @Test
    public void sectionsFollowTheFeatureSettings() {
        // photo, detail, 24h, 7 days, precipitation, air, (sun), moon, radar, (wind)
        dm().updateFeatures(false, true, false, true, false, true, false, false, true, false);
        MainActivity main = launch();
        waitFor(() -> main.getPagerAdapter().getCount() == 1 && page(main, 0) != null);
        // Dropping the seventh flag (sun) and the tenth (wind) from the ten leaves the eight
        // values here, e.g. moon false and radar true.
        assertSections(page(main, 0), false, true, false, true, false, true, false, true);
        dm().updateFeatures(true, false, true, false, true, false, true, true, false, true);
        // Feature changes reach the page later, so the test waits for the photo section to show
        // before checking all sections.
        waitFor(() -> page(main, 0).findViewById(R.id.page_photo).getVisibility() == View.VISIBLE);
        assertSections(page(main, 0), true, false, true, false, true, false, true, false);
    }
}
