/*
 * The seek bar that the bass phase dialog inflates: an android.widget.SeekBar whose change listener
 * is told of every change of position, whether a user's drag or setProgress.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MHS_SeekBar extends SeekBar
{
	public interface OnMSBSeekBarChangeListener
	{
		void onProgressChanged(MHS_SeekBar seekBar,int progress,boolean fromUser);
	}
	
	public MHS_SeekBar(Context context,AttributeSet attrs)
	{
		super(context,attrs);
	}
	
	public void setProgressMax(int max)
	{
		setMax(max);
	}
	
	public void setOnSeekBarChangeListener(final OnMSBSeekBarChangeListener l)
	{
		super.setOnSeekBarChangeListener
		(
			new SeekBar.OnSeekBarChangeListener()
			{
				@Override
				public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser)
				{
					l.onProgressChanged(MHS_SeekBar.this,progress,fromUser);
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar)
				{
				}
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar)
				{
				}
			}
		);
	}
}
