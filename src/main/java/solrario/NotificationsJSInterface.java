/*
 * Lets JavaScript running in a WebView call into managed code under the Mono runtime. Once an
 * instance is added to the WebView as a JavaScript interface, page scripts can see its four
 * annotated methods. Each one forwards its arguments to a native method that was registered as an
 * export when the class loaded. The two-argument constructor hands the WebView and the owning
 * NotificationsFragment to the managed peer, so the handlers can act on both.
 */
package solrario;

public class NotificationsJSInterface
	implements
		mono.android.IGCUserPeer
{
	/**
	 * These entries bind the natives to managed methods exported to Java, not to overrides of a
	 * base class.
	 */
	public static final String __md_methods;
	// Registers the exported methods with the Mono runtime.
	static {
		__md_methods = 
			"n_ajaxStart:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"n_ajaxComplete:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V:__export__\n" +
			"n_todoHandled:()V:__export__\n" +
			"n_closeDialog:()V:__export__\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.NotificationsJSInterface, droid.aiderexpense", NotificationsJSInterface.class, __md_methods);
	}


	public NotificationsJSInterface ()
	{
		super ();
		if (getClass () == NotificationsJSInterface.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NotificationsJSInterface, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public NotificationsJSInterface (android.webkit.WebView webView, NotificationsFragment fragment)
	{
		super ();
		// Passes the WebView and fragment with their managed type names so the managed constructor
		// taking both is selected; subclasses skip this activation.
		if (getClass () == NotificationsJSInterface.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NotificationsJSInterface, droid.aiderexpense", "Android.Webkit.WebView, Mono.Android:com.findity.mobile.droid.NotificationsFragment, droid.aiderexpense", this, new java.lang.Object[] { webView, fragment });
	}


	/**
	 * Without this annotation, WebViews on API 17 and later hide the method from page scripts.
	 */
	@android.webkit.JavascriptInterface

	public void ajaxStart (java.lang.String first, java.lang.String second, java.lang.String third)
	{
		n_ajaxStart (first, second, third);
	}

	private native void n_ajaxStart (java.lang.String first, java.lang.String second, java.lang.String third);


	/**
	 * JavaScript interface calls arrive on the WebView's bridge thread rather than the UI thread,
	 * so the managed handler must move any UI work to the main thread.
	 */
	@android.webkit.JavascriptInterface

	public void ajaxComplete (java.lang.String first, java.lang.String second, java.lang.String third)
	{
		n_ajaxComplete (first, second, third);
	}

	private native void n_ajaxComplete (java.lang.String first, java.lang.String second, java.lang.String third);


	/**
	 * Takes no arguments, so the script signals only that the event happened.
	 */
	@android.webkit.JavascriptInterface

	public void todoHandled ()
	{
		n_todoHandled ();
	}

	private native void n_todoHandled ();


	@android.webkit.JavascriptInterface

	public void closeDialog ()
	{
		n_closeDialog ();
	}

	private native void n_closeDialog ();

	private java.util.ArrayList refList;
	/**
	 * Keeps Java objects alive for the managed peer; created on first add.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
