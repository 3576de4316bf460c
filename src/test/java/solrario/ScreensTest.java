/*
 * Opens the OCR and open-banking screens and checks what reaches their managed peers: lifecycle,
 * menu, result, click and back callbacks, plus the page bridge and the web clients. Handlers give
 * the managed answers, and assertLoadsThroughTheManagedClient serves both web clients.
 */
package solrario;

import static mono.android.Runtime.handle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solrario.PagesTest.exposed;
import static solrario.PeerTest.reached;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void theOcrScreenOpensAndHandsItsMenuBackResultsAndClicksToTheManagedSide ()
	{
		// The activity is built but not set up, so the menu handlers are in place before create
		// builds the options menu; its constructor has already activated the peer that handle
		// needs.
		ActivityController<OCRViewActivity> controller = Robolectric.buildActivity (OCRViewActivity.class);
		OCRViewActivity activity = controller.get ();
		// Adds item 4, Scan, and answers true once it is added.
		handle (activity, "GetOnCreateOptionsMenu_Landroid_view_Menu_Handler", args -> ((Menu) args [0]).add (Menu.NONE, 4, Menu.NONE, "Scan") != null);
		handle (activity, "GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler", args -> true);
		controller.setup ();
		// Goes to onOptionsItemSelected, whose handler answers true.
		assertTrue (shadowOf (activity).clickMenuItem (4));
		Intent request = new Intent ("scan");
		Intent data = new Intent ("scanned");
		activity.startActivityForResult (request, 9);
		// RESULT_OK is -1, as the kept arguments show.
		shadowOf (activity).receiveResult (request, Activity.RESULT_OK, data);
		View button = new View (activity);
		button.setOnClickListener (activity);
		button.performClick ();
		controller.pause ();
		// Runtime.call runs the base onBackPressed before any handler, so the activity really
		// finishes.
		activity.onBackPressed ();
		assertTrue (activity.isFinishing ());
		List<String> reached = reached (activity);
		// Create gets a null saved state and comes before resume.
		assertEquals (List.of ("n_onCreate [null]", "n_onResume []"), reached.subList (0, 2));
		assertTrue (reached.toString (), reached.stream ().anyMatch (s -> s.startsWith ("n_onCreateOptionsMenu [")));
		assertEquals (List.of ("n_onActivityResult [9, -1, " + data + "]", "n_onClick [" + button + "]", "n_onPause []", "n_onBackPressed []"),
			reached.subList (reached.size () - 4, reached.size ()));
		// The menu selection comes just before the result, fifth from the end.
		assertTrue (reached.toString (), reached.get (reached.size () - 5).startsWith ("n_onOptionsItemSelected ["));
	}

	@Test
	public void theOcrPageBridgeAndClientReachTheManagedSide () throws Exception
	{
		OCRViewActivity activity = Robolectric.setupActivity (OCRViewActivity.class);
		WebView webView = new WebView (activity);
		activity.setContentView (webView);
		webView.addJavascriptInterface (new OCRScanScriptInterface (activity, webView), "ocr");
		Object bridge = shadowOf (webView).getJavascriptInterface ("ocr");
		// Only the two annotated methods are exposed to the page.
		assertEquals (Set.of ("processContent", "processLanguage"), exposed (bridge));
		bridge.getClass ().getMethod ("processLanguage", String.class).invoke (bridge, "sv");
		bridge.getClass ().getMethod ("processContent", String.class).invoke (bridge, "Total 42.00");
		assertEquals (List.of ("n_processLanguage [sv]", "n_processContent [Total 42.00]"), reached (bridge));

		OCRScanWebViewClient client = new OCRScanWebViewClient (activity);
		handle (client, "GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler", args -> args [1].equals ("app://done"));
		assertLoadsThroughTheManagedClient (webView, client);
	}

	@Test
	public void theOpenBankingScreenOpensAndItsClientReachesTheManagedSide ()
	{
		OpenBankingWebViewActivity activity = Robolectric.setupActivity (OpenBankingWebViewActivity.class);
		WebView webView = new WebView (activity);
		activity.setContentView (webView);
		OpenBankingActivityWebViewClient client = new OpenBankingActivityWebViewClient (activity);
		// Handlers are keyed by managed type, so this one serves the open-banking client's type.
		handle (client, "GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler", args -> args [1].equals ("app://done"));
		assertLoadsThroughTheManagedClient (webView, client);
	}

	/** The WebView asks client about two URLs, the managed side keeps one, and the page finishes. */
	static void assertLoadsThroughTheManagedClient (WebView webView, android.webkit.WebViewClient client)
	{
		webView.setWebViewClient (client);
		// The handler's true answer replaces the base false.
		assertTrue (shadowOf (webView).getWebViewClient ().shouldOverrideUrlLoading (webView, "app://done"));
		assertEquals (false, shadowOf (webView).getWebViewClient ().shouldOverrideUrlLoading (webView, "https://bank.example/login"));
		// Makes the next loadUrl report a finished load; the idle below runs that callback, so
		// onPageFinished is kept.
		shadowOf (webView).performSuccessfulPageLoadClientCallbacks ();
		webView.loadUrl ("https://bank.example/login");
		shadowOf (Looper.getMainLooper ()).idle ();
		// Three calls in order: both URL questions, then the finished load of the page.
		assertEquals (List.of ("n_shouldOverrideUrlLoading [" + webView + ", app://done]", "n_shouldOverrideUrlLoading [" + webView + ", https://bank.example/login]",
			"n_onPageFinished [" + webView + ", https://bank.example/login]"), reached (client));
	}
}
