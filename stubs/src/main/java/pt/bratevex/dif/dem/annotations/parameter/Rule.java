package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Framework stand-in: a rule on a parameter. ruleId "dependent": when the parameter has the given
 * value, the listed parameters (comma separated) are required and their constraints are checked.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Rule {
	String ruleId();

	String value();

	String parameters();
}
