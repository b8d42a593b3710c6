/*
 * Static helpers an Activity calls for screen-level chores: fetching and auto-showing an
 * interstitial ad, checking connectivity, confirm-exit and about dialogs, opening a link, and
 * testing whether a package is installed. The two ad methods share the static interstitial field,
 * and InterstitialGoster's load callback calls displayInterstitial. Ad and connectivity errors are
 * swallowed.
 */
package sssssss.emir.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {
	/**
	 * Each InterstitialGoster call replaces this, so a load callback from an earlier call shows
	 * whichever ad the field holds by then.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Creates and requests a fresh ad for the given Activity; nothing appears now, only once
	 * onAdLoaded fires and calls displayInterstitial.
	 */
	public static void InterstitialGoster(final Activity ac) {
		try {
			interstitial = new InterstitialAd(ac);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					Utils.displayInterstitial();
				}
			});


		} catch (Exception e) {
		}
	}
	/**
	 * If interstitial was never set, the NullPointerException from show() is caught and the call
	 * does nothing.
	 */
	public static void displayInterstitial() {
		try {
			interstitial.show();
		} catch (Exception e) {
		}
	}
	/**
	 * Returns true only when an active network exists and reports both available and connected;
	 * otherwise it shows a dialog whose one button finishes the Activity and returns false without
	 * waiting for the user.
	 */
	public static Boolean InternetKontrol(final Activity ac) {
		Boolean durum = false;
		ConnectivityManager ConMgr = (ConnectivityManager) ac
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			if (ConMgr.getActiveNetworkInfo() != null
					&& ConMgr.getActiveNetworkInfo().isAvailable()
					&& ConMgr.getActiveNetworkInfo().isConnected()) {
				durum = true;
			} else {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ac);
				// set title
				alertDialogBuilder.setTitle(R.string.baglanti_hatasi);
				// set dialog message
				alertDialogBuilder
						.setMessage(R.string.internet_kontrol)
						.setPositiveButton(R.string.exit,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										ac.finish();
									}
								});
				// show it
				alertDialogBuilder.show();
			}
		} catch (Exception e) {
		}
		return durum;
	}
	/**
	 * Confirm-exit dialog: the first button only dismisses it, the second finishes the Activity.
	 */
	public static void AlertCikis(final Activity ac) {
		// Getting Dialog Message from String.xml
		String Mesaj = ac.getResources().getString(R.string.emin_misin);
		String hayir= ac.getResources().getString(R.string.hayir);
		String evet= ac.getResources().getString(R.string.evet);
		AlertDialog alert_back = new AlertDialog.Builder(ac).create();
		alert_back.setTitle(R.string.uygulama_kapatilacak);
		alert_back.setMessage(Mesaj);
		alert_back.setButton(hayir, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alert_back.setButton2(evet, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Handler h = new Handler();
				Runnable r = new Runnable() {
					public void run() {

					}
				};
				h.postDelayed(r, 1000);
				ac.finish();
			}
		});
		alert_back.show();
	}
	/**
	 * About dialog that back and outside touches cannot close; both buttons still dismiss it, and
	 * the first also opens the developer's store page through UrlyeGit.
	 */
	public static void AlertHakkinda(final Activity ac) {
		// Getting Dialog Message from String.xml
		String Baslik = ac.getResources().getString(R.string.uygulama_hakkinda);

		String Mesaj= ac.getResources().getString(R.string.uygulama_icerik);
		String dil = ac.getResources().getString(R.string.dil);
		// When the dil resource equals "turkce", the resource message is replaced by this fixed
		// English text.
		if (dil.equals("turkce")) {
			Mesaj="Thank you for downloading this application.\n" +
					"\n" +
					"If you can press the star rating if you like the application in the main menu.\n" +
					"\n" +
					"Be sure to check our other apps ";
		}
		
		String digerler= ac.getResources().getString(R.string.diger_uygulamalar);
		String kapat= ac.getResources().getString(R.string.kapat);
		AlertDialog alert_back = new AlertDialog.Builder(ac).create();
		alert_back.setTitle(Baslik);
		alert_back.setMessage(Mesaj);
		alert_back.setIcon(R.drawable.ic_launcher);
		alert_back.setCancelable(false);
		alert_back.setButton(digerler, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				UrlyeGit(ac, "https://play.google.com/store/apps/developer?id=Sample+Developer");
			}
		});

		alert_back.setButton2(kapat, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alert_back.show();
	}
	/**
	 * startActivity is not guarded here, so if no app can open the link its exception reaches the
	 * caller.
	 */
	public static void UrlyeGit(Activity ac,String Link) {
		Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse(Link));
		ac.startActivity(site);
	}
	/**
	 * True when PackageManager finds application info for packageName, false on
	 * NameNotFoundException; other exceptions propagate.
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		boolean durum= false;
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			durum= true;
		} catch (PackageManager.NameNotFoundException e) {
			durum= false;
		}
		return durum;
	}
	
}
