/*
 * Support-library fragment that pairs with a managed peer: loading the class registers its managed
 * type with an empty native table, and constructing it activates a peer with no arguments.
 */
package solrario;

public class BaseFragment
	extends android.support.v4.app.Fragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.BaseFragment, droid.aiderexpense", BaseFragment.class, __md_methods);
	}


	public BaseFragment ()
	{
		super ();
		// A subclass instance skips this activation, since the peer map keeps an object's first
		// peer and the subclass activates its own managed type.
		if (getClass () == BaseFragment.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.BaseFragment, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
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
