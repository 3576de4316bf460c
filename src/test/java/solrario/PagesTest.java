/*
 * Drives the pager, the notifications fragment, the notifications bridge and the offers list in a
 * FragmentActivity. Through the calls that Runtime keeps, it checks that each framework callback
 * reached the managed peer with its arguments. Handlers play the managed overrides and give the
 * pages, rows and views, so the framework's results can be checked against what they returned.
 */
package solrario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static mono.android.Runtime.handle;
import static solrario.PeerTest.reached;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith (RobolectricTestRunner.class)
public class PagesTest
{
	// JUnit makes a new instance for each test, so each test gets its own set-up activity.
	final ActivityController<FragmentActivity> controller = Robolectric.buildActivity (FragmentActivity.class).setup ();
	final FragmentActivity activity = controller.get ();

	/** Lays out view as the activity's content, as a frame does. */
	void show (View view)
	{
		activity.setContentView (view);
		view.measure (View.MeasureSpec.makeMeasureSpec (480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec (800, View.MeasureSpec.EXACTLY));
		view.layout (0, 0, 480, 800);
	}

	/** The public methods of a page bridge that a WebView exposes to the page. */
	static Set<String> exposed (Object bridge)
	{
		Set<String> names = new TreeSet<> ();
		// getMethods also returns inherited public methods such as the reference methods, but only
		// methods marked @JavascriptInterface are reachable from the page, so only those are kept.
		for (Method m : bridge.getClass ().getMethods ())
			if (m.isAnnotationPresent (JavascriptInterface.class))
				names.add (m.getName ());
		return names;
	}

	@Test
	public void thePagerShowsThePagesThatTheManagedSideGives ()
	{
		NewsFeedAdapter adapter = new NewsFeedAdapter (activity.getSupportFragmentManager ());
		List<Fragment> pages = List.of (new Fragment (), new Fragment ());
		handle (adapter, "GetGetCountHandler", args -> pages.size ());
		handle (adapter, "GetGetItem_IHandler", args -> pages.get ((Integer) args [0]));
		handle (adapter, "GetGetPageTitle_IHandler", args -> "Page " + args [0]);
		ViewPager pager = new ViewPager (activity);
		// The state pager adapter places page fragments into the pager by its id.
		pager.setId (View.generateViewId ());
		show (pager);
		pager.setAdapter (adapter);
		// Selecting page 1 makes it the primary, resumed page while page 0 stays added as its
		// neighbour.
		pager.setCurrentItem (1);
		assertTrue (pages.get (0).isAdded () && pages.get (1).isResumed ());
		assertEquals ("Page 1", pager.getAdapter ().getPageTitle (1));

		// The state bundle keeps each page's saved state under "f" plus its position, so page 1
		// appears as f1.
		Parcelable state = adapter.saveState ();
		adapter.restoreState (state, getClass ().getClassLoader ());
		assertTrue (((Bundle) state).containsKey ("f1"));
		// containsAll is used because layout may ask for the count more than once. Each
		// instantiateItem is followed by getItem because Runtime.call runs the base
		// instantiateItem, which calls getItem back through its native.
		assertTrue (reached (adapter).toString (), reached (adapter).containsAll (List.of ("n_getCount []", "n_instantiateItem [" + pager + ", 0]",
			"n_getItem [0]", "n_instantiateItem [" + pager + ", 1]", "n_getItem [1]", "n_getPageTitle [1]",
			"n_saveState []", "n_restoreState [" + state + ", " + getClass ().getClassLoader () + "]")));
	}

	@Test
	public void theNotificationsScreenResumesWithTheManagedViewAndReportsItsChanges ()
	{
		NotificationsFragment fragment = new NotificationsFragment ();
		TextView view = new TextView (activity);
		// The handler's view replaces the base result and becomes the fragment's view.
		handle (fragment, "GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler", args -> view);
		activity.getSupportFragmentManager ().beginTransaction ().add (android.R.id.content, fragment).commitNow ();
		assertTrue (fragment.isResumed ());
		assertSame (view, fragment.getView ());

		activity.getSupportFragmentManager ().beginTransaction ().hide (fragment).commitNow ();
		// Pausing and then saving state gives onSaveInstanceState; the later resume gives the
		// second onResume.
		controller.pause ().saveInstanceState (new Bundle ());
		Intent request = new Intent ("pick");
		Intent data = new Intent ("picked");
		controller.resume ();
		fragment.startActivityForResult (request, 5);
		// The activity routes the result back to the fragment with the fragment's own request
		// code, 5; RESULT_OK is -1.
		shadowOf (activity).receiveResult (request, Activity.RESULT_OK, data);
		List<String> reached = reached (fragment);
		// Only the first word of each entry is compared, so the order of the callbacks is checked
		// apart from their arguments.
		assertEquals (List.of ("n_onCreate", "n_onCreateView", "n_onResume", "n_onHiddenChanged", "n_onSaveInstanceState", "n_onResume", "n_onActivityResult"),
			reached.stream ().map (s -> s.split (" ") [0]).toList ());
		// Entry 3 is the hide and entry 6 the result, and both are checked with their arguments.
		assertEquals (List.of ("n_onHiddenChanged [true]", "n_onActivityResult [5, -1, " + data + "]"), List.of (reached.get (3), reached.get (6)));
	}

	@Test
	public void theNotificationsBridgeExposesOnlyItsAnnotatedMethodsToThePage () throws Exception
	{
		WebView webView = new WebView (activity);
		webView.addJavascriptInterface (new NotificationsJSInterface (webView, new NotificationsFragment ()), "notifications");
		Object bridge = shadowOf (webView).getJavascriptInterface ("notifications");
		// The reference methods are public but unannotated, so they stay hidden from the page.
		assertEquals (Set.of ("ajaxComplete", "ajaxStart", "closeDialog", "todoHandled"), exposed (bridge));
		bridge.getClass ().getMethod ("ajaxStart", String.class, String.class, String.class).invoke (bridge, "GET", "/todos", "1");
		bridge.getClass ().getMethod ("ajaxComplete", String.class, String.class, String.class).invoke (bridge, "GET", "/todos", "200");
		bridge.getClass ().getMethod ("todoHandled").invoke (bridge);
		bridge.getClass ().getMethod ("closeDialog").invoke (bridge);
		// Nothing else touches this bridge, so the exact list holds.
		assertEquals (List.of ("n_ajaxStart [GET, /todos, 1]", "n_ajaxComplete [GET, /todos, 200]", "n_todoHandled []", "n_closeDialog []"), reached (bridge));
	}

	@Test
	public void theOffersListShowsTheRowsThatTheManagedSideGives ()
	{
		OfferListAdapter adapter = new OfferListAdapter ();
		List<String> offers = List.of ("Fuel", "Hotel", "Train");
		handle (adapter, "GetGetCountHandler", args -> offers.size ());
		handle (adapter, "GetGetItem_IHandler", args -> offers.get ((Integer) args [0]));
		// Ids are 100 plus the position, so position 1 gives 101.
		handle (adapter, "GetGetItemId_IHandler", args -> 100L + (Integer) args [0]);
		handle (adapter, "GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler", args -> {
			// convertView is reused when the list offers one; otherwise a new row is made.
			TextView row = args [1] != null ? (TextView) args [1] : new TextView (activity);
			row.setText (offers.get ((Integer) args [0]));
			return row;
		});
		ListView list = new ListView (activity);
		list.setAdapter (adapter);
		show (list);
		assertEquals (3, list.getChildCount ());
		assertEquals ("Train", ((TextView) list.getChildAt (2)).getText ().toString ());
		assertEquals ("Hotel", list.getItemAtPosition (1));
		assertEquals (101L, list.getItemIdAtPosition (1));
		// On the first layout no row is recycled, so getView for row 2 gets a null convertView.
		assertTrue (reached (adapter).containsAll (List.of ("n_getCount []", "n_getView [2, null, " + list + "]", "n_getItem [1]", "n_getItemId [1]")));
	}
}
