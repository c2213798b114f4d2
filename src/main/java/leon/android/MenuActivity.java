/*
 * Shows a menu of eight rows and turns a tap on one row into a single action, after which the menu
 * always closes. Most rows send a broadcast with action
 * android.intent.action.CHS_Broad_BroadcastReceiver whose msg extra names the command, leaving the
 * work to whichever receiver handles it. The second row instead opens SEff_DownloadActivity
 * directly. A touch that reaches the activity itself also closes it.
 */
package leon.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import leon.android.chs_kp_sub_a18xs.R;
import leon.android.net.SEff_DownloadActivity;

public class MenuActivity extends Activity
{
	/**
	 * Must equal the number of rows assigned in onCreate; a larger value would leave null entries
	 * that the listener loop dereferences.
	 */
	private int MAX=8;
	private LinearLayout[]layout=new LinearLayout[MAX];
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_menu);		
		
		layout[0]=(LinearLayout)findViewById(R.id.id_menu_ly1);		
		layout[1]=(LinearLayout)findViewById(R.id.id_menu_ly2);		
		layout[2]=(LinearLayout)findViewById(R.id.id_menu_ly3);		
		layout[3]=(LinearLayout)findViewById(R.id.id_menu_ly4);		
		layout[4]=(LinearLayout)findViewById(R.id.id_menu_ly5);		
		layout[5]=(LinearLayout)findViewById(R.id.id_menu_ly6);
		layout[6]=(LinearLayout)findViewById(R.id.ly_item8);
		layout[7]=(LinearLayout)findViewById(R.id.id_menu_ly9);
		mContext=this;	
		for(int i=0;i<MAX;i++)
		{
			// Every row gets the same listener, which tells the rows apart by the clicked view's
			// id rather than by loop index.
			layout[i].setOnClickListener
			(
				new View.OnClickListener() 
				{	
					@Override
					public void onClick(View v) 
					{
						int id=v.getId();
						Intent in;
						switch(id)
						{
							case R.id.id_menu_ly1:
								in=new Intent();					    
								in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
								in.putExtra("msg","BoardCast_SHARE_SEFF");		            
								mContext.sendBroadcast(in);
								break;
							case R.id.id_menu_ly2:
								in = new Intent();
								// Started from the menu's own context just before finish, so the
								// new screen opens as the menu goes away.
								in.setClass(mContext,SEff_DownloadActivity.class);
								mContext.startActivity(in);
								break;
							case R.id.id_menu_ly3:
								in=new Intent();					    
								in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
								in.putExtra("msg","BoardCast_SHOW_ABOUT");		            
								mContext.sendBroadcast(in);
								break;
							case R.id.id_menu_ly4:
								in=new Intent();					    
								in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
								in.putExtra("msg","BoardCast_EXIT");		            
								mContext.sendBroadcast(in);
								break;
							case R.id.id_menu_ly5:
								in=new Intent();					    
								in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
								in.putExtra("msg","BoardCast_SHARE_MAC_SEFF");		            
								mContext.sendBroadcast(in);
								break;
							case R.id.id_menu_ly6:
								in=new Intent();					    
								in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
								in.putExtra("msg","BoardCast_SAVE_SINGLE_MAC_SEFF");		            
								mContext.sendBroadcast(in);
								break;
								case R.id.ly_item8:
									in=new Intent();					    
									in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
									in.putExtra("msg","BoardCast_BOOTING_SOURCED");		            
									mContext.sendBroadcast(in);
									break;
								case R.id.id_menu_ly9:
									in=new Intent();					    
									in.setAction("android.intent.action.CHS_Broad_BroadcastReceiver");
									in.putExtra("msg","BoardCast_Attenuation");		            
									mContext.sendBroadcast(in);
									break;		
							default:break;
						}
						// Runs after every branch, including the default, so any row tap dismisses
						// the menu once its intent is sent.
						finish();
					}  
				}
			);
		}
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
		// Touches not consumed by a row land here, so tapping outside the rows dismisses the menu;
		// returning true marks the event handled.
		finish();
		return true;
	}
	
}
