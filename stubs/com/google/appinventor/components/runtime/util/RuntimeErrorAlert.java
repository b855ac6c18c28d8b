// Stand-in for App Inventor's runtime, which no registry serves: the alert that tells of a runtime
// error; its one button ends the screen.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public final class RuntimeErrorAlert
{
  private RuntimeErrorAlert()
  {
  }

  public static void alert(Activity activity, String message, String title, String button)
  {
    new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
        .setNeutralButton(button, (dialog, which) -> activity.finish()).show();
  }
}
