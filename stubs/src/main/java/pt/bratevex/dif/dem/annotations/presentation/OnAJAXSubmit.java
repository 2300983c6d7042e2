package pt.bratevex.dif.dem.annotations.presentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: the method that takes a form submitted by AJAX, after the form's parameters pass their checks. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnAJAXSubmit {
	/** The form id (request parameter _event). */
	String value();
}
