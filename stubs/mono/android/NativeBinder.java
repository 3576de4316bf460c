// Stand-in for the Mono runtime's binding of native methods, as a Robolectric plug-in (listed in
// META-INF/services): each n_ method of a peer class (an IGCUserPeer in an instrumented package)
// goes to mono.android.Runtime.call in the test's sandbox, which binds it through the class's table.
package mono.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class NativeBinder implements org.robolectric.pluginapi.MethodHandleDecorator
{
	@Override
	public MethodHandle decorate (Class<?> definingClass, String name, MethodType type, boolean isStatic, MethodHandle handle)
	{
		ClassLoader loader = definingClass.getClassLoader ();
		try {
			if (isStatic || !name.startsWith ("n_") || !Class.forName (IGCUserPeer.class.getName (), false, loader).isAssignableFrom (definingClass))
				return handle;
			MethodHandle call = MethodHandles.publicLookup ().findStatic (Class.forName (Runtime.class.getName (), true, loader), "call",
				MethodType.methodType (Object.class, Class.class, String.class, MethodType.class, Object[].class));
			return MethodHandles.insertArguments (call, 0, definingClass, name, type).asCollector (Object[].class, type.parameterCount ()).asType (type);
		} catch (ReflectiveOperationException e) {
			throw new LinkageError (definingClass.getName () + "." + name, e);
		}
	}
}
