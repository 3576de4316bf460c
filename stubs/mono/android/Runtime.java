// Stand-in for the Mono runtime's mono.android.Runtime and, plainly, the app's managed side.
// register keeps each peer class's managed type and native table. call is where a bound n_ native
// lands (see NativeBinder): it keeps the call, runs the Java base method as a managed override that
// calls base would, and returns what the host's handler for that managed type and handler gives,
// else the base method's value, else the default of the return type.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Runtime
{
	/** A call that reached a managed peer: the Java object, its table entry and the arguments. */
	public record Call (Object self, String[] entry, Object[] args) {}

	/** The managed type of each registered class. */
	public static final Map<Class<?>, String> types = new HashMap<> ();
	/** The table of each registered class: an entry {java name, JNI signature, handler[, invoker]} a native. */
	public static final Map<Class<?>, List<String[]>> tables = new HashMap<> ();
	/** Each call that reached the managed side, in order. */
	public static final List<Call> calls = Collections.synchronizedList (new ArrayList<> ());
	static final Map<String, Function<Object[], Object>> handlers = new HashMap<> ();

	public static void register (String managedType, Class<?> type, String methods)
	{
		List<String[]> table = new ArrayList<> ();
		for (String entry : methods.split ("\n"))
			if (!entry.isEmpty ())
				table.add (entry.split (":", 4));
		types.put (type, managedType);
		tables.put (type, table);
	}

	/** Gives the handler of the managed type of peer's managed peer: it takes a call's arguments and returns its value. */
	public static void handle (Object peer, String handler, Function<Object[], Object> function)
	{
		handlers.put (key (peer, handler), function);
	}

	static String key (Object peer, String handler)
	{
		return TypeManager.peers.get (peer).type () + "/" + handler;
	}

	/** The native name of type, called with args (the object first), as the runtime binds it. */
	public static Object call (Class<?> type, String name, MethodType signature, Object[] args) throws Throwable
	{
		MethodType method = signature.dropParameterTypes (0, 1);
		String descriptor = method.toMethodDescriptorString ();
		String[] entry = tables.getOrDefault (type, List.of ()).stream ()
			.filter (e -> e [0].equals (name) && e [1].equals (descriptor))
			.findFirst ().orElseThrow (() -> new UnsatisfiedLinkError (type.getName () + "." + name + descriptor));
		Object self = args [0];
		Object[] values = Arrays.copyOfRange (args, 1, args.length);
		calls.add (new Call (self, entry, values));
		Object result = base (type, name.substring (2), method, self, values);
		Function<Object[], Object> handler = handlers.get (key (self, entry [2]));
		if (handler != null)
			result = handler.apply (values);
		return result != null ? result : MethodHandles.zero (method.returnType ()).invoke ();
	}

	static Object base (Class<?> type, String name, MethodType method, Object self, Object[] values) throws Throwable
	{
		for (Class<?> c = type.getSuperclass (); c != null; c = c.getSuperclass ()) {
			try {
				Method m = c.getDeclaredMethod (name, method.parameterArray ());
				if (Modifier.isAbstract (m.getModifiers ()))
					return null;
			} catch (NoSuchMethodException e) {
				continue;
			}
			return MethodHandles.privateLookupIn (type, MethodHandles.lookup ())
				.findSpecial (type.getSuperclass (), name, method, type).bindTo (self).invokeWithArguments (values);
		}
		return null;
	}
}
