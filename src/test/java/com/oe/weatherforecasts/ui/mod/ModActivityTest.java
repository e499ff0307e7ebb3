package com.oe.weatherforecasts.ui.mod;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModActivityTest {
    /** Android O and later (sdk 35 here): it closes at once and starts no command. */
    @Test
    public void finishesAtOnceWithoutStartingTheService() {
        ModActivity activity = Robolectric.buildActivity(ModActivity.class).create().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
