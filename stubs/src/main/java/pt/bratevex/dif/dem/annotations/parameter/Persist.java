package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pt.bratevex.dif.dem.objects.parameters.ParameterScope;

/** Framework stand-in: keeps a parameter's last value in the given scope. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persist {
	ParameterScope scope();
}
