// Stand-in for Kawa 1.x's gnu.mapping.WrongType, which no registry serves: an argument of the wrong
// type, told in Scheme terms (procedure name and 1-based argument position).
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procedure, int argument, Object value)
  {
    super("Argument #" + argument + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
  }
}
