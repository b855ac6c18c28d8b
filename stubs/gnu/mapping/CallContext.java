// Stand-in for Kawa 1.x's gnu.mapping.CallContext, which no registry serves: where a frame's matchN
// leaves the checked arguments, the procedure and their count (pc) for the applyN that follows.
package gnu.mapping;

public class CallContext
{
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Object proc;
  public int pc;
}
