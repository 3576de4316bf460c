/*
 * Bridges Android network-connectivity callbacks to a managed .NET peer running under the Mono
 * runtime. Loading the class registers its native methods. Either constructor then binds a managed
 * instance to the new Java object. Each callback override passes its arguments unchanged to a
 * native method whose body runs on the managed side. The reference list lets the runtime keep Java
 * objects reachable for as long as the managed peer needs them.
 */
package solrario;

public class NetworkBroadcastReciever
	extends android.net.ConnectivityManager.NetworkCallback
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each newline-separated entry gives a native method name, its JNI signature, and the managed
	 * handler that supplies that method's body.
	 */
	public static final String __md_methods;
	// Registers the native callbacks with the Mono runtime.
	static {
		__md_methods = 
			"n_onAvailable:(Landroid/net/Network;)V:GetOnAvailable_Landroid_net_Network_Handler\n" +
			"n_onUnavailable:()V:GetOnUnavailableHandler\n" +
			"n_onLost:(Landroid/net/Network;)V:GetOnLost_Landroid_net_Network_Handler\n" +
			"n_onLosing:(Landroid/net/Network;I)V:GetOnLosing_Landroid_net_Network_IHandler\n" +
			"n_onLinkPropertiesChanged:(Landroid/net/Network;Landroid/net/LinkProperties;)V:GetOnLinkPropertiesChanged_Landroid_net_Network_Landroid_net_LinkProperties_Handler\n" +
			"n_onCapabilitiesChanged:(Landroid/net/Network;Landroid/net/NetworkCapabilities;)V:GetOnCapabilitiesChanged_Landroid_net_Network_Landroid_net_NetworkCapabilities_Handler\n" +
			"";
		// Runs once during class initialization, so every native below is bound before
		// ConnectivityManager can deliver the first callback.
		mono.android.Runtime.register ("com.findity.mobile.droid.NetworkBroadcastReciever, droid.aiderexpense", NetworkBroadcastReciever.class, __md_methods);
	}


	public NetworkBroadcastReciever ()
	{
		super ();
		// The exact-class check means only a direct instance activates its managed peer here; a
		// subclass skips this so that its own constructor can activate its own managed type
		// instead.
		if (getClass () == NetworkBroadcastReciever.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NetworkBroadcastReciever, droid.aiderexpense", "", this, new java.lang.Object[] {  });
	}


	public NetworkBroadcastReciever (android.app.Activity activity, android.view.View view)
	{
		super ();
		// The activity and view go across with their managed type names, so the runtime picks the
		// managed constructor that takes exactly those two parameters.
		if (getClass () == NetworkBroadcastReciever.class)
			mono.android.TypeManager.Activate ("com.findity.mobile.droid.NetworkBroadcastReciever, droid.aiderexpense", "Android.App.Activity, Mono.Android:Android.Views.View, Mono.Android", this, new java.lang.Object[] { activity, view });
	}


	public void onAvailable (android.net.Network network)
	{
		n_onAvailable (network);
	}

	private native void n_onAvailable (android.net.Network network);


	public void onUnavailable ()
	{
		n_onUnavailable ();
	}

	private native void n_onUnavailable ();


	public void onLost (android.net.Network network)
	{
		n_onLost (network);
	}

	private native void n_onLost (android.net.Network network);


	/**
	 * maxMsToLive is forwarded exactly as ConnectivityManager supplied it, with no checking or
	 * conversion on the Java side.
	 */
	public void onLosing (android.net.Network network, int maxMsToLive)
	{
		n_onLosing (network, maxMsToLive);
	}

	private native void n_onLosing (android.net.Network network, int maxMsToLive);


	public void onLinkPropertiesChanged (android.net.Network network, android.net.LinkProperties linkProperties)
	{
		n_onLinkPropertiesChanged (network, linkProperties);
	}

	private native void n_onLinkPropertiesChanged (android.net.Network network, android.net.LinkProperties linkProperties);


	public void onCapabilitiesChanged (android.net.Network network, android.net.NetworkCapabilities networkCapabilities)
	{
		n_onCapabilitiesChanged (network, networkCapabilities);
	}

	private native void n_onCapabilitiesChanged (android.net.Network network, android.net.NetworkCapabilities networkCapabilities);

	private java.util.ArrayList refList;
	/**
	 * Holds strong Java references on behalf of the managed peer so the Java collector keeps them
	 * alive. The list is created on the first add, and adding the same object twice keeps two
	 * entries.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated; when nothing was ever added the null check makes
	 * this a no-op.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
