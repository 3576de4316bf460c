/*
 * Lets managed code control navigation in a WebView owned by an OpenBankingWebViewActivity.
 * Loading the class binds two natives, and the constructor taking that activity passes it to the
 * managed peer. shouldOverrideUrlLoading lets the managed side intercept each URL before it loads,
 * and onPageFinished reports completed loads. Both forward their arguments without change.
 */
package solrario;

public class OpenBankingActivityWebViewClient
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.OpenBankingActivityWebViewClient, droid.aiderexpense", OpenBankingActivityWebViewClient.class, __md_methods);
	}


	public OpenBankingActivityWebViewClient ()
	{
		super ();
		// With no activity supplied, the managed peer starts without its host.
		if (getClass () == OpenBankingActivityWebViewClient.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OpenBankingActivityWebViewClient, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public OpenBankingActivityWebViewClient (OpenBankingWebViewActivity activity)
	{
		super ();
		// The argument is typed to OpenBankingWebViewActivity, so the managed constructor taking
		// that type is selected through its managed type name.
		if (getClass () == OpenBankingActivityWebViewClient.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OpenBankingActivityWebViewClient, droid.aiderexpense", "com.findity.mobile.droid.OpenBankingWebViewActivity, droid.aiderexpense", this, new java.lang.Object[] { activity });
	}


	/**
	 * A true result keeps the WebView from loading url so the managed side can handle it; false
	 * lets it load normally.
	 */
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);


	/**
	 * The WebView calls this after a page finishes loading, passing the loaded page's URL.
	 */
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);

	private java.util.ArrayList refList;
	/**
	 * Strong references for the managed peer, allocated on first add and kept until cleared.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the entries if the list exists; otherwise it does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
