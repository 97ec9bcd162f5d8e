/*
 * Runs the app inside Robolectric against a local stub server and dumps the visible text of one
 * screen to standard output. start() launches the stub server over the files under
 * stubs/server/data and stores its address in the app's preferences before any activity exists, so
 * the screen's first requests already go to it. It then builds the activity that find() looks up
 * by simple name, idles the main looper so queued work can run, and hands the window's view tree
 * to print(). print() walks that tree depth first and writes one line for each text or hint it
 * finds.
 */
import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvira.buyer.util.SharePrefUtil;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

/**
 * The host's part of start.sh: Robolectric is the phone. Starts the stub server, points the app's
 * "server" setting at it, launches the activity named by -Dstart.activity, lets its requests
 * finish and prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Paths.get("stubs/server/data"), 0);
        Application app = RuntimeEnvironment.getApplication();
        // Whatever server.start() returns is used as the port, so the "server" setting points at
        // the stub server for the rest of the run.
        SharePrefUtil.putString2(app, "server", "http://127.0.0.1:" + server.start());
        String name = System.getProperty("start.activity", "MainActivity");
        // setup() drives the activity through create, start and resume, so its views and first
        // requests exist before the looper is idled.
        Activity activity = Robolectric.buildActivity(find(app, name)).setup().get();
        // 40 rounds of idling with a 50 ms sleep between them give background replies about two
        // seconds to arrive and post their results to the main looper.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> find(Application app, String name) throws Exception {
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The leading dot keeps a name from matching the tail of a longer class name:
            // "MainActivity" matches "x.MainActivity" but not "x.OtherMainActivity". The first
            // match in manifest order wins.
            if (info.name.endsWith("." + name)) {
                return (Class<? extends Activity>) Class.forName(info.name);
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private static void print(View view) {
        // Any view that is INVISIBLE or GONE returns here before its children are visited, so a
        // hidden container hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText())) {
                System.out.println(text.getText());
            } else if (!TextUtils.isEmpty(text.getHint())) {
                // A TextView with no text but with a hint, such as an empty input field, prints
                // the hint in brackets so it can be told apart from real text.
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
