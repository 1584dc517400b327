/*
 * Works like Selection's stepping, saving and wallpaper screen, but has no banner ad or exit
 * dialog, and sets the n1 and c1 backgrounds as soon as it is created. index holds the current
 * position in 0..28. send writes it to the "pos" preferences, and setwall writes a background name
 * derived from it to "cube2settings" before opening the live wallpaper screen. A click on
 * imageview1 writes "1" to the "cam" preferences.
 */
package com.vm.hanumanclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Sun extends Activity
{
	GridView mGrid1;
	LinearLayout uppermain;
	FrameLayout upperfg;
	int count=0;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	int index=0;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sun);

		uppermain=findViewById(R.id.yearbg);
		upperfg=findViewById(R.id.yearfg);
		uppermain.setBackgroundResource(R.drawable.n1);
		upperfg.setBackgroundResource(R.drawable.c1);
		findViewById(R.id.imageview1).setOnClickListener(onButtonClick);
	}
	/**
	 * Steps the index up to 28, then wraps to 0 and resets the backgrounds to n1 and c1. Starting
	 * from 0..27, the incremented value is at least 1, so the inner check is false and those steps
	 * change nothing on screen. Example: 27 → 28 keeps the backgrounds, 28 → 0 resets them.
	 */
	public void right(View v)
	{
		if(index<28)
		{
			index++;
			if(index==0)
			{
				uppermain.setBackgroundResource(R.drawable.n1);
				upperfg.setBackgroundResource(R.drawable.c1);
			}
		}
		else
		{
			index=0;
			uppermain.setBackgroundResource(R.drawable.n1);
			upperfg.setBackgroundResource(R.drawable.c1);
		}
	}

	/**
	 * Steps down and resets the backgrounds when 1 becomes 0. From 0 it wraps to 28 without
	 * touching them.
	 */
	public void left(View v)
	{
		if(index>0)
		{
			index--;
			if(index==0)
			{
				uppermain.setBackgroundResource(R.drawable.n1);
				upperfg.setBackgroundResource(R.drawable.c1);
			}
		}
		else
		{
			index=28;
		}
	}
	public void send(View v)
	{
		
		// Each press overwrites "pos" with the current index as text, such as "3", and sets "is"
		// to false.
		SharedPreferences getPrefs3 = getSharedPreferences("pos", MODE_PRIVATE); 
        SharedPreferences.Editor edit3 = getPrefs3.edit(); 
        edit3.putBoolean("is", false); 
        edit3.putString("pos",index+""); 
        edit3.commit(); 
	}
	public void setwall(View v)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Do you want set this Hanuman Clock as live wallpaper");
 
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				try
		        {
					SharedPreferences getPrefs3 = Sun.this.getSharedPreferences("cube2settings", MODE_PRIVATE); 
			        SharedPreferences.Editor edit3 = getPrefs3.edit(); 
			        
			        // Index 0 gives "back31" and index 28 gives "back329", because the parentheses
			        // add 1 before the number is joined to the string.
			        edit3.putString("set_background", "back3"+(index+1)); 
			        edit3.commit(); 
		        }
		        catch(Exception e)
		        {
		        	
		        }
				Intent intent = new Intent();
				try {
					// API 16 and above open the preview for SunWallpaper directly. Older versions
					// open the chooser and show a toast naming the wallpaper to pick.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Sun.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
						startActivityForResult(intent, 0);
						intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					} 
					else 
					{
						try 
						{
							Intent intent2 = new Intent();
							intent2.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
							startActivity(intent2);
							Toast.makeText(getApplicationContext(),"Set Hanuman Clock",Toast.LENGTH_SHORT).show();
						}
						catch (ActivityNotFoundException e) 
						{
							Toast.makeText(getApplicationContext(),"Live wallpaper could not be opened",Toast.LENGTH_SHORT).show();
						}
					}
				}
				catch (Exception e)
				{
					Toast.makeText(getApplicationContext(),"Live wallpaper could not be opened",Toast.LENGTH_SHORT).show();
				}
			}
		});
 
		alert.setNegativeButton("No",new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				// Canceled.
			}
		});
		alert.show();
	}
	private OnClickListener onButtonClick=new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(v.getId()==R.id.imageview1)
				{
					SharedPreferences getPrefs3 = getSharedPreferences("cam", MODE_PRIVATE); 
			        SharedPreferences.Editor edit3 = getPrefs3.edit(); 
			        edit3.putBoolean("is", false); 
			        edit3.putString("cam","1"); 
			        edit3.commit(); 
					
				}
				
			}
		};
}
