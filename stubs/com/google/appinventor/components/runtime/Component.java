// Stand-in for App Inventor's runtime, which no registry serves: the type of every component that
// raises events; they reach the screen's handlers through the form that dispatches for them.
package com.google.appinventor.components.runtime;

public interface Component
{
  Form getDispatchDelegate();
}
