/*
 * Forwards a fragment's lifecycle and result callbacks to a managed peer under the Mono runtime.
 * On class load six native methods are bound to managed handlers. The no-argument constructor
 * activates the managed instance, and the system also uses it when it recreates the fragment.
 * Creation, view building, visibility changes, resume, state saving and activity results then pass
 * straight through. No override calls the superclass from Java, so any such call must come from
 * the managed side.
 */
package solrario;

public class NotificationsFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"n_onHiddenChanged:(Z)V:GetOnHiddenChanged_ZHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.NotificationsFragment, droid.aiderexpense", NotificationsFragment.class, __md_methods);
	}


	public NotificationsFragment ()
	{
		super ();
		// The exact-class check keeps subclasses from activating this managed type; each subclass
		// activates its own.
		if (getClass () == NotificationsFragment.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NotificationsFragment, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	/**
	 * The returned view is whatever the managed side builds; the Java layer neither inflates nor
	 * alters it.
	 */
	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);


	/**
	 * hidden is true when the fragment has just been hidden and false when it is shown again.
	 */
	public void onHiddenChanged (boolean hidden)
	{
		n_onHiddenChanged (hidden);
	}

	private native void n_onHiddenChanged (boolean hidden);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	/**
	 * Whatever the managed side writes into outState comes back as savedInstanceState to onCreate
	 * and onCreateView after recreation.
	 */
	public void onSaveInstanceState (android.os.Bundle outState)
	{
		n_onSaveInstanceState (outState);
	}

	private native void n_onSaveInstanceState (android.os.Bundle outState);


	/**
	 * All three values are forwarded unchanged; data may be null when the launched activity
	 * returned no intent.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	private java.util.ArrayList refList;
	/**
	 * Strong references held for the managed peer; allocated lazily on the first add, with
	 * duplicates kept.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list if one exists; before any add there is nothing to clear.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
