// Stand-in for App Inventor's channel to its blocks editor (the live-development host), which is not
// rebuilt here: an error sent to it goes to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager
{
  private RetValManager()
  {
  }

  public static void sendError(String error)
  {
    Log.e("RetValManager", error);
  }
}
