/*
 * Receives the banner's ad callbacks from the ad view. It keeps the given context, and every
 * callback, including the failure handler, ends without showing anything.
 */
package com.vm.hanumanclock;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ToastAdListener extends AdListener 
{
	private Context mContext;
	public ToastAdListener(Context context) {
		this.mContext = context;
	}
	@Override
	public void onAdFailedToLoad(int errorCode) 
	{
		// Listed error codes break out of the switch and any other code returns, so both paths end
		// the method.
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			break;
		default:
			return;
		}
	}
	@Override
	public void onAdLoaded() 
    {
	}
   @Override
	public void onAdOpened() 
	{
	}
    
   @Override
	public void onAdClosed() 
   {  
   }
   @Override
public void onAdLeftApplication() 
   {  
   }
   
}
