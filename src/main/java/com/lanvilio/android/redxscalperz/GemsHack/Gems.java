/*
 * Runs the launcher screen, which shows a stored gems total and adds fixed amounts to it. The
 * constructor gives each procedure a selector on the frame. run(), called by YailForm.$define,
 * lists the components in screen order with their init thunks and binds the Initialize, Click and
 * AdLoaded handlers by name, so Button1's Click is found as Button1$Click. The three add buttons
 * all go through addGems, which reads, sums and writes the "gems" key of TinyDB1 in the "Totals"
 * namespace.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

// The launcher screen: a gems total, kept in TinyDB1, that three buttons add to; Button4 opens Gold.
public class Gems extends YailForm
{
  /** This screen, for the static lambdas. */
  public static Gems Gems;

  /**
   * Public because $define finds each field by the name registered in run() and sets it
   * reflectively; renaming one here needs the same name there.
   */
  public Label Label1;
  public Label Label2;
  public Button Button1;
  public Button Button2;
  public Button Button3;
  public Button Button4;
  public AdMobBanner AdMob_Banner1;
  public TinyDB TinyDB1;

  /**
   * The ones given a Symbol in the constructor are handlers that run() binds under that same name;
   * the rest are unnamed procedures.
   */
  public final ModuleMethod lambda$Fn1, lambda$Fn2, Gems$Initialize, lambda$Fn3, lambda$Fn4, lambda$Fn5,
      lambda$Fn6, lambda$Fn7, lambda$Fn8, Button1$Click, lambda$Fn9, lambda$Fn10, Button2$Click, lambda$Fn11,
      lambda$Fn12, Button3$Click, lambda$Fn13, lambda$Fn14, Button4$Click, lambda$Fn15, lambda$Fn16,
      AdMob_Banner1$AdLoaded, lambda$Fn17, lambda$Fn18;

  public Gems()
  {
    this(new Gems$frame());
  }

  Gems(Gems$frame frame)
  {
    super(frame);
    // Set before any ModuleMethod is built, so the frame holds this screen from the start.
    frame.$main = this;
    // Selectors go on from YailForm's: 15, then 17 to 39, skipping the 16 that the base gives
    // $define, so no two procedures on this frame share a number; the arity 0 means none takes
    // arguments.
    lambda$Fn1 = new ModuleMethod(frame, 15, null, 0);
    lambda$Fn2 = new ModuleMethod(frame, 17, null, 0);
    Gems$Initialize = new ModuleMethod(frame, 18, Symbol.valueOf("Gems$Initialize"), 0);
    lambda$Fn3 = new ModuleMethod(frame, 19, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 22, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 24, null, 0);
    Button1$Click = new ModuleMethod(frame, 25, Symbol.valueOf("Button1$Click"), 0);
    lambda$Fn9 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn10 = new ModuleMethod(frame, 27, null, 0);
    Button2$Click = new ModuleMethod(frame, 28, Symbol.valueOf("Button2$Click"), 0);
    lambda$Fn11 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn12 = new ModuleMethod(frame, 30, null, 0);
    Button3$Click = new ModuleMethod(frame, 31, Symbol.valueOf("Button3$Click"), 0);
    lambda$Fn13 = new ModuleMethod(frame, 32, null, 0);
    lambda$Fn14 = new ModuleMethod(frame, 33, null, 0);
    Button4$Click = new ModuleMethod(frame, 34, Symbol.valueOf("Button4$Click"), 0);
    lambda$Fn15 = new ModuleMethod(frame, 35, null, 0);
    lambda$Fn16 = new ModuleMethod(frame, 36, null, 0);
    AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 37, Symbol.valueOf("AdMob_Banner1$AdLoaded"), 0);
    lambda$Fn17 = new ModuleMethod(frame, 38, null, 0);
    lambda$Fn18 = new ModuleMethod(frame, 39, null, 0);
  }

  protected void run()
  {
    // Set first so static code reading Gems acts on the screen being defined; a later Gems
    // replaces it.
    Gems = this;
    Symbol screen = Symbol.valueOf("Gems");
    addToGlobalVars(Symbol.valueOf("*the-null-value*"), lambda$Fn1);
    addToFormDoAfterCreation(lambda$Fn2);
    addToFormEnvironment(Symbol.valueOf("Gems$Initialize"), Gems$Initialize);
    // Registered under the screen's own name; dispatchEvent accepts it because $define binds
    // "Gems" to this screen.
    addToEvents(screen, Symbol.valueOf("Initialize"));
    // $define constructs components in this order and runs their init thunks, such as lambda$Fn4,
    // only once all exist.
    addToComponents(screen, Label.class.getName(), Symbol.valueOf("Label1"), lambda$Fn4);
    addToComponents(screen, Label.class.getName(), Symbol.valueOf("Label2"), lambda$Fn6);
    addToComponents(screen, Button.class.getName(), Symbol.valueOf("Button1"), lambda$Fn8);
    addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
    addToEvents(Symbol.valueOf("Button1"), Symbol.valueOf("Click"));
    addToComponents(screen, Button.class.getName(), Symbol.valueOf("Button2"), lambda$Fn10);
    addToFormEnvironment(Symbol.valueOf("Button2$Click"), Button2$Click);
    addToEvents(Symbol.valueOf("Button2"), Symbol.valueOf("Click"));
    addToComponents(screen, Button.class.getName(), Symbol.valueOf("Button3"), lambda$Fn12);
    addToFormEnvironment(Symbol.valueOf("Button3$Click"), Button3$Click);
    addToEvents(Symbol.valueOf("Button3"), Symbol.valueOf("Click"));
    addToComponents(screen, Button.class.getName(), Symbol.valueOf("Button4"), lambda$Fn14);
    addToFormEnvironment(Symbol.valueOf("Button4$Click"), Button4$Click);
    addToEvents(Symbol.valueOf("Button4"), Symbol.valueOf("Click"));
    addToComponents(screen, AdMobBanner.class.getName(), Symbol.valueOf("AdMob_Banner1"), lambda$Fn16);
    addToFormEnvironment(Symbol.valueOf("AdMob_Banner1$AdLoaded"), AdMob_Banner1$AdLoaded);
    addToEvents(Symbol.valueOf("AdMob_Banner1"), Symbol.valueOf("AdLoaded"));
    addToComponents(screen, TinyDB.class.getName(), Symbol.valueOf("TinyDB1"), lambda$Fn18);
  }

  static Object lambda2()
  {
    return null;
  }

  static Object lambda3()
  {
    Gems.Title("Gems");
    return Values.empty;
  }

  public Object Gems$Initialize()
  {
    // An unset key reads as 0, so a first start shows "Gems: 0"; a stored "300" shows "Gems: 300".
    Label2.Text("Gems: " + TinyDB1.GetValue("gems", 0));
    // AdLoaded, once raised, reaches AdMob_Banner1$AdLoaded, which shows the banner that lambda17
    // hid.
    AdMob_Banner1.LoadAd();
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda5();
  }

  static Object lambda5()
  {
    Gems.Label1.Text("Choose your gems");
    return Values.empty;
  }

  static Object lambda6()
  {
    return lambda7();
  }

  static Object lambda7()
  {
    Gems.Label2.Text("Gems: 0");
    return Values.empty;
  }

  static Object lambda8()
  {
    return lambda9();
  }

  static Object lambda9()
  {
    Gems.Button1.Text("+100 Gems");
    return Values.empty;
  }

  public Object Button1$Click()
  {
    return addGems(100);
  }

  static Object lambda10()
  {
    return lambda11();
  }

  static Object lambda11()
  {
    Gems.Button2.Text("+500 Gems");
    return Values.empty;
  }

  public Object Button2$Click()
  {
    return addGems(500);
  }

  static Object lambda12()
  {
    return lambda13();
  }

  static Object lambda13()
  {
    Gems.Button3.Text("+1000 Gems");
    return Values.empty;
  }

  public Object Button3$Click()
  {
    return addGems(1000);
  }

  static Object lambda14()
  {
    return lambda15();
  }

  static Object lambda15()
  {
    Gems.Button4.Text("Gold");
    return Values.empty;
  }

  public Object Button4$Click()
  {
    // Opens Gold by its screen name; Gold's Button3 finishes that screen.
    switchForm("Gold");
    return Values.empty;
  }

  static Object lambda16()
  {
    return lambda17();
  }

  static Object lambda17()
  {
    Gems.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded()
  {
    AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  static Object lambda18()
  {
    return lambda19();
  }

  static Object lambda19()
  {
    // Gold uses the same namespace under the key "gold", so the two totals never share a key.
    Gems.TinyDB1.Namespace("Totals");
    return Values.empty;
  }

  /** Adds to the total kept in TinyDB1 and shows the new total. */
  private Object addGems(long gems)
  {
    // The stored value is parsed from its text: stored 300 and Button2's 500 give 800, which is
    // stored and shown as "Gems: 800". Text that is not a whole number makes parseLong throw
    // before StoreValue, so store and label keep their old values and the exception reaches
    // dispatchEvent's catch.
    long total = Long.parseLong(String.valueOf(TinyDB1.GetValue("gems", 0))) + gems;
    TinyDB1.StoreValue("gems", total);
    Label2.Text("Gems: " + total);
    return Values.empty;
  }
}
