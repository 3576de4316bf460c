/*
 * Feeds a list widget from a managed peer. The four BaseAdapter methods for count, item, item id
 * and row view each return the result of a native method bound when the class loads. Only a
 * no-argument constructor is declared here.
 */
package solrario;

public class OfferListAdapter
	extends android.widget.BaseAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_getItemId:(I)J:GetGetItemId_IHandler\n" +
			"n_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n" +
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\n" +
			"";
		mono.android.Runtime.register ("com.findity.mobile.droid.OfferListAdapter, droid.aiderexpense", OfferListAdapter.class, __md_methods);
	}


	public OfferListAdapter ()
	{
		super ();
		// Activation happens only for an exact OfferListAdapter instance.
		if (getClass () == OfferListAdapter.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.OfferListAdapter, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	/**
	 * The id comes straight from the managed side, so stable or unique ids depend on the managed
	 * handler.
	 */
	public long getItemId (int position)
	{
		return n_getItemId (position);
	}

	private native long n_getItemId (int position);


	/**
	 * convertView is a recycled row offered for reuse, or null when none is available; the managed
	 * side decides whether to reuse it.
	 */
	public android.view.View getView (int position, android.view.View convertView, android.view.ViewGroup parent)
	{
		return n_getView (position, convertView, parent);
	}

	private native android.view.View n_getView (int position, android.view.View convertView, android.view.ViewGroup parent);


	/**
	 * The list asks for items, ids and views only at positions below this count.
	 */
	public int getCount ()
	{
		return n_getCount ();
	}

	private native int n_getCount ();


	public java.lang.Object getItem (int position)
	{
		return n_getItem (position);
	}

	private native java.lang.Object n_getItem (int position);

	private java.util.ArrayList refList;
	/**
	 * Strong references kept for the managed peer, created lazily.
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
