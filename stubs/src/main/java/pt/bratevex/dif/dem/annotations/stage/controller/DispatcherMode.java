package pt.bratevex.dif.dem.annotations.stage.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: how the dispatcher checks access before running a stage. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DispatcherMode {
	/** When false the stage runs without a signed-in user being asked for. */
	boolean authenticate() default true;

	/** When false the stage runs without the access check of its service. */
	boolean authorize() default true;
}
