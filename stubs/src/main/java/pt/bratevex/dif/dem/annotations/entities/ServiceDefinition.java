package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: marks a service class; its id is the simple class name, lower-cased. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceDefinition {
	String name();

	String application();
}
