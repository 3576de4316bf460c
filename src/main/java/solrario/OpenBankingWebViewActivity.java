/*
 * AppCompat activity that pairs with a managed peer: loading the class registers its managed type
 * with no natives, its constructor activates a peer with no arguments, and refList keeps what the
 * managed side refers to.
 */
package solrario;

public class OpenBankingWebViewActivity
	extends android.support.v7.app.AppCompatActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.OpenBankingWebViewActivity, droid.aiderexpense", OpenBankingWebViewActivity.class, __md_methods);
	}


	public OpenBankingWebViewActivity ()
	{
		super ();
		if (getClass () == OpenBankingWebViewActivity.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OpenBankingWebViewActivity, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is made on the first add, so clearing before any add leaves refList null.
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
