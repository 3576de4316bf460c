// Stand-in for the Mono runtime's mono.android.IGCUserPeer, which the host loads with this code:
// a Java peer keeps the objects that its managed peer refers to.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
