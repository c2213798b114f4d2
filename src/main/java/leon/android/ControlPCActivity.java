/*
 * The launcher activity. Its main screen opens the menu and the bass phase dialog, and its receiver
 * carries out the commands that the menu broadcasts. It holds the device data that the dialogs read
 * and write, and the index of the selected output channel.
 */
package leon.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import leon.android.chs_kp_sub_a18xs.R;

public class ControlPCActivity extends Activity
{
	public static DeviceData RcvDeviceData=new DeviceData();
	public static int OutputChannelSel=0;
	/** Source code stored for each slot of the boot sound dialog. */
	private static final int[]BOOT_SOURCE={1,3,0,5};
	
	private BroadcastReceiver mReceiver=new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context,Intent intent)
		{
			String msg=intent.getStringExtra("msg");
			if("BoardCast_Attenuation".equals(msg))
			{
				AttenuationDialogFragment dialog=new AttenuationDialogFragment();
				// The dialog stores mixer_source itself; the listener only makes its buttons work.
				dialog.OnSetOnClickDialogListener
				(
					new AttenuationDialogFragment.SetOnClickDialogListener()
					{
						@Override
						public void onClickDialogListener(int data,boolean submit)
						{
						}
					}
				);
				dialog.show(getFragmentManager(),"Attenuation");
			}
			else if("BoardCast_BOOTING_SOURCED".equals(msg))
			{
				BootSoundSetDialogFragment dialog=new BootSoundSetDialogFragment();
				dialog.OnSetOnClickDialogListener
				(
					new BootSoundSetDialogFragment.SetOnClickDialogListener()
					{
						@Override
						public void onClickDialogListener(int data,boolean submit)
						{
							RcvDeviceData.Default_sound_source=BOOT_SOURCE[data];
						}
					}
				);
				dialog.show(getFragmentManager(),"BootSound");
			}
			else if("BoardCast_EXIT".equals(msg))
			{
				finish();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		findViewById(R.id.id_main_menu).setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					startActivity(new Intent(ControlPCActivity.this,MenuActivity.class));
				}
			}
		);
		findViewById(R.id.id_main_bassphase).setOnClickListener
		(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					new BassPhaseSetDialogFragment().show(getFragmentManager(),"BassPhase");
				}
			}
		);
		registerReceiver(mReceiver,new IntentFilter("android.intent.action.CHS_Broad_BroadcastReceiver"),Context.RECEIVER_NOT_EXPORTED);
	}
	
	@Override
	protected void onDestroy()
	{
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
	
	public static class DeviceData
	{
		public int mixer_source;
		public int Default_sound_source;
		public OutputChannel[]OUT_CH=new OutputChannel[8];
		
		public DeviceData()
		{
			for(int i=0;i<OUT_CH.length;i++)
			{
				OUT_CH[i]=new OutputChannel();
			}
		}
	}
	
	public static class OutputChannel
	{
		public EQBand[]EQ=new EQBand[31];
		
		public OutputChannel()
		{
			for(int i=0;i<EQ.length;i++)
			{
				EQ[i]=new EQBand();
			}
		}
	}
	
	public static class EQBand
	{
		public int type;
		public int bw;
		public int freq;
	}
}
