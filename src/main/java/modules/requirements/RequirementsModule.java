/*
 * Registers the enrolment requirements in a Guice set of RequirementModule, with one binding per
 * implementation class. Injecting that set yields all five requirements.
 */
package modules.requirements;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;

import modules.requirements.interfaces.RequirementModule;

/**
 * The enrolment requirements that the engine finds (DIFIoCRegistry.getImplementations), each bound
 * by its full class name; registered in META-INF/services/com.google.inject.Module.
 */
public class RequirementsModule extends AbstractModule {

	@Override
	protected void configure() {
		// Each addBinding adds a member to the same Set<RequirementModule>. A new requirement is
		// added with one more line here.
		Multibinder<RequirementModule> requirements = Multibinder.newSetBinder(binder(), RequirementModule.class);
		// All five classes are named RequirementImpl, so each is written with its full package to
		// tell them apart.
		requirements.addBinding().to(modules.requirements.implementation.sianet.propinas.RequirementImpl.class);
		requirements.addBinding().to(modules.requirements.implementation.sianet.sef.validaalunos.RequirementImpl.class);
		requirements.addBinding().to(modules.requirements.implementation.sianet.ul.inqueritos.RequirementImpl.class);
		requirements.addBinding().to(modules.requirements.implementation.sianet.ul.fichaazul.RequirementImpl.class);
		requirements.addBinding().to(modules.requirements.implementation.sianet.dadoscgd.RequirementImpl.class);
	}
}
