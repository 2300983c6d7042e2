package pt.bratevex.dif.rules;

/** Framework stand-in: gives a rule group (a class of business rules) made with the given arguments. */
public interface IRulesManager {

	<T> T getRuleGroupInstance(Class<T> ruleGroup, Object[] arguments);
}
