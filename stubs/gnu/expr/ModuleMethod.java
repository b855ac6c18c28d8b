// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod, which no registry serves: a procedure of a compiled
// module, called through its frame's matchN (which checks and stores the arguments) and applyN.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** Kawa's refusal code for a wrong argument type; the code plus N names argument N. */
  static final int NO_MATCH_BAD_TYPE = -786432;

  public final ModuleBody module;
  public final int selector;
  private final Object name;
  /** Kawa's arity: the most arguments shifted left by 12, or'ed with the fewest. */
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = ModuleBody.NO_MATCH;
    if (args.length >= (numArgs & 0xfff) && args.length <= numArgs >> 12)
    {
      // Only 0, 1, 2 or 4 arguments reach a matchN here, unlike Kawa, which also matches three or
      // more.
      switch (args.length)
      {
      case 0:
        code = module.match0(this, context);
        break;
      case 1:
        code = module.match1(this, args[0], context);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], context);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], context);
        break;
      }
    }
    int argument = code - NO_MATCH_BAD_TYPE;
    if (argument > 0 && argument <= args.length)
      throw new WrongType(new ClassCastException(), toString(), argument, args[argument - 1]);
    if (code != 0)
      throw new IllegalArgumentException("wrong number of arguments (" + args.length + ") to " + this);
    switch (context.pc)
    {
    case 0:
      return module.apply0(this);
    case 1:
      return module.apply1(this, context.value1);
    case 2:
      return module.apply2(this, context.value1, context.value2);
    default:
      return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }

  public String toString()
  {
    return String.valueOf(name);
  }
}
