// Stand-in for App Inventor's runtime, which no registry serves: values kept between runs, as text in
// the SharedPreferences file of its namespace. It has no view.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class TinyDB
{
  private final Form form;
  private SharedPreferences preferences;

  public TinyDB(Form container)
  {
    form = container;
    Namespace("TinyDB1");
  }

  public void Namespace(String namespace)
  {
    preferences = form.getSharedPreferences(namespace, Context.MODE_PRIVATE);
  }

  public void StoreValue(String tag, Object value)
  {
    // Stores String.valueOf text, unlike App Inventor, which stores JSON.
    preferences.edit().putString(tag, String.valueOf(value)).commit();
  }

  public Object GetValue(String tag, Object valueIfTagNotThere)
  {
    return preferences.contains(tag) ? preferences.getString(tag, null) : valueIfTagNotThere;
  }
}
