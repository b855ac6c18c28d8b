/*
 * Gives one Gold form the same selector-based dispatch from Kawa procedure calls. matchN checks
 * the arguments and stores them in the CallContext, and then applyN casts them and calls either
 * the form through $main or a static GoldN lambda. The selectors match the Gems frame up to 33.
 * Here 34 is the AdMob banner's loaded handler and 35 and 36 are lambdas, and no fourth button
 * handler is dispatched. $main is the only state, and it must be assigned before any
 * instance-bound selector runs.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa module method calls to the Gold form by selector number.
public class Gold$frame extends ModuleBody
{
  /**
   * Target form for instance calls. The static lambda selectors never read it.
   */
  Gold $main;
  
  /**
   * Handles one-argument calls. The Symbol casts for selectors 3 and 5 report failures as
   * WrongType for argument 1.
   */
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 1: 
      // A void form method, so the Scheme result is Values.empty.
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 3: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 5: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The result is boxed to Boolean.TRUE or Boolean.FALSE for Scheme.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11: 
      this.$main.sendError(arg);
      return Values.empty;
    case 12: 
      this.$main.processException(arg);
      return Values.empty;
    }
  }
  
  // Negative results are Kawa's "wrong argument type" codes for the argument at that position.
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // An accepted call leaves value1, proc and pc=1 in the context for apply1 to use, and returns
    // 0. Anything not listed goes to ModuleBody.
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      // A non-Symbol argument to selector 3 or 5 is refused with the argument-1 code, for example
      // -786431 for an Integer, and nothing is stored.
      return -786431;
    case 5: 
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 10: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      // This selector only matches a Gold instance, while apply1 passes its argument to
      // processException without a cast.
      if ((arg instanceof Gold))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
  }
  
  /**
   * Handles two-argument calls. Selectors 2, 3 and 6 cast only the first argument to Symbol, and
   * the second always passes through.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 2: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 3: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // This is the two-argument lookup. Selector 3 in apply1 is the one-argument overload, and
      // the argument count picks between them.
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 6: 
    {
      Symbol symbol;
      try {
        symbol = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14: 
      // The handler lookup result is returned without change.
      return this.$main.lookupHandler(arg1, arg2);
    }
  }
  
  /**
   * Selectors 2, 3 and 6 refuse a non-Symbol first argument before storing anything. Selectors 7,
   * 9 and 14 accept any two values and set pc to 2.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 2: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 14: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Handles four-argument calls. Selector 8 forwards all four arguments, and selector 13 casts
   * each one to dispatchEvent's parameter type.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13: 
    {
      Component component;
      try {
        // The casts go in order, and the first that fails throws WrongType with its position, from
        // 1 to 4, so later arguments are not checked.
        component = (Component)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try {
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try {
        args = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The dispatch result is boxed to a Scheme boolean.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  /**
   * For selector 13, each check that passes stores its argument before the next check runs. A
   * failure at argument k returns -786431 + (k - 1), for example -786429 when the third is not a
   * String. proc and pc are set only once all four are accepted.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13: 
      if (!(arg1 instanceof Gold)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Handles zero-argument calls. Selectors 16, 18, 25, 28, 31 and 34 call the form through $main,
   * and all others here call static GoldN lambdas.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 15: 
      return Gold.lambda2();
    case 16: 
      // $define returns nothing, so the call gives Values.empty.
      this.$main.$define();
      return Values.empty;
    case 17: 
      return Gold.lambda3();
    case 18: 
      // The initialize handler's result is returned as is.
      return this.$main.Gold$Initialize();
    case 19: 
      return Gold.lambda4();
    case 20: 
      return Gold.lambda5();
    case 21: 
      return Gold.lambda6();
    case 22: 
      return Gold.lambda7();
    case 23: 
      return Gold.lambda8();
    case 24: 
      return Gold.lambda9();
    case 25: 
      return this.$main.Button1$Click();
    case 26: 
      return Gold.lambda10();
    case 27: 
      return Gold.lambda11();
    case 28: 
      return this.$main.Button2$Click();
    case 29: 
      return Gold.lambda12();
    case 30: 
      return Gold.lambda13();
    case 31: 
      return this.$main.Button3$Click();
    case 32: 
      return Gold.lambda14();
    case 33: 
      return Gold.lambda15();
    case 34: 
      return this.$main.AdMob_Banner1$AdLoaded();
    case 35: 
      return Gold.lambda16();
    case 36: 
      return Gold.lambda17();
    }
  }
  
  /**
   * With no arguments to store, selectors 15 through 36 only set proc and pc=0. Each one must have
   * a matching case in apply0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 15: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 16: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
