package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: marks a stage class; its id is the simple class name, lower-cased. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StageDefinition {
	String name();

	String service();

	/** Id of a stage that this one replaces (matched without regard to case). */
	String overrideDefault() default "";
}
