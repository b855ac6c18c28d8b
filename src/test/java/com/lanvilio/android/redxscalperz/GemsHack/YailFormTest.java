/*
 * Calls YailForm's procedures through their ModuleMethods as the frame would, on both screens, and
 * checks what a failing add does. The second test stores a value that is not a number: the click's
 * exception becomes the Runtime Error alert, and its button ends the screen.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YailFormTest
{
  @Test
  public void proceduresReachTheScreenThroughItsFrame() throws Throwable
  {
    for (YailForm screen : new YailForm[] {Robolectric.setupActivity(Gems.class), Robolectric.setupActivity(Gold.class)})
    {
      ModuleMethod lookup = screen.lookup$Mnin$Mnform$Mnenvironment;
      ModuleMethod isBound = screen.is$Mnbound$Mnin$Mnform$Mnenvironment;
      Symbol self = Symbol.valueOf(screen.getClass().getSimpleName());
      Symbol score = Symbol.valueOf("score");
      // $define bound each screen's simple class name to the screen itself.
      assertSame(screen, lookup.applyN(self));
      assertEquals(Boolean.FALSE, lookup.applyN(score));
      assertEquals("none", lookup.applyN(score, "none"));
      assertEquals(Boolean.FALSE, isBound.applyN(score));
      screen.add$Mnto$Mnform$Mnenvironment.applyN(score, 7);
      assertEquals(Boolean.TRUE, isBound.applyN(score));
      assertEquals(7, lookup.applyN(score, "none"));
      // lookup-handler builds Button1$Click from its two names.
      assertSame(screen.getClass().getField("Button1$Click").get(screen), screen.lookup$Mnhandler.applyN("Button1", "Click"));
      // A String where a Symbol is expected is refused with the argument's position and the
      // procedure's name.
      WrongType refused = assertThrows(WrongType.class, () -> lookup.applyN("score"));
      assertTrue(refused.getMessage(), refused.getMessage().contains("#1 (score) to 'lookup-in-form-environment'"));
      // is-bound takes exactly one argument (arity 4097), so two are refused.
      assertThrows(IllegalArgumentException.class, () -> isBound.applyN(score, score));
    }
  }

  @Test
  public void aStoredTotalThatIsNotANumberShowsTheRuntimeErrorAndLeavesTheLabel()
  {
    RuntimeEnvironment.getApplication().getSharedPreferences("Totals", Context.MODE_PRIVATE).edit()
        .putString("gems", "lots").commit();
    Gems gems = Robolectric.setupActivity(Gems.class);
    gems.Button1.getView().performClick();
    // parseLong threw before the label was set, so it keeps the text Initialize gave it.
    assertEquals("Gems: lots", gems.Label2.Text());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertTrue(shadowOf(alert).getMessage().toString().contains("lots"));
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The alert's button ends the screen only once the main looper runs its queued work.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(gems.isFinishing());
  }
}
