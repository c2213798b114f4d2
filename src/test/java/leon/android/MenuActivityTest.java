/*
 * Robolectric tests of the menu screen: each row either broadcasts a command string to the main
 * screen or opens the download screen, and the menu finishes after any choice or after a touch
 * outside its rows.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import leon.android.chs_kp_sub_a18xs.R;
import leon.android.net.SEff_DownloadActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest
{
	@Test
	public void eachRowSendsItsCommandOrOpensDownloadsAndCloses()
	{
		// The main screen is started first so the menu can be opened through its button, as in the
		// app.
		ControlPCActivity main=ControlPCActivityTest.start();
		// rows and msgs are paired by index; every one of these rows is expected to send the same
		// action with its own msg extra.
		int[]rows={R.id.id_menu_ly1,R.id.id_menu_ly3,R.id.id_menu_ly5,R.id.id_menu_ly6,R.id.ly_item8,R.id.id_menu_ly9,R.id.id_menu_ly4};
		String[]msgs={"BoardCast_SHARE_SEFF","BoardCast_SHOW_ABOUT","BoardCast_SHARE_MAC_SEFF","BoardCast_SAVE_SINGLE_MAC_SEFF","BoardCast_BOOTING_SOURCED","BoardCast_Attenuation","BoardCast_EXIT"};
		for(int i=0;i<rows.length;i++)
		{
			MenuActivity menu=ControlPCActivityTest.openMenu(main);
			menu.findViewById(rows[i]).performClick();
			// The shadow application keeps every broadcast sent during the test, so only the
			// newest entry belongs to this click.
			List<Intent>sent=shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
			Intent last=sent.get(sent.size()-1);
			assertEquals("android.intent.action.CHS_Broad_BroadcastReceiver",last.getAction());
			assertEquals(msgs[i],last.getStringExtra("msg"));
			assertTrue(menu.isFinishing());
		}
		
		// The download row sends no broadcast; it starts SEff_DownloadActivity instead.
		MenuActivity menu=ControlPCActivityTest.openMenu(main);
		menu.findViewById(R.id.id_menu_ly2).performClick();
		assertEquals(SEff_DownloadActivity.class.getName(),shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
	
	@Test
	public void touchOutsideRowsCloses()
	{
		MenuActivity menu=ControlPCActivityTest.openMenu(ControlPCActivityTest.start());
		View root=menu.getWindow().getDecorView();
		long now=SystemClock.uptimeMillis();
		// A single ACTION_DOWN at x 1, one pixel above the bottom edge of the window's decor view,
		// is the touch outside the rows that should close the menu.
		menu.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_DOWN,1,root.getHeight()-1,0));
		assertTrue(menu.isFinishing());
	}
}
