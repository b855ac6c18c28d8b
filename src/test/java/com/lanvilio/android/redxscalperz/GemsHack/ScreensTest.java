/*
 * Checks both screens through their public component fields under Robolectric: opening text and
 * totals, the banner shown after its ad loads, totals that persist, and the navigation buttons.
 * Robolectric gives each test a fresh application, so stored totals come only from the test
 * itself.
 */
package com.lanvilio.android.redxscalperz.GemsHack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
  @Test
  public void eachScreenOpensWithItsStoredTotalAndShowsTheBannerOnceItsAdLoaded()
  {
    // The screens' TinyDB namespace Totals reads these preferences, so 300 and 7000 become the
    // opening totals.
    RuntimeEnvironment.getApplication().getSharedPreferences("Totals", Context.MODE_PRIVATE).edit()
        .putString("gems", "300").putString("gold", "7000").commit();
    Gems gems = Robolectric.setupActivity(Gems.class);
    assertEquals("Gems", gems.getTitle());
    assertEquals("Choose your gems", gems.Label1.Text());
    assertEquals("Gems: 300", gems.Label2.Text());
    assertEquals(View.VISIBLE, gems.AdMob_Banner1.getView().getVisibility());
    Gold gold = Robolectric.setupActivity(Gold.class);
    assertEquals("Gold", gold.getTitle());
    assertEquals("Choose your gold", gold.Label1.Text());
    assertEquals("Gold: 7000", gold.Label2.Text());
    assertEquals(View.VISIBLE, gold.AdMob_Banner1.getView().getVisibility());
  }

  @Test
  public void addButtonsAddToATotalThatIsStillThereWhenTheScreenOpensAgain()
  {
    Gems gems = Robolectric.setupActivity(Gems.class);
    gems.Button1.getView().performClick();
    gems.Button2.getView().performClick();
    gems.Button3.getView().performClick();
    // From empty: 0 + 100 + 500 + 1000 = 1600.
    assertEquals("Gems: 1600", gems.Label2.Text());
    // A new Gems instance reads the stored 1600 back.
    assertEquals("Gems: 1600", Robolectric.setupActivity(Gems.class).Label2.Text());
    Gold gold = Robolectric.setupActivity(Gold.class);
    gold.Button1.getView().performClick();
    gold.Button2.getView().performClick();
    assertEquals("Gold: 6000", gold.Label2.Text());
    assertEquals("Gold: 6000", Robolectric.setupActivity(Gold.class).Label2.Text());
  }

  @Test
  public void gemsButton4StartsGold()
  {
    Gems gems = Robolectric.setupActivity(Gems.class);
    gems.Button4.getView().performClick();
    // Robolectric records the intent instead of starting Gold, so only its target class is
    // checked.
    assertEquals(Gold.class.getName(), shadowOf(gems).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void goldBackEndsItsScreen()
  {
    Gold gold = Robolectric.setupActivity(Gold.class);
    gold.Button3.getView().performClick();
    // Finishing is set at once; the activity is not yet destroyed.
    assertTrue(gold.isFinishing());
  }
}
