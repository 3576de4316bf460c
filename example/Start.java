// Starts the app under Robolectric, with stubs/ standing in for the Mono runtime, and does the host's
// part: it opens the two screens of the manifest, joins each peer to them as the managed side would,
// gives the managed results that they need, drives each once and prints what reached the managed side,
// one line a call. An example, not a test: run it with `mvn -q test -Dtest=Start` (see README.md).
package solrario;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import mono.android.Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

/**
 * The Robolectric runner simulates the framework and loads the NativeBinder plug-in, so each n_
 * native of a peer class lands in Runtime.call and is kept in Runtime.calls.
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start () throws Exception
	{
		// setupActivity creates, starts and resumes the activity, so its create and resume natives
		// are the first calls kept for it.
		OCRViewActivity ocr = Robolectric.setupActivity (OCRViewActivity.class);
		LinearLayout content = new LinearLayout (ocr);
		content.setOrientation (LinearLayout.VERTICAL);
		WebView ocrPage = new WebView (ocr);
		ViewPager feed = new ViewPager (ocr);
		// The state pager adapter adds each page fragment into its container by view id, so the
		// pager needs a real id before pages are made.
		feed.setId (View.generateViewId ());
		ListView offerList = new ListView (ocr);
		for (View part : new View[] { ocrPage, feed, offerList })
			content.addView (part, new LinearLayout.LayoutParams (480, 300));
		ocr.setContentView (content);
		ocrPage.setWebViewClient (new OCRScanWebViewClient (ocr));
		ocrPage.addJavascriptInterface (new OCRScanScriptInterface (ocr, ocrPage), "ocr");
		// Makes the next loadUrl report a finished load to the client; the main-looper idle
		// further down runs those callbacks before the calls are printed.
		shadowOf (ocrPage).performSuccessfulPageLoadClientCallbacks ();
		ocrPage.loadUrl ("https://ocr.example/scan");
		// Asks the client as the WebView would on navigation; unless a handler was given for its
		// managed type, the answer is the base WebViewClient value.
		shadowOf (ocrPage).getWebViewClient ().shouldOverrideUrlLoading (ocrPage, "https://ocr.example/result");
		OCRScanScriptInterface ocrBridge = (OCRScanScriptInterface) shadowOf (ocrPage).getJavascriptInterface ("ocr");
		ocrBridge.processLanguage ("en");
		ocrBridge.processContent ("Total 12.50");

		// Constructing the adapter activates its managed peer, which handle needs. A handler's key
		// is that peer's managed type plus the handler name, so these handlers serve every object
		// of that type, not just this one.
		NewsFeedAdapter news = new NewsFeedAdapter (ocr.getSupportFragmentManager ());
		OfferListAdapter offers = new OfferListAdapter ();
		List<String> titles = List.of ("News", "Offers");
		List<String> rows = List.of ("Fuel 5%", "Hotel 10%", "Train 15%");
		Runtime.handle (news, "GetGetCountHandler", args -> titles.size ());
		Runtime.handle (news, "GetGetItem_IHandler", args -> new NotificationsFragment ());
		Runtime.handle (news, "GetGetPageTitle_IHandler", args -> titles.get ((Integer) args [0]));
		Runtime.handle (offers, "GetGetCountHandler", args -> rows.size ());
		Runtime.handle (offers, "GetGetItem_IHandler", args -> rows.get ((Integer) args [0]));
		// Casting through Integer gives a Long, matching the long that getItemId returns.
		Runtime.handle (offers, "GetGetItemId_IHandler", args -> (long) (Integer) args [0]);
		// getView gets position, convertView and parent; each row is a new TextView built from the
		// parent's context.
		Runtime.handle (offers, "GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler", args -> {
			TextView row = new TextView (((View) args [2]).getContext ());
			row.setText (rows.get ((Integer) args [0]));
			return row;
		});

		feed.setAdapter (news);
		offerList.setAdapter (offers);
		// Exact specs of 480 by 900 fit the three 300-high children. Measuring and laying out is
		// what makes the list ask for its rows and the pager for its pages.
		content.measure (View.MeasureSpec.makeMeasureSpec (480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec (900, View.MeasureSpec.EXACTLY));
		content.layout (0, 0, 480, 900);
		NotificationsFragment notifications = new NotificationsFragment ();
		// commitNow runs the transaction at once, so the fragment is created and resumed before
		// its bridge is used.
		ocr.getSupportFragmentManager ().beginTransaction ().add (android.R.id.content, notifications).commitNow ();
		WebView notificationsPage = new WebView (ocr);
		notificationsPage.addJavascriptInterface (new NotificationsJSInterface (notificationsPage, notifications), "notifications");
		NotificationsJSInterface notificationsBridge = (NotificationsJSInterface) shadowOf (notificationsPage).getJavascriptInterface ("notifications");
		notificationsBridge.ajaxStart ("GET", "/todos", "start");
		notificationsBridge.ajaxComplete ("GET", "/todos", "200");
		notificationsBridge.todoHandled ();
		notificationsBridge.closeDialog ();

		ConnectivityManager connectivity = (ConnectivityManager) ocr.getSystemService (Context.CONNECTIVITY_SERVICE);
		connectivity.registerDefaultNetworkCallback (new NetworkBroadcastReciever (ocr, content));
		Network network = ShadowNetwork.newInstance (1);
		// Robolectric keeps each registered callback; delivering available and then lost to each
		// one brings network 1 up and down as the system would.
		for (ConnectivityManager.NetworkCallback callback : shadowOf (connectivity).getNetworkCallbacks ()) {
			callback.onAvailable (network);
			callback.onLost (network);
		}

		OpenBankingWebViewActivity bank = Robolectric.setupActivity (OpenBankingWebViewActivity.class);
		WebView bankPage = new WebView (bank);
		bank.setContentView (bankPage);
		bankPage.setWebViewClient (new OpenBankingActivityWebViewClient (bank));
		shadowOf (bankPage).performSuccessfulPageLoadClientCallbacks ();
		bankPage.loadUrl ("https://bank.example/consent");
		shadowOf (bankPage).getWebViewClient ().shouldOverrideUrlLoading (bankPage, "https://bank.example/callback");
		shadowOf (Looper.getMainLooper ()).idle ();
		content.setOnClickListener (ocr);
		// The activity is the click listener, so performClick reaches its click native; the back
		// press then reaches its back-press native.
		content.performClick ();
		ocr.onBackPressed ();

		// Each line gives the peer's simple class name, the native's Java name, its handler name
		// and the arguments, in the order the calls arrived.
		for (Runtime.Call call : Runtime.calls)
			System.out.println (call.self ().getClass ().getSimpleName () + "." + call.entry () [0] + " " + call.entry () [2] + " " + Arrays.toString (call.args ()));
	}
}
