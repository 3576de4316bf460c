/*
 * Receives strings from JavaScript in a WebView and hands them to managed code. Both annotated
 * methods pass a single string to a native method that is registered as an export when the class
 * loads. The two-argument constructor gives the managed peer the OCRViewActivity and the WebView
 * it works with.
 */
package solrario;

public class OCRScanScriptInterface
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the exported methods with the Mono runtime.
	static {
		__md_methods = 
			"n_processLanguage:(Ljava/lang/String;)V:__export__\n" +
			"n_processContent:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.OCRScanScriptInterface, droid.aiderexpense", OCRScanScriptInterface.class, __md_methods);
	}


	public OCRScanScriptInterface ()
	{
		super ();
		// Only an exact instance activates here, with an empty argument array.
		if (getClass () == OCRScanScriptInterface.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OCRScanScriptInterface, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public OCRScanScriptInterface (OCRViewActivity activity, android.webkit.WebView webView)
	{
		super ();
		if (getClass () == OCRScanScriptInterface.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OCRScanScriptInterface, droid.aiderexpense", "com.findity.mobile.droid.OCRViewActivity, droid.aiderexpense:Android.Webkit.WebView, Mono.Android", this, new java.lang.Object[] { activity, webView });
	}


	/**
	 * Page scripts can call this only because of the annotation; the string arrives exactly as the
	 * script passed it, and may be null.
	 */
	@android.webkit.JavascriptInterface

	public void processLanguage (java.lang.String language)
	{
		n_processLanguage (language);
	}

	private native void n_processLanguage (java.lang.String language);


	/**
	 * The call runs on the WebView's bridge thread, and content is forwarded unchanged.
	 */
	@android.webkit.JavascriptInterface

	public void processContent (java.lang.String content)
	{
		n_processContent (content);
	}

	private native void n_processContent (java.lang.String content);

	private java.util.ArrayList refList;
	/**
	 * Lazily created list of strong references kept for the managed peer.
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
