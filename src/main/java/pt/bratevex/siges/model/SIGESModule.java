package pt.bratevex.siges.model;

import com.google.inject.AbstractModule;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;

/** The SIGES model's Guice bindings, registered in META-INF/services/com.google.inject.Module. */
public class SIGESModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(ISIGESInstanceInitializer.class).to(SIGESInstanceInitializerImpl.class);
	}
}
