/*
 * Abstract state pager adapter that pairs with a managed peer: loading the class registers its
 * managed type with no natives, and its constructor hands the fragment manager both to the pager
 * base and, as the one managed argument, to the peer.
 */
package solrario;

public abstract class PageAdapter
	extends android.support.v4.app.FragmentStatePagerAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.PageAdapter, droid.aiderexpense", PageAdapter.class, __md_methods);
	}


	public PageAdapter (android.support.v4.app.FragmentManager fragmentManager)
	{
		super (fragmentManager);
		// Activate throws unless the managed signature names as many parameter types as there are
		// values, here one each.
		if (getClass () == PageAdapter.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.PageAdapter, droid.aiderexpense", "Android.Support.V4.App.FragmentManager, Xamarin.Android.Support.Fragment", this, new java.lang.Object[] { fragmentManager });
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
