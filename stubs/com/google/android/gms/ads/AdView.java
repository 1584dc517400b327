// Stand-in for the Google Mobile Ads banner, which is not rebuilt here: there is no ad network,
// so every load tells the listener that no ad loaded, with the network error code.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public AdListener getAdListener()
	{
		return adListener;
	}

	public void loadAd(AdRequest request)
	{
		if (adListener != null)
		{
			// This stub never loads: it reports a network error at once, on the calling thread,
			// where the library loads asynchronously and may call onAdLoaded.
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}

	public void resume()
	{
	}

	public void pause()
	{
	}

	public void destroy()
	{
	}
}
