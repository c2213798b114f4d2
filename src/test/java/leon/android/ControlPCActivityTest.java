/*
 * Robolectric tests that drive the main screen and its dialogs as a user would, through button
 * clicks and the menu's broadcasts, and then check the values left in ControlPCActivity's static
 * device data. Helpers start the activity, open the menu from the main button, idle the main
 * looper so queued broadcasts and fragment work run, and look the resulting dialog up by its tag.
 * Because the device data and the selected channel are static, a @Before step replaces them before
 * every test.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import leon.android.chs_kp_sub_a18xs.R;
import leon.tools.MHS_SeekBar;

@RunWith(RobolectricTestRunner.class)
public class ControlPCActivityTest
{
	@Before
	public void resetDeviceData()
	{
		// A fresh DeviceData has every int at zero, so each test starts with mixer level 0, boot
		// source 0 and all EQ bands zeroed, whatever an earlier test wrote.
		ControlPCActivity.RcvDeviceData=new ControlPCActivity.DeviceData();
		// Tests that need another channel set it themselves before calling start().
		ControlPCActivity.OutputChannelSel=0;
	}
	
	static ControlPCActivity start()
	{
		return Robolectric.buildActivity(ControlPCActivity.class).setup().get();
	}
	
	/** Opens the menu with the main screen's button, as a user does. */
	static MenuActivity openMenu(ControlPCActivity main)
	{
		main.findViewById(R.id.id_main_menu).performClick();
		// The click only records the intent; getNextStartedActivity hands it back, so the menu is
		// built from the same intent the main screen sent.
		return Robolectric.buildActivity(MenuActivity.class,shadowOf(main).getNextStartedActivity()).setup().get();
	}
	
	/** Taps a menu row and lets the main screen receive its broadcast; returns the dialog it shows. */
	private static DialogFragment menuRow(ControlPCActivity main,int row,String tag)
	{
		openMenu(main).findViewById(row).performClick();
		return shown(main,tag);
	}
	
	private static DialogFragment shown(ControlPCActivity main,String tag)
	{
		// Broadcast delivery and DialogFragment.show both post work to the main looper, so without
		// idling the lookup would miss the dialog; after a dismiss it returns null because no
		// fragment with that tag is left.
		shadowOf(Looper.getMainLooper()).idle();
		return (DialogFragment)main.getFragmentManager().findFragmentByTag(tag);
	}
	
	/** Closes the bass phase dialog with its exit button and opens it again; returns its new view. */
	private static View reopenBassPhase(ControlPCActivity main,View v)
	{
		v.findViewById(R.id.id_chs_dialog_exit).performClick();
		assertNull(shown(main,"BassPhase"));
		main.findViewById(R.id.id_main_bassphase).performClick();
		return shown(main,"BassPhase").getView();
	}
	
	/**
	 * A pressed button is told apart only by its text colour, which the tests compare with
	 * color_dialogItemTextPress.
	 */
	private static int colour(DialogFragment dialog,int button)
	{
		return ((Button)dialog.getView().findViewById(button)).getCurrentTextColor();
	}
	
	@Test
	public void attenuationPickStoresLevelClosesAndShowsOnReopen()
	{
		ControlPCActivity main=start();
		int press=main.getColor(R.color.color_dialogItemTextPress);
		int[]buttons={R.id.id_chs_dialog_btn0,R.id.id_chs_dialog_btn1,R.id.id_chs_dialog_btn2,R.id.id_chs_dialog_btn3,R.id.id_chs_dialog_btn4};
		// Paired by index with buttons: btn0 stores 100 and btn4 stores 0.
		int[]levels={100,70,50,20,0};
		DialogFragment dialog=menuRow(main,R.id.id_menu_ly9,"Attenuation");
		for(int i=0;i<buttons.length;i++)
		{
			dialog.getView().findViewById(buttons[i]).performClick();
			assertEquals(levels[i],ControlPCActivity.RcvDeviceData.mixer_source);
			// Picking a level also closes the dialog, so each round reopens it through the menu to
			// check which button shows as pressed.
			assertNull(shown(main,"Attenuation"));
			dialog=menuRow(main,R.id.id_menu_ly9,"Attenuation");
			for(int j=0;j<buttons.length;j++)
			{
				assertEquals(i==j,colour(dialog,buttons[j])==press);
			}
		}
	}
	
	@Test
	public void bootSoundPickStoresMappedSourceAndPressesOnlyThatButton()
	{
		ControlPCActivity main=start();
		int press=main.getColor(R.color.color_dialogItemTextPress);
		int[]buttons={R.id.id_chs_dialog_btn1,R.id.id_chs_dialog_btn2,R.id.id_chs_dialog_btn3,R.id.id_chs_dialog_btn4};
		// Paired by index with buttons, in the same order as ControlPCActivity.BOOT_SOURCE.
		int[]sources={1,3,0,5};
		DialogFragment dialog=menuRow(main,R.id.ly_item8,"BootSound");
		// The stored source 0 lights the third button on open.
		assertEquals(press,colour(dialog,buttons[2]));
		// Going from the last button down makes every click move the pressed state to a new
		// button; unlike attenuation the dialog stays open, as the final assertion checks.
		for(int i=buttons.length-1;i>=0;i--)
		{
			dialog.getView().findViewById(buttons[i]).performClick();
			assertEquals(sources[i],ControlPCActivity.RcvDeviceData.Default_sound_source);
			for(int j=0;j<buttons.length;j++)
			{
				assertEquals(i==j,colour(dialog,buttons[j])==press);
			}
		}
		assertTrue(dialog.getDialog().isShowing());
	}
	
	@Test
	public void bassPhaseSeekWritesBand30OfSelectedChannelAndShowsOnReopen()
	{
		// Set before start() so the dialog writes to channel 1, whose band 30 is read below.
		ControlPCActivity.OutputChannelSel=1;
		ControlPCActivity main=start();
		main.findViewById(R.id.id_main_bassphase).performClick();
		View v=shown(main,"BassPhase").getView();
		MHS_SeekBar bar=(MHS_SeekBar)v.findViewById(R.id.id_know_output_delay_seekbar);
		TextView phase=(TextView)v.findViewById(R.id.phase_fine);
		ControlPCActivity.EQBand band=ControlPCActivity.RcvDeviceData.OUT_CH[1].EQ[30];
		assertEquals("0°",phase.getText().toString());
		
		// Expected mapping: progress 180 gives type 3, bw 249, freq 200 and shows 360°; progress 0
		// gives freq 20000 and 0°; progress 45 gives freq 65 and 90°, so the shown angle is twice
		// the progress.
		bar.setProgress(180);
		assertEquals(3,band.type);
		assertEquals(249,band.bw);
		assertEquals(200,band.freq);
		assertEquals("360°",phase.getText().toString());
		bar.setProgress(0);
		assertEquals(20000,band.freq);
		assertEquals("0°",phase.getText().toString());
		bar.setProgress(45);
		assertEquals(65,band.freq);
		assertEquals("90°",phase.getText().toString());
		
		// Reopening checks that the stored band is read back into the seek bar and label, not only
		// kept in the old view.
		v=reopenBassPhase(main,v);
		bar=(MHS_SeekBar)v.findViewById(R.id.id_know_output_delay_seekbar);
		assertEquals(45,bar.getProgress());
		assertEquals("90°",((TextView)v.findViewById(R.id.phase_fine)).getText().toString());
		
		// 0° is stored as freq 20000 with type 3 kept, and must read back as 0°.
		bar.setProgress(0);
		v=reopenBassPhase(main,v);
		assertEquals(0,((MHS_SeekBar)v.findViewById(R.id.id_know_output_delay_seekbar)).getProgress());
		assertEquals("0°",((TextView)v.findViewById(R.id.phase_fine)).getText().toString());
	}
	
	@Test
	public void menuExitFinishesMainScreen()
	{
		ControlPCActivity main=start();
		// id_menu_ly4 broadcasts BoardCast_EXIT, which the main screen's receiver answers with
		// finish().
		openMenu(main).findViewById(R.id.id_menu_ly4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}
}
