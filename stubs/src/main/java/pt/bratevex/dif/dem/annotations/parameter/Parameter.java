package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: binds the request value named as the field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Parameter {
	/** The form whose submit binds and checks this parameter; empty for plain requests. */
	String linkToForm() default "";

	/** Comma separated: required, numeric, date. */
	String constraints() default "";

	String defaultValue() default "";
}
