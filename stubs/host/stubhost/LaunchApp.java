// Host launcher for the README's start command (stand-in for a phone's home screen and user): starts the server
// stand-in, boots the manifest's launcher activity under Robolectric with the real Application, follows the
// activities the app starts (presses OK on the first-run units screen, grants the permissions the app asks for)
// and prints each screen's visible texts.
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oe.weatherforecasts.R;
import com.oe.weatherforecasts.ui.units.UnitsActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final long TIMEOUT_MS = 20000, QUIET_MS = 2000;

    @BeforeClass
    public static void startServer() {
        // before the Application is created: the app reads weather.server once
        System.out.println("server: " + StubServer.ensureStarted());
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 0; intent != null && step < 10; step++) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("== opens outside the app: " + intent);
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            settle(activity);
            print(activity);
            if (activity instanceof UnitsActivity && !activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null) {
                System.out.println("-- presses OK");
                // Accepts whatever units the screen shows by default; no other choice is ever
                // made.
                activity.findViewById(R.id.cmd_ok).performClick();
                settle(activity);
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) controller.pause().stop().destroy();
            else if (intent != null) controller.pause().stop();
        }
        System.out.println("== done");
    }

    /** Idles the main looper (advancing its clock) until the screen moves on or its texts stay unchanged for a while. */
    private static void settle(Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest answered = null;
        String last = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // On a device this intent opens the system's permission screen, where the user may
                // refuse; here it is taken off the queue so the loop does not treat it as the next
                // screen.
                shadowOf(activity).getNextStartedActivity(); // the system's permission dialog: answered below
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                System.out.println("-- grants " + Arrays.toString(request.requestedPermissions));
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                // The result is delivered directly with every requested permission granted, so
                // only the app's granted path is followed from here.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                continue;
            }
            if (activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null) break;
            String now = texts(activity);
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(texts(activity));
    }

    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), "  ", out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), "  [dialog] ", out);
        }
        return out.toString();
    }

    private static void collect(View view, String prefix, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(prefix).append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), prefix, out);
        }
    }
}
