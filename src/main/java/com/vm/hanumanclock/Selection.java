/*
 * An activity that shows a banner ad, lets the user step an index between 0 and 28 with left and
 * right, and writes choices to private preferences. send stores the index under "pos". setwall
 * stores a background name built from the index, then opens the system live wallpaper screen for
 * SunWallpaper. A click on imageview1 stores a flag under "cam". The back key opens a dialog that
 * lists other apps and links to their store pages.
 */
package com.vm.hanumanclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Selection extends Activity
{
	GridView mGrid1;
	public Animation zoomin;
	public Animation zoomout;
	LinearLayout uppermain;
	FrameLayout upperfg;
	int count=0;
	final Context context = this;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	static Animation animation1;
	static Animation animation2;
	/**
	 * Current position, kept in 0..28 by right and left: right wraps 28 to 0 and left wraps 0 to
	 * 28. send and setwall read it.
	 */
	int index=0;
	ProgressDialog dialog;
	String PACKAGE_NAME;
	/**
	 * crossapps, crossicons and packages are parallel arrays: entry i of each describes the same
	 * app. showExitDialog indexes packages by grid position, so all three must keep the same
	 * length and order.
	 */
	String[] crossapps={"Tajmahal Clock","Tajmahal Photo Frames","Balaji Wallpaper","Laxmi Mata Clock","Hanuman Clock","Hanuman Frames","Durga Mata Wallpaper","Peacock Frames","Rabbit Photo Frames"};
	int[] crossicons={R.drawable.r1,R.drawable.r2,R.drawable.r3,R.drawable.r4,R.drawable.r5,R.drawable.r6,R.drawable.r7,R.drawable.r8,R.drawable.r9};
	String[] packages={"com.vm.tajmahalclock","com.vm.tajmahalphotoframes","com.vm.balajilivewallpaper","com.visionmaster.Laxmimataclock","com.vm.hanumanclocklivewallpaper","com.vm.hanumanphotoframes","com.vm.durgawallpaper","com.vm.peacockphotoframes","com.vm.rabbitphotoframes"};
	private com.google.android.gms.ads.AdView adView;
	com.google.android.gms.ads.AdRequest adRequest;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);
		
		ImageView im1=findViewById(R.id.imageview1);
		adView = this.findViewById(R.id.adView);
		// The two listed device IDs are registered as test devices for the ads library, so those
		// devices receive test ads instead of live ones.
		adRequest = new com.google.android.gms.ads.AdRequest.Builder()
       	     .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")  
       	     .addTestDevice("13A7AD213A596621A19038CFA6BB318D").build();
		adView.setAdListener(new ToastAdListener(this));
		adView.loadAd(adRequest);
		
		uppermain=findViewById(R.id.yearbg);
		upperfg=findViewById(R.id.yearfg);
		im1.setOnClickListener(onButtonClick);
	}
	@SuppressWarnings("deprecation")
	public void searchonPlay(String appPackageName) 
	{
	    try 
	    {
	        String url = "market://details?id="+appPackageName;
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        i.setData(Uri.parse(url));
	        startActivity(i);
	    } 
	    catch (Exception e) 
	    {
	        String url = "https://play.google.com/store/apps/details?id="+appPackageName;
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        i.setData(Uri.parse(url));
	        startActivity(i);
	    }
	}
	/**
	 * Steps the index up to a maximum of 28, then wraps to 0. Starting from 0, index++ never yields
	 * 0, so the inner branch never runs and backgrounds change only on the wrap.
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
	 * Steps the index down. Going from 1 to 0 resets both backgrounds to n1 and c1, while at 0 it
	 * wraps to 28 and leaves the backgrounds as they are. Example: 2 → 1 changes nothing visible,
	 * 1 → 0 resets, 0 → 28.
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
	/**
	 * Saves the index as a decimal string, so index 7 becomes "7", and sets "is" to false in the
	 * "pos" file. commit writes synchronously and its result is not checked.
	 */
	public void send(View v)
	{
		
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
					SharedPreferences getPrefs3 = Selection.this.getSharedPreferences("cube2settings", MODE_PRIVATE); 
			        SharedPreferences.Editor edit3 = getPrefs3.edit(); 
			        
			        // The parentheses add 1 to the int before string concatenation: index 0 gives
			        // "back31" and index 12 gives "back313". Without them, "back3"+index+1 would
			        // give "back301" for index 0.
			        edit3.putString("set_background", "back3"+(index+1)); 
			        edit3.commit(); 
		        }
		        catch(Exception e)
		        {
		        	
		        }
				Intent intent = new Intent();
				try {
					// From API 16, the system preview for SunWallpaper opens directly. Older
					// versions open the general live wallpaper chooser, and a toast names the
					// wallpaper to pick.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
						// The component is named from this class's Java package and SunWallpaper's
						// canonical name, so SunWallpaper must be a live wallpaper service
						// registered under that package name.
						intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(Selection.class.getPackage().getName(), SunWallpaper.class.getCanonicalName()));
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
	/**
	 * Listener of imageview1: stores "1" under "cam" when it is clicked.
	 */
	private OnClickListener onButtonClick=new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(v.getId()==R.id.imageview1)
				{
					// Each preferences file here is named after the key it stores: "cam" here,
					// "pos" in send. The "is" flag is also set to false.
					SharedPreferences getPrefs3 = getSharedPreferences("cam", MODE_PRIVATE); 
			        SharedPreferences.Editor edit3 = getPrefs3.edit(); 
			        edit3.putBoolean("is", false); 
			        edit3.putString("cam","1"); 
			        edit3.commit(); 
					
				}
				
			}
		};
	/**
	 * best, bgs and clocks each start another screen of this app on top of this one, leaving this
	 * activity below it on the back stack.
	 */
	public void best(View v)
	{
		Intent i=new Intent().setClass(Selection.this, Sun.class);
		startActivity(i);
	}
	public void bgs(View v)
	{
		Intent i=new Intent().setClass(Selection.this, Backs.class);
		startActivity(i);		
	}
	public void clocks(View v)
	{
		Intent i=new Intent().setClass(Selection.this, Clock.class);
		startActivity(i);		
	}
	public void onBackPressed()
	{
		super.onBackPressed();
	}
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// The back key opens the exit dialog. Every key returns false and the event is never
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showExitDialog();
		}
		return false;
    }
    /**
     * The banner follows the activity's lifecycle: it resumes after super.onResume, pauses before
     * super.onPause and is destroyed before super.onDestroy.
     */
    public void onResume() 
    {
	      super.onResume();
	      if (adView != null) 
	      {
	    	  adView.resume();
	      }
    }
    public void onPause() 
    {
	      if (adView != null) 
	      {
	    	  adView.pause();
	      }
	      super.onPause();
    }
    public void onDestroy() 
    {
	      if (adView != null) 
	      {
	    	  adView.destroy();
	      }
	      super.onDestroy();
    }
	/**
	 * Builds a new dialog on each call. Tapping grid cell i opens the store page of packages[i].
	 * Exit dismisses the dialog and finishes the activity, Cancel only dismisses, and Rate opens
	 * this app's own store page before dismissing.
	 */
	public void showExitDialog()
 	{
		final Dialog dialog = new Dialog(Selection.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop_up);
		GridView gridview=dialog.findViewById(R.id.grid);
		CustomGridAdapter adapter=new CustomGridAdapter(Selection.this,crossapps,crossicons);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
		        @Override
		        /*
		         * Handle click events for the listed apps.
		         */
		        public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
		        {
		        	searchonPlay(packages[position]);
		        }
		});
		gridview.setAdapter(adapter);
		Button exitBtn=dialog.findViewById(R.id.exitBtn);
		exitBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				 // Dismissing first keeps the dialog window from outliving the activity that owns
				 // it.
				 dialog.dismiss();
				 Selection.this.finish();
			}
		});
		Button cancelBtn=dialog.findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				 dialog.dismiss();
			}
		});
		Button rateBtn=dialog.findViewById(R.id.rateme);
		rateBtn.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				searchonPlay(getPackageName());
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
