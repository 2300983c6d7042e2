package pt.bratevex.dif.host;

import java.lang.reflect.Constructor;

import pt.bratevex.dif.rules.IRulesManager;

/** Framework host stand-in: makes a rule group with its public constructor that takes the arguments given. */
public class HostRulesManager implements IRulesManager {

	public <T> T getRuleGroupInstance(Class<T> ruleGroup, Object[] arguments) {
		for (Constructor<?> constructor : ruleGroup.getConstructors())
			try {
				return ruleGroup.cast(constructor.newInstance(arguments));
			} catch (IllegalArgumentException e) {
				// another constructor's parameters
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make rule group " + ruleGroup.getName(), e);
			}
		throw new IllegalArgumentException("No constructor of " + ruleGroup.getName() + " takes the arguments given");
	}
}
