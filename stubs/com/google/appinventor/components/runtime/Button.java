// Stand-in for App Inventor's runtime, which no registry serves: a button on the form; a tap raises Click.
package com.google.appinventor.components.runtime;

import android.view.View;

public class Button implements Component
{
  private final Form form;
  private final android.widget.Button view;

  public Button(Form container)
  {
    form = container;
    view = new android.widget.Button(container);
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
    container.$add(view);
  }

  public Form getDispatchDelegate()
  {
    return form;
  }

  public View getView()
  {
    return view;
  }

  public void Text(String text)
  {
    view.setText(text);
  }
}
