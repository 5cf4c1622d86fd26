package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

import android.os.RemoteException;

import androidx.lifecycle.z_2;

import app.util.bm;
import app.util.bn;
import app.util.dn;
import app.util.jm;
import app.util.kp;
import app.util.lp;
import app.util.o20;
import app.util.un;
import app.util.up;
import app.util.vp;
import app.util.zm;
import app.util.zz;

import p4.g1_2;

public final class AdLoadObserver implements z_2 {
	public final SolbeTorService service;


	public AdLoadObserver(SolbeTorService solbeTorService) {
		service = solbeTorService;
	}

	@Override
	public final void d(Object obj) {

		SolbeTorService solbeTorService = service;
		Boolean bool = (Boolean) obj;
		x7.i_2.d(solbeTorService, "this$0");
		// Only Boolean TRUE loads an ad. Both false and null do nothing.
		if (x7.i_2.a(bool, Boolean.TRUE)) {
			String str = (String) solbeTorService.bannerAdUnitId.getValue();
			bn adServiceProvider = dn.f.b;
			zz adOptions = new zz();
			un adLoaderImpl = (un) new zm(adServiceProvider, solbeTorService, str, adOptions)
					.d(solbeTorService, false);
			// The service is passed twice, both as context and as the callback target.
			NativeAdBinder nativeAdListener = new NativeAdBinder(solbeTorService, solbeTorService);
			// Each step has its own try, so a failure is logged and the later steps still run.
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoaderImpl.T1(new o20(nativeAdListener));
			} catch (RemoteException e) {
				g1_2.k("Failed to add google native ad listener", e);
			}
			BannerLoadRetryListener adListener = new BannerLoadRetryListener(solbeTorService, solbeTorService);
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoaderImpl.X1(new bm(adListener));
			} catch (RemoteException e) {
				g1_2.k("Failed to set AdListener.", e);
			}

			j4.d_2 adLoader;
			try {
				if (false) {
					throw (RemoteException) null;
				}
				adLoader = new j4.d_2(solbeTorService,
						adLoaderImpl.a(),
						jm.a);

			} catch (RemoteException e) {
				// On failure, a loader built on an empty vp is used, so adLoader is always set
				// before the request.
				g1_2.h("Failed to build AdLoader.", e);
				vp emptyAdLoader = new vp();
				adLoader = new j4.d_2(solbeTorService,
						new up(emptyAdLoader),
						jm.a);
			}
			kp builder = new kp();
			builder.d.add("YOUR_TEST_DEVICE_ID");
			lp adRequest = new lp(builder);
			try {
				if (false) {
					throw (RemoteException) null;
				}
				// A failed request is only logged here. This method does not try again.
				adLoader.c.t0(adLoader.a.a(adLoader.b, adRequest));
			} catch (RemoteException e) {
				g1_2.h("Failed to load ad.", e);
			}
		}


	}
}
