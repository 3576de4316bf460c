// Stand-in for the Mono runtime's mono.android.TypeManager: Activate creates the managed peer of a
// Java object from its managed type, the managed parameter types of its constructor and their values.
package mono.android;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class TypeManager
{
	/** A managed peer: its managed type, and the parameter types and values it was made with. */
	public record Peer (String type, String[] parameterTypes, Object[] values) {}

	/** The managed peer of each activated Java object; an object keeps its first one. */
	public static final Map<Object, Peer> peers = Collections.synchronizedMap (new IdentityHashMap<> ());

	public static void Activate (String typeName, String signature, Object instance, Object[] parameterList)
	{
		String[] types = signature.isEmpty () ? new String [0] : signature.split (":");
		if (types.length != parameterList.length)
			throw new IllegalArgumentException (typeName + ": " + types.length + " parameter types for " + parameterList.length + " values");
		peers.putIfAbsent (instance, new Peer (typeName, types, parameterList));
	}
}
