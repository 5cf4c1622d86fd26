/*
 * Starts a native ad load whenever the observed value is Boolean.TRUE. It builds an AdLoader for
 * the service's banner ad unit id, attaches a NativeAdBinder for native ads and a
 * BannerLoadRetryListener as the ad listener, builds the loader and loads a default AdRequest. The
 * listeners are attached before build and load, so both are in place before any result can arrive.
 */
package solbetor;

import kotlin.jvm.internal.Intrinsics;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.os.RemoteException;

import androidx.lifecycle.Observer;

import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class AdLoadObserver implements Observer {
	public final SolbeTorService service;


	public AdLoadObserver(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void onChanged(Object obj) {

		SolbeTorService solbeTorService = service;
		Boolean bool = (Boolean) obj;
		Intrinsics.checkNotNullParameter(solbeTorService, "this$0");
		// areEqual tolerates null, so only a true emission starts a load; false or null leaves the
		// service untouched.
		if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
			// The ad unit id is read on each true emission, so each load uses the value it holds
			// at that moment.
			String str = (String) solbeTorService.bannerAdUnitId.getValue();
			AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(solbeTorService, str);
			NativeAdBinder nativeAdListener = new NativeAdBinder(solbeTorService, solbeTorService);
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoaderBuilder.forNativeAd(nativeAdListener);
			} catch (RemoteException e) {
				Log.w("AdLoadObserver", "Failed to add google native ad listener", e);
			}
			BannerLoadRetryListener adListener = new BannerLoadRetryListener(solbeTorService, solbeTorService);
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoaderBuilder.withAdListener(adListener);
			} catch (RemoteException e) {
				Log.w("AdLoadObserver", "Failed to set AdListener.", e);
			}

			AdLoader adLoader;
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoader = adLoaderBuilder.build();

			} catch (RemoteException e) {
				Log.e("AdLoadObserver", "Failed to build AdLoader.", e);
				adLoader = adLoaderBuilder.build();
			}
			// A plain request with no extra targeting options.
			AdRequest adRequest = new AdRequest.Builder().build();
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoader.loadAd(adRequest);
			} catch (RemoteException e) {
				Log.e("AdLoadObserver", "Failed to load ad.", e);
			}
		}


	}
}
