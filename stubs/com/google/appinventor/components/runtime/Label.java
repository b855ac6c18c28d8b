// Stand-in for App Inventor's runtime, which no registry serves: a line of text on the form.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label
{
  private final TextView view;

  public Label(Form container)
  {
    view = new TextView(container);
    container.$add(view);
  }

  public void Text(String text)
  {
    view.setText(text);
  }

  public String Text()
  {
    return view.getText().toString();
  }
}
