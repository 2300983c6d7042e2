/*
 * Binds ValidateDynamicInfoModule to ValidateDynamicInfoImpl, so Guice supplies the sigesnet
 * implementation wherever that interface is injected.
 */
package modules;

import com.google.inject.AbstractModule;

import modules.validatedynamicinfo.implementation.sigesnet.ValidateDynamicInfoImpl;
import modules.validatedynamicinfo.interfaces.ValidateDynamicInfoModule;

/**
 * The project's own bindings, registered in META-INF/services/com.google.inject.Module.
 */
public class SigesNetModule extends AbstractModule {

	@Override
	protected void configure() {
		bind(ValidateDynamicInfoModule.class).to(ValidateDynamicInfoImpl.class);
	}
}
