/*
 * Lets managed code steer how a WebView loads pages. Loading the class binds two natives, and the
 * constructor taking an Activity gives the managed peer its host. The WebView reports each
 * finished load through onPageFinished, and shouldOverrideUrlLoading lets the managed side decide,
 * URL by URL, whether the WebView navigates itself.
 */
package solrario;

public class OCRScanWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.OCRScanWebViewClient, droid.aiderexpense", OCRScanWebViewClient.class, __md_methods);
	}


	public OCRScanWebViewClient ()
	{
		super ();
		// The exact-class check leaves activation to a subclass's own constructor.
		if (getClass () == OCRScanWebViewClient.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OCRScanWebViewClient, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public OCRScanWebViewClient (android.app.Activity activity)
	{
		super ();
		if (getClass () == OCRScanWebViewClient.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OCRScanWebViewClient, droid.aiderexpense", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	/**
	 * The WebView calls this when a page finishes loading, passing that page's URL.
	 */
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	/**
	 * A true result stops the WebView from loading url itself, while false lets it load normally;
	 * the decision is made entirely by the managed side.
	 */
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);

	private java.util.ArrayList refList;
	/**
	 * Strong references for the managed peer, allocated on first add.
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
