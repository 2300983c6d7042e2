package pt.bratevex.dif.ioc;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.util.Types;

import pt.bratevex.dif.host.HostModule;

/**
 * Framework stand-in: the IoC registry, backed by Guice. Its bindings are the host's own and every
 * com.google.inject.Module that the project registers in META-INF/services. The implementations of
 * a type are the ones its module adds to the type's Guice multibinder (Multibinder.newSetBinder).
 */
public class DIFIoCRegistry {

	private static DIFIoCRegistry registry;

	private final Injector injector;

	private DIFIoCRegistry(Injector injector) {
		this.injector = injector;
	}

	public static synchronized DIFIoCRegistry getRegistry() {
		if (registry == null) {
			List<Module> modules = new ArrayList<Module>();
			modules.add(new HostModule());
			for (Module module : ServiceLoader.load(Module.class))
				modules.add(module);
			registry = new DIFIoCRegistry(Guice.createInjector(modules));
		}
		return registry;
	}

	public <T> T getImplementation(Class<T> type) {
		return injector.getInstance(type);
	}

	/** A new instance of each implementation bound to the type. */
	@SuppressWarnings("unchecked")
	public <P> List<P> getImplementations(Class<P> type) {
		return new ArrayList<P>((Set<P>) injector.getInstance(Key.get(Types.setOf(type))));
	}

	/** Fills the @Inject members of an object the host created. */
	public void injectMembers(Object object) {
		injector.injectMembers(object);
	}
}
