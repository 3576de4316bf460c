/*
 * Checks the peer wiring of the twelve classes in PEERS. Loading a class must register its managed
 * type and a table naming exactly its private n_ natives. Only the exact class may activate its
 * peer, with the managed parameter types and values in order. The reference list must be made
 * lazily, kept in order and cleared. Network callbacks must reach the managed side. The other
 * tests use reached to read the kept calls of one object.
 */
package solrario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith (RobolectricTestRunner.class)
public class PeerTest
{
	static final Class<?>[] PEERS = {
		NetworkBroadcastReciever.class, NewsFeedAdapter.class, NotificationsFragment.class, NotificationsJSInterface.class,
		OCRScanScriptInterface.class, OCRScanWebViewClient.class, OCRViewActivity.class, OfferListAdapter.class,
		OpenBankingActivityWebViewClient.class, PageAdapter.class, BaseFragment.class, OpenBankingWebViewActivity.class,
	};

	/** What reached the managed peer of self, one "java name [arguments]" a call, in order. */
	static List<String> reached (Object self)
	{
		// The list is synchronized only per call, so streaming it needs its lock held throughout.
		synchronized (Runtime.calls) {
			// Calls are matched by identity, and each becomes its Java name and arguments, such as
			// n_getItem [1].
			return Runtime.calls.stream ().filter (c -> c.self () == self)
				.map (c -> c.entry () [0] + " " + Arrays.toString (c.args ())).collect (Collectors.toList ());
		}
	}

	@Test
	public void eachClassRegistersItsManagedTypeAndATableOfItsOwnNatives () throws Exception
	{
		for (Class<?> type : PEERS) {
			// Initializing the class runs its static block, so register has filled types and
			// tables before they are read.
			Class.forName (type.getName (), true, type.getClassLoader ());
			// For example, BaseFragment's managed type must contain .BaseFragment followed by a
			// comma.
			assertTrue (Runtime.types.get (type), Runtime.types.get (type).contains ("." + type.getSimpleName () + ", "));
			Set<String> natives = new TreeSet<> ();
			for (Method m : type.getDeclaredMethods ())
				if (m.getName ().startsWith ("n_") && Modifier.isPrivate (m.getModifiers ()))
					natives.add (m.getName () + ":" + MethodType.methodType (m.getReturnType (), m.getParameterTypes ()).toMethodDescriptorString ());
			Set<String> table = new TreeSet<> ();
			for (String[] entry : Runtime.tables.get (type)) {
				// The third field, the handler name, must begin with Get or be __export__.
				assertTrue (entry [2], entry [2].startsWith ("Get") || entry [2].equals ("__export__"));
				table.add (entry [0] + ":" + entry [1]);
			}
			// Equal sets mean every native has one table entry and every entry has a native; both
			// sets are empty for a class with no natives.
			assertEquals (type.getName (), natives, table);
		}
		// Index 7 of the activity's table carries a fourth field, the invoker, and its type before
		// the first comma is the click-listener invoker.
		assertEquals ("Android.Views.View/IOnClickListenerInvoker", Runtime.tables.get (OCRViewActivity.class).get (7) [3].split (",") [0]);
	}

	@Test
	public void onlyTheExactClassActivatesItsPeerWithTypesAndValuesInOrder ()
	{
		FragmentActivity activity = Robolectric.setupActivity (FragmentActivity.class);
		View view = new View (activity);
		// The peer keeps the two managed parameter types and the activity and view in constructor
		// order.
		TypeManager.Peer peer = TypeManager.peers.get (new NetworkBroadcastReciever (activity, view));
		assertTrue (peer.type ().contains (".NetworkBroadcastReciever, "));
		assertArrayEquals (new String[] { "Android.App.Activity, Mono.Android", "Android.Views.View, Mono.Android" }, peer.parameterTypes ());
		assertArrayEquals (new Object[] { activity, view }, peer.values ());

		assertTrue (TypeManager.peers.get (new NotificationsFragment ()).type ().contains (".NotificationsFragment, "));
		NewsFeedAdapter adapter = new NewsFeedAdapter (activity.getSupportFragmentManager ());
		assertTrue (TypeManager.peers.get (adapter).type ().contains (".NewsFeedAdapter, "));
		assertEquals (0, TypeManager.peers.get (new BaseFragment ()).values ().length);
	}

	@Test
	public void referencesAreKeptAndClearedAndClearingFirstDoesNothing () throws Exception
	{
		// The activity is only built, not set up, since the test needs just an object to hold.
		Activity activity = Robolectric.buildActivity (FragmentActivity.class).get ();
		IGCUserPeer[] peers = {
			new NetworkBroadcastReciever (), new NewsFeedAdapter (null), new NotificationsFragment (), new NotificationsJSInterface (),
			new OCRScanScriptInterface (), new OCRScanWebViewClient (), Robolectric.buildActivity (OCRViewActivity.class).get (),
			new OfferListAdapter (), new OpenBankingActivityWebViewClient (), new BaseFragment (),
			Robolectric.buildActivity (OpenBankingWebViewActivity.class).get (),
		};
		for (IGCUserPeer peer : peers) {
			Field field = null;
			// refList is private and getDeclaredFields sees one class at a time, so the search
			// climbs through superclasses until it finds the field.
			for (Class<?> c = peer.getClass (); field == null; c = c.getSuperclass ())
				for (Field f : c.getDeclaredFields ())
					if (f.getName ().equals ("refList"))
						field = f;
			field.setAccessible (true);
			peer.monodroidClearReferences ();
			// Clearing before any add makes no list, so the field is still null.
			assertEquals (null, field.get (peer));
			peer.monodroidAddReference (activity);
			peer.monodroidAddReference ("second");
			assertEquals (List.of (activity, "second"), field.get (peer));
			peer.monodroidClearReferences ();
			// Clearing empties the list but keeps it.
			assertEquals (List.of (), field.get (peer));
		}
	}

	@Test
	public void networkChangesReachTheManagedSide ()
	{
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication ().getSystemService (Context.CONNECTIVITY_SERVICE);
		NetworkBroadcastReciever receiver = new NetworkBroadcastReciever ();
		manager.registerDefaultNetworkCallback (receiver);
		Network network = ShadowNetwork.newInstance (7);
		LinkProperties properties = new LinkProperties ();
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance ();
		// The shadow keeps each registered callback, and every event goes to each one as the
		// system would send it.
		for (ConnectivityManager.NetworkCallback callback : shadowOf (manager).getNetworkCallbacks ()) {
			callback.onAvailable (network);
			callback.onLinkPropertiesChanged (network, properties);
			callback.onCapabilitiesChanged (network, capabilities);
			callback.onLosing (network, 3000);
			callback.onLost (network);
			callback.onUnavailable ();
		}
		assertEquals (List.of ("n_onAvailable [" + network + "]", "n_onLinkPropertiesChanged [" + network + ", " + properties + "]",
			"n_onCapabilitiesChanged [" + network + ", " + capabilities + "]", "n_onLosing [" + network + ", 3000]",
			"n_onLost [" + network + "]", "n_onUnavailable []"), reached (receiver));
	}
}
