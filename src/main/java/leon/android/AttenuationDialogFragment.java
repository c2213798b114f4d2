/*
 * Shows a five-choice attenuation picker that reads and writes the shared
 * ControlPCActivity.RcvDeviceData.mixer_source level. onCreateView styles the dialog window,
 * inflates the layout and wires the buttons in initView. Each button carries its index as a tag,
 * and a click reports that index to the registered listener, closes the dialog and stores the
 * matching level. setPress highlights the button whose level equals the current mixer_source, both
 * when the view is built and after a pick.
 */
package leon.android;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import leon.android.chs_kp_sub_a18xs.R;

public class AttenuationDialogFragment extends DialogFragment
{
	public static final String ST_Data="Data";
	public static final String ST_DataOPT="ST_DataOPT";
	/**
	 * Receiver of picks; while it is null the item buttons do nothing at all: they neither close
	 * the dialog nor change mixer_source.
	 */
	private SetOnClickDialogListener mSetOnClickDialogListener;
	private Button[]B_Item=new Button[5];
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
		// Must run before the dialog installs its content view, which is why it sits in
		// onCreateView ahead of the inflate.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置不要标题
		View v=inflater.inflate
		(
			R.layout.chs_dialog_attenuation, 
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
		B_Item[0]=(Button)v.findViewById(R.id.id_chs_dialog_btn0);
		B_Item[1]=(Button)v.findViewById(R.id.id_chs_dialog_btn1);
		B_Item[2]=(Button)v.findViewById(R.id.id_chs_dialog_btn2);
		B_Item[3]=(Button)v.findViewById(R.id.id_chs_dialog_btn3);
		B_Item[4]=(Button)v.findViewById(R.id.id_chs_dialog_btn4);
		// Colours the button for the level already stored, so the current choice shows on open; a
		// level other than 100, 70, 50, 20 or 0 highlights nothing.
		setPress();
		
		for(int i=0;i<B_Item.length;i++)
		{
			B_Item[i].setTag(i);
			B_Item[i].setOnClickListener
			(
				new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// The tag set in the loop above is the button's index 0 to 4, boxed as an
						// Integer.
						int s_data=(Integer)v.getTag();
						if(mSetOnClickDialogListener!=null)
						{
							// The listener runs before mixer_source is updated below, so if it
							// reads mixer_source it still sees the previous level.
							mSetOnClickDialogListener.onClickDialogListener(s_data,true);
							getDialog().cancel();
							// Index to level: 0 gives 100, 1 gives 70, 2 gives 50, 3 gives 20 and
							// 4 gives 0; for example the third button stores 50.
							switch(s_data)
							{
								case 0:
									ControlPCActivity.RcvDeviceData.mixer_source=100;
									break;
								case 1:
									ControlPCActivity.RcvDeviceData.mixer_source=70;
									break;
								case 2:
									ControlPCActivity.RcvDeviceData.mixer_source=50;
									break;
								case 3:
									ControlPCActivity.RcvDeviceData.mixer_source=20;
									break;
								case 4:
									ControlPCActivity.RcvDeviceData.mixer_source=0;
									break;
								default:break;
							}
							setPress();
						}
					}
				}
			);
		}
	}
	
	private void setPress()
	{
		if(ControlPCActivity.RcvDeviceData.mixer_source==100)
		{
			B_Item[0].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.mixer_source==70)
		{
			B_Item[1].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.mixer_source==50)
		{
			B_Item[2].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.mixer_source==20)
		{
			B_Item[3].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
		else if(ControlPCActivity.RcvDeviceData.mixer_source==0)
		{
			B_Item[4].setTextColor(getResources().getColor(R.color.color_dialogItemTextPress));
		}
	}
	
	private void initData()
	{	
	}
	
	private void initClick()
	{

	}
}
