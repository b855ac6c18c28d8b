// Plain stand-in for App Inventor's ad banner and the ad service behind it, which are not rebuilt here:
// a blank view. There is no ad network, so LoadAd raises AdLoaded at once.
package com.google.appinventor.components.runtime;

import android.view.View;

public class AdMobBanner implements Component
{
  private final Form form;
  private final View view;

  public AdMobBanner(Form container)
  {
    form = container;
    view = new View(container);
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

  public void Visible(boolean visible)
  {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void LoadAd()
  {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
