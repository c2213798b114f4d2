/*
 * Presents four choices for the device's default boot sound source and reflects the one currently
 * stored in ControlPCActivity.RcvDeviceData.Default_sound_source. initView highlights the stored
 * choice once, then gives each button its index as a tag. A click passes that index to the
 * registered listener and recolours the four buttons so only the clicked one shows the pressed
 * colour. The dialog stays open after a pick and closes only through the exit button or a cancel.
 */
package leon.android;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import leon.android.chs_kp_sub_a18xs.R;

public class BootSoundSetDialogFragment extends DialogFragment
{
	public static final String ST_Data="Data";
	public static final String ST_DataOPT="ST_DataOPT";
	private SetOnClickDialogListener mSetOnClickDialogListener;
	/**
	 * Six slots, but only indices 0 to 3 are filled below; slots 4 and 5 stay null, and every loop
	 * here stops at 4.
	 */
	private Button[]B_Item=new Button[6];
	private Button Exit;
	private TextView Msg;
	private int data=0,DataOPT=DataOPT_LP;
	public final static int DataOPT_HP=0,DataOPT_LP=1;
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
			R.layout.chs_dialog_music_set_booting_sound, 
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
		Exit=(Button)v.findViewById(R.id.id_chs_dialog_exit);
		Exit.setOnClickListener
		(
			new View.OnClickListener()
			{
				public void onClick(View v)
				{
					getDialog().cancel();
				}
			}
		);
		//------------------------------------
		Msg=(TextView)v.findViewById(R.id.id_text_msg);
		//------------------------------------
		B_Item[0]=(Button)v.findViewById(R.id.id_chs_dialog_btn1);
		B_Item[1]=(Button)v.findViewById(R.id.id_chs_dialog_btn2);
		B_Item[2]=(Button)v.findViewById(R.id.id_chs_dialog_btn3);
		B_Item[3]=(Button)v.findViewById(R.id.id_chs_dialog_btn4);
		int item_count=4;
		// Stored source to button: 1 lights slot 0, 3 lights slot 1, 0 lights slot 2 and 5 lights
		// slot 3; any other value lights none.
		if(ControlPCActivity.RcvDeviceData.Default_sound_source==1)
		{
			B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.Default_sound_source==3)
		{
			B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.Default_sound_source==0)
		{
			B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.Default_sound_source==5)
		{
			B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		
		// item_count bounds the loop to the four filled slots; raising it past 4 would dereference
		// a null button.
		for(int i=0;i<item_count;i++)
		{
			B_Item[i].setTag(i);
			B_Item[i].setOnClickListener
			(
				new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// The tag is the slot index, not the source code, so a listener receiving
						// 2 must map it to source 0 itself; this class never writes
						// Default_sound_source.
						int s_data=(Integer)v.getTag();
						// With no listener attached, a click changes neither the colours nor
						// anything else.
						if(mSetOnClickDialogListener!=null)
						{
							mSetOnClickDialogListener.onClickDialogListener(s_data,true);
							switch(s_data)
							{
								// Each case sets all four colours so exactly one button is
								// pressed, whatever was highlighted before; for example clicking
								// slot 1 resets slots 0, 2 and 3 to the normal colour.
								case 0:
									Log.e("TAG", "dbg106==="+s_data);
									B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
									B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									break;
								case 1:
									Log.e("TAG", "dbg106==="+s_data);
									B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
									B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									break;
								case 2:
									Log.e("TAG", "dbg106==="+s_data);
									B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
									B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									break;
								case 3:
									Log.e("TAG", "dbg106==="+s_data);
									B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextNormal));
									B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
									break;
							}
						}
					}
				}
			);
		}
	}

	private void initClick()
	{

	}
	
	private void initData()
	{	
	}
}
