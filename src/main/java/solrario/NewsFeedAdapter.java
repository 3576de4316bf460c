/*
 * Exposes a fragment-backed page adapter to Android while all paging logic lives in a managed
 * peer. Loading the class ties six native methods to managed handlers, and the constructor hands
 * the FragmentManager to the managed side. Every override returns exactly what its native call
 * returns: page count, fragment lookup, page titles, item instantiation, and state save and
 * restore.
 */
package solrario;

public class NewsFeedAdapter
	extends PageAdapter
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each newline-separated entry maps one native method to its JNI signature and to the managed
	 * handler that provides its body.
	 */
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_instantiateItem:(Landroid/view/ViewGroup;I)Ljava/lang/Object;:GetInstantiateItem_Landroid_view_ViewGroup_IHandler\n" +
			"n_saveState:()Landroid/os/Parcelable;:GetSaveStateHandler\n" +
			"n_restoreState:(Landroid/os/Parcelable;Ljava/lang/ClassLoader;)V:GetRestoreState_Landroid_os_Parcelable_Ljava_lang_ClassLoader_Handler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Landroid/support/v4/app/Fragment;:GetGetItem_IHandler\n" +
			"n_getPageTitle:(I)Ljava/lang/CharSequence;:GetGetPageTitle_IHandler\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.NewsFeedAdapter, droid.aiderexpense", NewsFeedAdapter.class, __md_methods);
	}


	public NewsFeedAdapter (android.support.v4.app.FragmentManager fragmentManager)
	{
		super (fragmentManager);
		// Only an exact NewsFeedAdapter activates here, since subclasses activate their own
		// managed type. The FragmentManager travels with its managed type name so that the
		// matching managed constructor is chosen.
		if (getClass () == NewsFeedAdapter.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NewsFeedAdapter, droid.aiderexpense", "Android.Support.V4.App.FragmentManager, Xamarin.Android.Support.Fragment", this, new java.lang.Object[] { fragmentManager });
	}


	/**
	 * The Java layer adds no bounds check on position, so any range checking must happen in the
	 * managed handler.
	 */
	public java.lang.Object instantiateItem (android.view.ViewGroup container, int position)
	{
		return n_instantiateItem (container, position);
	}

	private native java.lang.Object n_instantiateItem (android.view.ViewGroup container, int position);


	/**
	 * The Parcelable is built entirely on the managed side; restoreState below forwards whatever
	 * state and class loader it is given back to the same peer.
	 */
	public android.os.Parcelable saveState ()
	{
		return n_saveState ();
	}

	private native android.os.Parcelable n_saveState ();


	public void restoreState (android.os.Parcelable state, java.lang.ClassLoader loader)
	{
		n_restoreState (state, loader);
	}

	private native void n_restoreState (android.os.Parcelable state, java.lang.ClassLoader loader);


	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	public android.support.v4.app.Fragment getItem (int position)
	{
		return n_getItem (position);
	}

	private native android.support.v4.app.Fragment n_getItem (int position);


	public java.lang.CharSequence getPageTitle (int position)
	{
		return n_getPageTitle (position);
	}

	private native java.lang.CharSequence n_getPageTitle (int position);

	private java.util.ArrayList refList;
	/**
	 * Keeps Java objects reachable for the managed peer; the list is allocated on first use and
	 * duplicates are kept.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the entries but not the list itself, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
