/*
 * Edits a phase setting for the selected output channel through a 0 to 180 seek bar that drives EQ
 * band 30 of ControlPCActivity.RcvDeviceData.OUT_CH[OutputChannelSel]. onCreateView builds the
 * view, initData loads the seek bar from that band, and only then initClick attaches the change
 * listener. That listener writes type, bw and freq back and notifies the registered listener. Each
 * seek step is two degrees of displayed phase, and show and dismiss go through transactions that
 * tolerate state loss.
 */
package leon.android;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import leon.android.chs_kp_sub_a18xs.R;
import leon.tools.MHS_SeekBar;

public class BassPhaseSetDialogFragment extends DialogFragment
{
	public static final String ST_Data="Data";
	public static final String ST_DataOPT="ST_DataOPT";
	private SetOnClickDialogListener mSetOnClickDialogListener;
	private Button[]B_Item=new Button[6];
	private Button Exit;
	private TextView Msg;
	private MHS_SeekBar seek_bar;
	private TextView txt_phase,txt_sub_poplar,txt_output_msg;
	private int data=0,DataOPT=1;
	
	public interface SetOnClickDialogListener
    {
        void onClickDialogListener(int data,boolean submit);
    }
    
    public void OnSetOnClickDialogListener(SetOnClickDialogListener l)
    {
    	this.mSetOnClickDialogListener = l;
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) 
	{
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置不要标题
		View v=inflater.inflate
		(
			R.layout.chs_dialog_bassphase, 
			container,
			false //设置返回的 inflater 前是否添加给定的 root（父）View 本身
		);
		initView(v);
		initData();
		initClick();
		return v;
	}
	
	private void initView(View v)
	{
		
		seek_bar=(MHS_SeekBar)v.findViewById(R.id.id_know_output_delay_seekbar);
		// Range is 0 to 180 steps; at two degrees per step the top end reads 360°.
		seek_bar.setProgressMax(180);
		txt_phase=(TextView)v.findViewById(R.id.phase_fine);
		Exit=(Button)v.findViewById(R.id.id_chs_dialog_exit);
		
		Exit.setOnClickListener
		(
			new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					getDialog().cancel();
				}
			}
		);
	}
	
	
	private void initClick()
	{
		seek_bar.setOnSeekBarChangeListener
		(
			new MHS_SeekBar.OnMSBSeekBarChangeListener()
			{
				@Override
				public void onProgressChanged(MHS_SeekBar seekBar,int progress,boolean fromUser)
				{
					// Type 3 and bw 249 are written only for a nonzero position; moving to 0
					// leaves the band's previous type and bw as they were.
					if(progress!=0)
					{
						ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].type=3;
						ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].bw=249;
					}
					if(progress>=180)
					{
						ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq=200;
						txt_phase.setText("360°");
					}
					else if(progress<=0)
					{
						ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq=20000;
						txt_phase.setText("0°");
					}
					else
					{
						// Inside the range, freq is progress plus 20 and the label is progress
						// times two; for example progress 45 stores freq 65 and shows 90°.
						ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq=progress+20;
						txt_phase.setText(String.valueOf(progress*2)+"°");
					}
					
					if(mSetOnClickDialogListener!=null)
					{
						// Sent on every change with data 0 and submit false, so the listener
						// learns that the band changed but gets no value.
						mSetOnClickDialogListener.onClickDialogListener(0,false);
					}
				}
			}
		);
	}
	
	private void initData()
	{
		// Runs before the change listener exists, so setting the position here writes nothing back
		// to the device data. It inverts the listener's mapping: freq 65 gives progress 45 and
		// 90°, and type 0, a freq below 20 or a freq above 200 (the 20000 stored for 0°) give 0°.
		if(ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].type==0)
		{
			seek_bar.setProgress(0);
			txt_phase.setText("0°");
		}
		else if(ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq<20)
		{
			seek_bar.setProgress(0);
			txt_phase.setText("0°");
		}
		else if(ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq>200)
		{
			seek_bar.setProgress(0);
			txt_phase.setText("0°");
		}
		else
		{
			seek_bar.setProgress(ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq-20);
			txt_phase.setText(String.valueOf((ControlPCActivity.RcvDeviceData.OUT_CH[ControlPCActivity.OutputChannelSel].EQ[30].freq-20)*2)+"°");
		}
	}
	
	/*
	* Adds the dialog with a transaction committed allowing state loss
	*/
	public void show(FragmentManager manager,String tag) 
	{  
        // Reflectively builds a support-library DialogFragment and clears mDismissed and
        // mShownByMe on that new instance; any exception, such as the class being absent, is only
        // printed and the show goes on.
        try
        {  
            Class<?>c=Class.forName("android.support.v4.app.DialogFragment");  
            Constructor<?>con=c.getConstructor();  
            Object obj=con.newInstance();  
            Field dismissed=c.getDeclaredField("mDismissed");  
            dismissed.setAccessible(true);  
            dismissed.set(obj,false);  
            Field shown=c.getDeclaredField("mShownByMe");  
            shown.setAccessible(true);  
            shown.set(obj,false);  
        }  
        catch(Exception e)
        {  
            e.printStackTrace();  
        }  
        FragmentTransaction ft=manager.beginTransaction();  
        ft.add(this,tag);  
        // Unlike a plain commit, this does not throw when the host has already saved its state, at
        // the cost of the add being lost if that state is restored.
        ft.commitAllowingStateLoss();  
    }
	
    public void dismiss() 
    {  
        // Same reason as in show: closing after the host has saved its state does not throw.
        dismissAllowingStateLoss();  
    } 
    
}
