package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zalrira.sweetvpn.AppHost;
import com.zalrira.sweetvpn.FirstActivity;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import standin.ProfileHostStandIn;

/**
 * Starts the app under Robolectric as Android would (launcher intent -> MainApplication -> FirstActivity) and
 * prints what each screen shows as time passes. It does only the host's part: the looper, the service binding and
 * starts, the VPN consent (granted). Run with the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
  /**
   * Controllers are appended in the order the screens open and are never removed; finished screens
   * stay here, and later passes skip them.
   */
  private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
  /**
   * Every line printed so far; a screen that returns to an earlier state therefore prints nothing
   * again.
   */
  private final List<String> shown = new ArrayList<>();

  @Test
  public void run() throws Exception {
    try (ServerSocket fast = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ServerSocket other = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
      // The first profile lists both local ports, the second only the first port; the sockets are
      // never accepted on and only hold the ports open.
      ProfileHostStandIn profileHost = ProfileHostStandIn.start(
          AppHost.profile(fast.getLocalPort(), other.getLocalPort()), AppHost.profile(fast.getLocalPort()));
      AppHost host = new AppHost().bindRemoteService();
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(host.app.getPackageName());
      // Resolving the launcher intent gives it the component Android would fill in; if no launcher
      // activity resolves, this throws a NullPointerException.
      launch.setComponent(host.app.getPackageManager().resolveActivity(launch, 0).getComponentInfo().getComponentName());
      screens.add(Robolectric.buildActivity(FirstActivity.class, launch).setup());
      long start = System.currentTimeMillis();
      // Elapsed time is measured against wall-clock time, not the looper's clock.
      while (System.currentTimeMillis() - start < 40_000) {
        host.pump(250);
        Intent next;
        while ((next = shadowOf(host.app).getNextStartedActivity()) != null) open(next);
        // A copy is iterated because open adds controllers to screens during the loop, which would
        // otherwise throw a ConcurrentModificationException.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(screens)) {
          Activity screen = controller.get();
          // peek leaves the request in place; a line is printed only when answerConsent reports
          // that it handled it.
          Intent consent = shadowOf(screen).peekNextStartedActivityForResult() == null ? null
              : shadowOf(screen).peekNextStartedActivityForResult().intent;
          if (consent != null && host.answerConsent(screen, true)) print(start, "VPN consent asked and granted");
          while ((next = shadowOf(screen).getNextStartedActivity()) != null) open(next);
          // As Android does, a screen that finished is destroyed.
          if (screen.isFinishing() && !screen.isDestroyed()) controller.pause().stop().destroy();
        }
        // print removes repeats, so a screen whose content is unchanged adds no output in later
        // rounds.
        for (ActivityController<? extends Activity> controller : screens) {
          Activity screen = controller.get();
          if (!screen.isFinishing() && !screen.isDestroyed()) print(start, describe(screen));
        }
        // ShadowLog keeps earlier entries, so the same messages come back every round, and print
        // drops them after the first time.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) print(start, "ad event: " + item.msg);
        // Early exit is checked only after a full round, so the final screen has been described at
        // least once.
        if (screens.get(screens.size() - 1).get().getClass().getSimpleName().equals("ResultActivity")
            && System.currentTimeMillis() - start > 25_000) break;
      }
      print(start, "profile host served /default/profile " + profileHost.requests("/default/profile") + " time(s)");
      profileHost.stop();
    }
  }

  private void open(Intent intent) throws Exception {
    // Class.forName throws when the component class is missing, and asSubclass throws for a class
    // that is not an Activity; both end the run.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    screens.add(Robolectric.buildActivity(type, intent).setup());
  }

  private void print(long start, String line) {
    if (shown.contains(line)) return;
    shown.add(line);
    // The elapsed time is printed in seconds to one decimal in a five-character field, so 1234 ms
    // prints as "[  1.2 s]".
    System.out.printf("[%5.1f s] %s%n", (System.currentTimeMillis() - start) / 1000.0, line);
  }

  private static String describe(Activity screen) {
    StringBuilder out = new StringBuilder(screen.getClass().getSimpleName()).append(':');
    describe(screen.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void describe(View view, StringBuilder out) {
    // A view that is not visible is skipped along with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    // A TextView with empty text adds nothing, since it matches none of the later branches either.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" \"").append(((TextView) view).getText()).append('"');
    } else if (view instanceof ProgressBar) {
      out.append(" [progress ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax()).append(']');
    } else if (view instanceof ImageView && view.getId() == View.NO_ID && view.getTag() != null) {
      out.append(" [image ").append(view.getTag()).append(']');
    } else if (view instanceof ImageView) {
      out.append(" [image]");
    }
    // A TabLayout adds its tab count and is still walked into, so its tab texts follow.
    if (view instanceof TabLayout) out.append(" [tabs ").append(((TabLayout) view).getTabCount()).append(']');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
    }
  }
}
