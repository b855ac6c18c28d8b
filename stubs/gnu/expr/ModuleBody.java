// Stand-in for Kawa 1.x's gnu.expr.ModuleBody, which no registry serves: the base of a compiled
// module's frame. A frame overrides matchN/applyN for its own selectors; these defaults answer the rest.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** A refusal that is not a wrong argument type: the procedure takes no such number of arguments. */
  static final int NO_MATCH = -1;

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw new UnsupportedOperationException("no procedure " + method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw new UnsupportedOperationException("no procedure " + method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw new UnsupportedOperationException("no procedure " + method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw new UnsupportedOperationException("no procedure " + method);
  }
}
