/*
 * Records what a screen's run() registers and, in $define, turns it into a working screen in a
 * fixed order: bind the screen's own name, register events, evaluate global variables and
 * after-creation thunks, build the components, then run their init thunks. The addTo* methods only
 * record into the maps and lists below. At run time dispatchEvent sends a component's event to the
 * handler bound as component$event and turns any exception into a runtime-error alert.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// What every compiled screen shares: the procedures its frame routes to, the form environment, and
// $define, which makes the screen from what its run() registers.
public abstract class YailForm extends Form
{
  // Selectors 1 to 14 and 16. The frame's match for 12 and 13 tests the screen itself as first
  // argument, so the program calls those two as Java methods.
  public final ModuleMethod android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment,
      lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment,
      add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents, add$Mnto$Mncomponents,
      add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror, process$Mnexception,
      dispatchEvent, lookup$Mnhandler, $define;

  /**
   * Maps names, as Symbols, to the screen itself, each built component and each handler;
   * dispatchEvent's identity check and lookupHandler both read it.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final List<Object[]> events = new ArrayList<>();
  /**
   * Four entries each: container name, component class name, field name and init thunk, in run()'s
   * order.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Thunks run by $define after the global variables and before any component exists.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  protected YailForm(ModuleBody frame)
  {
    // The last argument packs the allowed argument count, minimum in the low 12 bits and maximum
    // above: 4097 is exactly one, 8193 one or two, 8194 two, 16388 four.
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, Symbol.valueOf("android-log-form"), 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Symbol.valueOf("add-to-form-environment"), 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Symbol.valueOf("lookup-in-form-environment"), 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Symbol.valueOf("is-bound-in-form-environment"), 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Symbol.valueOf("add-to-global-var-environment"), 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, Symbol.valueOf("add-to-events"), 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Symbol.valueOf("add-to-components"), 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Symbol.valueOf("add-to-global-vars"), 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Symbol.valueOf("add-to-form-do-after-creation"), 4097);
    send$Mnerror = new ModuleMethod(frame, 11, Symbol.valueOf("send-error"), 4097);
    process$Mnexception = new ModuleMethod(frame, 12, Symbol.valueOf("process-exception"), 4097);
    dispatchEvent = new ModuleMethod(frame, 13, Symbol.valueOf("dispatchEvent"), 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, Symbol.valueOf("lookup-handler"), 8194);
    $define = new ModuleMethod(frame, 16, Symbol.valueOf("$define"), 0);
  }

  /** The screen's own registrations: its global variables, components and handlers. */
  protected abstract void run();

  public void androidLogForm(Object message)
  {
    Log.i(getClass().getSimpleName(), String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    RetValManager.sendError(String.valueOf(error));
  }

  public void processException(Object exception)
  {
    // The argument must be a Throwable; the alert shows its message with an End Application
    // button.
    RuntimeErrorAlert.alert(this, ((Throwable) exception).getMessage(), "Runtime Error", "End Application");
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Symbol name = Symbol.valueOf(componentName);
    // An event for a name this screen never bound is unregistered here, so it is not offered
    // again.
    if (!isBoundInFormEnvironment(name))
    {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // Only the component object bound under that name may trigger its handler; another with the
    // same name is ignored.
    if (lookupInFormEnvironment(name) != component)
      return false;
    // The handler, e.g. Button1$Click, is looked up as name$event and applied to the event's
    // arguments; any throw is logged and shown as a runtime error rather than escaping to the
    // view.
    try
    {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      androidLogForm(e);
      processException(e);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
  }

  public void $define()
  {
    run();
    // Bound before components are built because each looks up its container, here the screen's own
    // name, in the form environment; unbound, the lookup would give Boolean.FALSE and the
    // constructor call would fail.
    addToFormEnvironment(Symbol.valueOf(getClass().getSimpleName()), this);
    for (Object[] event : events)
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    // A throw in any step stops the remaining steps; it is logged and shown as a runtime-error
    // alert.
    try
    {
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).applyN();
      for (Object[] component : components)
      {
        Object made = Class.forName(component[1].toString()).getConstructor(Form.class)
            .newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // The field named like the component must be public on the screen class, or getField
        // throws.
        getClass().getField(component[2].toString()).set(this, made);
        // Bound so dispatchEvent's identity check finds this object for its events.
        addToFormEnvironment((Symbol) component[2], made);
      }
      // Init thunks run only after every component exists, so one may touch any other.
      for (Object[] component : components)
        ((ModuleMethod) component[3]).applyN();
    }
    catch (Throwable e)
    {
      androidLogForm(e);
      processException(e);
    }
  }
}
