// Stand-in for the Google Mobile Ads listener, which is not rebuilt here: every event does nothing
// unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdLoaded()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdLeftApplication()
	{
	}
}
