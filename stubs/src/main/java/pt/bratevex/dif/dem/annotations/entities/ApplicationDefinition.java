package pt.bratevex.dif.dem.annotations.entities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: marks an application class, whose @Init method the start runs. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApplicationDefinition {
	String id();

	String name();

	String provider();
}
