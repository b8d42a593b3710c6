/*
 * Checks each helper from both the app's Utils and sssssss.emir.com.Utils by running the same job
 * on each, against a fresh Robolectric Activity. Dialogs, started intents and the ad SDK's log
 * output are the only things observed. The helpers below idle the main looper before reading
 * results, because shown dialogs, button actions and ad callbacks are all posted there. The static
 * interstitial fields of both Utils classes are shared across tests, so a test that depends on
 * them sets them first.
 */
package cov.socialnetmedia.valeuwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Runs each job through both packages' Utils, as an app's Activity calls them. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	/**
	 * setup() drives the activity through create, start and resume so a dialog can attach to it;
	 * each pass builds a new one so one pass's finished activity never leaks into the next.
	 */
	private static Activity activity() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static AlertDialog shownDialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idling after the click lets the button's posted work (dismiss, finish, startActivity) happen
	 * before the caller asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void interstitialGosterShowsTheAdOnceLoadedAndEachCallReplacesIt() {
		List<Consumer<Activity>> gosters = List.of(Utils::InterstitialGoster,
				sssssss.emir.com.Utils::InterstitialGoster);
		List<Supplier<InterstitialAd>> fields = List.of(() -> Utils.interstitial,
				() -> sssssss.emir.com.Utils.interstitial);
		// Index i picks the goster and the field of the same Utils class, so both lists must keep
		// the same order.
		for (int i = 0; i < 2; i++) {
			Activity ac = activity();
			ShadowLog.clear();
			gosters.get(i).accept(ac);
			// Captured before idling, so this is the ad created by this call whose load callback
			// is still pending.
			InterstitialAd first = fields.get(i).get();
			// Running the posted onAdLoaded is what triggers show(), whose log line carries the ad
			// unit id; exactly one such line means one show per call.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream()
					.filter(l -> l.msg.contains("ca-app-pub-0000000000000000/0000000000")).count());
			// A second call must build a new InterstitialAd rather than reuse the loaded one.
			gosters.get(i).accept(ac);
			assertNotSame(first, fields.get(i).get());
		}
	}

	@Test
	public void displayInterstitialWithNoAdDoesNothing() {
		// With both fields null, the calls must neither throw nor show, so no log line with that
		// tag appears.
		Utils.interstitial = null;
		sssssss.emir.com.Utils.interstitial = null;
		ShadowLog.clear();
		Utils.displayInterstitial();
		sssssss.emir.com.Utils.displayInterstitial();
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

	@Test
	public void internetKontrolWarnsAndExitsWithNoNetwork() {
		// The application's one ConnectivityManager serves every activity.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = cm.getActiveNetworkInfo();
		for (Function<Activity, Boolean> kontrol : List.<Function<Activity, Boolean>>of(
				Utils::InternetKontrol, sssssss.emir.com.Utils::InternetKontrol)) {
			// Clears earlier dialogs so shownDialog() returns null unless this pass showed one.
			ShadowAlertDialog.reset();
			shadowOf(cm).setActiveNetworkInfo(connected);
			Activity ac = activity();
			assertTrue(kontrol.apply(ac));
			assertEquals(null, shownDialog());

			shadowOf(cm).setActiveNetworkInfo(null);
			assertFalse(kontrol.apply(ac));
			AlertDialog dialog = shownDialog();
			assertEquals(ac.getString(R.string.baglanti_hatasi), shadowOf(dialog).getTitle().toString());
			assertEquals(ac.getString(R.string.internet_kontrol), shadowOf(dialog).getMessage().toString());
			// The warning's positive button is the one that ends the activity.
			click(dialog, AlertDialog.BUTTON_POSITIVE);
			assertTrue(ac.isFinishing());
		}
	}

	@Test
	public void alertCikisHayirStaysAndEvetFinishes() {
		for (Consumer<Activity> cikis : List.<Consumer<Activity>>of(Utils::AlertCikis,
				sssssss.emir.com.Utils::AlertCikis)) {
			Activity ac = activity();
			cikis.accept(ac);
			AlertDialog dialog = shownDialog();
			assertEquals(ac.getString(R.string.uygulama_kapatilacak), shadowOf(dialog).getTitle().toString());
			assertEquals(ac.getString(R.string.emin_misin), shadowOf(dialog).getMessage().toString());
			// In this dialog the positive button is labelled hayir and only closes it; evet sits
			// on the negative button and finishes the activity.
			assertEquals(ac.getString(R.string.hayir), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			click(dialog, AlertDialog.BUTTON_POSITIVE);
			assertFalse(dialog.isShowing());
			assertFalse(ac.isFinishing());

			cikis.accept(ac);
			dialog = shownDialog();
			assertEquals(ac.getString(R.string.evet), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			click(dialog, AlertDialog.BUTTON_NEGATIVE);
			assertTrue(ac.isFinishing());
		}
	}

	@Test
	public void alertHakkindaShowsTheAboutTextAndOpensTheDeveloperPage() {
		for (Consumer<Activity> hakkinda : List.<Consumer<Activity>>of(Utils::AlertHakkinda,
				sssssss.emir.com.Utils::AlertHakkinda)) {
			Activity ac = activity();
			hakkinda.accept(ac);
			AlertDialog dialog = shownDialog();
			assertEquals(ac.getString(R.string.uygulama_hakkinda), shadowOf(dialog).getTitle().toString());
			// Only the opening sentence is checked, so the rest of the about text can change
			// freely.
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Thank you for downloading this application."));
			ImageView icon = dialog.findViewById(android.R.id.icon);
			assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Not cancelable, so back or outside taps cannot close it; only its buttons do.
			assertFalse(shadowOf(dialog).isCancelable());

			assertEquals(ac.getString(R.string.diger_uygulamalar), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			click(dialog, AlertDialog.BUTTON_POSITIVE);
			// Returns the intent the button passed to startActivity, or null if none was started.
			Intent started = shadowOf(ac).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", started.getDataString());

			hakkinda.accept(ac);
			dialog = shownDialog();
			assertEquals(ac.getString(R.string.kapat), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			click(dialog, AlertDialog.BUTTON_NEGATIVE);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void urlyeGitOpensTheLink() {
		for (BiConsumer<Activity, String> git : List.<BiConsumer<Activity, String>>of(Utils::UrlyeGit,
				sssssss.emir.com.Utils::UrlyeGit)) {
			Activity ac = activity();
			git.accept(ac, "https://example.com/sayfa");
			Intent started = shadowOf(ac).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("https://example.com/sayfa", started.getDataString());
		}
	}

	@Test
	public void isAppInstalledTellsInstalledFromMissing() {
		for (BiFunction<Context, String, Boolean> installed : List.<BiFunction<Context, String, Boolean>>of(
				Utils::isAppInstalled, sssssss.emir.com.Utils::isAppInstalled)) {
			Activity ac = activity();
			// The test's own package is always installed, so it gives true; an unknown name gives
			// false.
			assertTrue(installed.apply(ac, ac.getPackageName()));
			assertFalse(installed.apply(ac, "no.such.app"));
		}
	}
}
