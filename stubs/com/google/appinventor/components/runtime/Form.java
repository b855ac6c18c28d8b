// Stand-in for App Inventor's runtime, which no registry serves: a screen, an Activity whose content
// is one vertical column of its components' views.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Makes the screen's components and registers its handlers. */
  public abstract void $define();

  /** Runs the handler of the named component for the event, true when it was handled. */
  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public Form getDispatchDelegate()
  {
    return this;
  }

  /** Puts a component's view on the screen. */
  public void $add(View view)
  {
    layout.addView(view);
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  /** Opens another screen of the app by its name. */
  public void switchForm(String screen)
  {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + screen));
  }
}
