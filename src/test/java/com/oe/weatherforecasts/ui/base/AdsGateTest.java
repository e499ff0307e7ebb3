/*
 * Checks when ads are requested: by default every banner screen asks for an ad and hides the empty
 * banner, while a server config with android_show_ads false or a stored remove_ads flag stops all
 * requests. Permission is read through BasePresenter.isAllowLoadAds, and banner screens are opened
 * one after another while a private static field of AdUtils is read by reflection.
 */
package com.oe.weatherforecasts.ui.base;

import static com.oe.weatherforecasts.TestApp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.custom.NativeAdsView;
import com.oe.weatherforecasts.ui.daily.DailyActivity;
import com.oe.weatherforecasts.ui.feature.FeatureActivity;
import com.oe.weatherforecasts.ui.fragement_demo.DemoActivity;
import com.oe.weatherforecasts.ui.fragement_demo.DemoFragment;
import com.oe.weatherforecasts.ui.hourly.HourlyActivity;
import com.oe.weatherforecasts.ui.main.MainActivity;
import com.oe.weatherforecasts.ui.notification.NotiAcitivity;
import com.oe.weatherforecasts.ui.units.UnitsActivity;
import com.oe.weatherforecasts.utils.AdUtils;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdsGateTest {
    /**
     * Base URL of the stub server, used to build the config URLs in showAdsFalseRemovesTheBanners.
     */
    private static String server;

    @BeforeClass
    public static void start() { server = StubServer.ensureStarted(); }

    @After
    public void reset() { StubServer.resetConfig(); }

    /**
     * Every screen with a banner: whether it asked the ads stand-in (an AdView in it); the banner ends hidden either
     * way, and once the screen is closed the app holds it no more.
     */
    private static void assertBanners(boolean asked) throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        // The field is private and static, so reflection opens it and get(null) below reads it
        // without an instance.
        Field held = AdUtils.class.getDeclaredField("sBannerAdView");
        held.setAccessible(true);
        for (Class<? extends Activity> c : new Class[]{UnitsActivity.class, FeatureActivity.class, NotiAcitivity.class,
                HourlyActivity.class, DailyActivity.class}) {
            // Each screen gets page id "0", the location the launch set up.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(c, new Intent(app, c).putExtra("EXTRA_PAGE_ID", "0")).setup();
            ViewGroup banner = screen.get().findViewById(R.id.banner_view);
            // Drains the main looper before the checks so posted work has run.
            idle();
            assertEquals(c.getSimpleName(), asked, banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
            assertEquals(c.getSimpleName(), View.GONE, banner.getVisibility());
            screen.destroy();
            if (asked) assertNull(c.getSimpleName(), held.get(null));
        }
    }

    private static boolean allowed() {
        // A fresh presenter over the app's DataManager, built only to ask isAllowLoadAds.
        return new BasePresenter<IView>(dm(), new CompositeDisposable()).isAllowLoadAds(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bannersAskForAnAdAndHideWhenNoneLoads() throws ReflectiveOperationException {
        MainActivity main = launchLoaded();
        // The page's ad area shows when ads are allowed.
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.page_ads).getVisibility());
        assertBanners(true);
    }

    @Test
    public void showAdsFalseRemovesTheBanners() throws ReflectiveOperationException {
        // Single quotes become double quotes to make valid JSON, and each S/ prefix becomes the
        // stub server's base, so the store and privacy URLs point at it.
        StubServer.setConfig(("{'errorCode':0,'messages':'','data':{'android_version':1,'force_update':false,"
                + "'playstore_url':'S/store','android_banner_ads_id':'b','android_inters_ads_id':'i','android_native_ad_id':'n',"
                + "'privacy_url':'S/privacy','android_show_ads':false}}").replace('\'', '"').replace("S/", server + "/"));
        MainActivity main = launchLoaded();
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.page_ads).getVisibility());
        // The presenter check agrees with the hidden page area.
        assertFalse(allowed());
        assertBanners(false);
    }

    @Test
    public void removeAdsStaysUnpaidUntilPaid() throws ReflectiveOperationException {
        MainActivity main = launchLoaded();
        page(main, 0).findViewById(R.id.page_remove_ads).performClick();
        idle();
        // Tapping remove ads must neither close the main screen nor hide the ad area.
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.page_ads).getVisibility());
        assertTrue(allowed());
        RuntimeEnvironment.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE)
                .edit().putBoolean("remove_ads", true).commit();
        assertFalse(allowed());
        assertBanners(false);
    }

    @Test
    public void demoScreenOpensWithItsFragmentAndNativeAdView() {
        DemoActivity demo = Robolectric.setupActivity(DemoActivity.class);
        Fragment f = demo.getSupportFragmentManager().findFragmentByTag(DemoFragment.class.getName());
        assertTrue(f instanceof DemoFragment);
        // The fragment is found by its class name as tag and sits directly in the container.
        assertSame(demo.findViewById(R.id.container), f.getView().getParent());
        assertTrue(f.getView().findViewById(R.id.nativeAdsView) instanceof NativeAdsView);
        assertEquals(View.GONE, f.getView().findViewById(R.id.nativeAdsView).getVisibility());
    }
}
