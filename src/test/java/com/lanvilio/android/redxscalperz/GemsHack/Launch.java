/*
 * Drives the app the way a user would, under Robolectric, and prints each screen in front as text.
 * A deque holds the open screens, front on top: a tap that starts a screen pushes it, a tap that
 * finishes its screen removes it, and the run stops when none is left.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// The start: does the launcher's part and the user's, no more. It starts the manifest's launcher
// screen and prints it, then taps each button named in -Dclicks on the screen in front and prints
// again: mvn -q test -Dtest=Launch -Dclicks=Button1,Button4
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start() throws Exception
  {
    Context app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    // The first activity the manifest lists for the launcher intent; get(0) throws if there is
    // none.
    ActivityInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
    Deque<Activity> screens = new ArrayDeque<>();
    screens.push(start(main.setClassName(launcher.packageName, launcher.name)));
    print(screens.peek());
    // Splitting an empty or unset property gives one empty name, which is skipped below, as are
    // the empty names from ",,".
    for (String name : System.getProperty("clicks", "").split(","))
    {
      if (name.isEmpty())
        continue;
      Activity front = screens.peek();
      System.out.println("> tap " + name);
      ((Button) front.getClass().getField(name).get(front)).getView().performClick();
      // Reading the next started intent consumes it, so each screen is started once.
      Intent started = shadowOf(front).getNextStartedActivity();
      if (started != null)
        screens.push(start(started));
      // Pushing before removing keeps a newly started screen on top even if the tapped one also
      // finished.
      if (front.isFinishing())
        screens.remove(front);
      if (screens.isEmpty())
      {
        System.out.println("(no screen left)");
        return;
      }
      print(screens.peek());
    }
  }

  private static Activity start(Intent intent) throws ClassNotFoundException
  {
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The title, then each view of the screen's column: buttons in brackets, hidden ones marked. */
  private static void print(Activity screen)
  {
    System.out.println("== " + screen.getTitle() + " ==");
    // The screen's views sit in the first child of the content view.
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < column.getChildCount(); i++)
    {
      View view = column.getChildAt(i);
      // An android Button is a TextView, so buttons print their text; a banner prints as its class
      // name, View.
      String text = view instanceof TextView ? ((TextView) view).getText().toString() : view.getClass().getSimpleName();
      if (view instanceof android.widget.Button)
        text = "[" + text + "]";
      System.out.println(view.getVisibility() == View.VISIBLE ? text : text + " (hidden)");
    }
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null && alert.isShowing())
      System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
  }
}
