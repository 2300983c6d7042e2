package pt.bratevex.dif.dem.annotations.siges;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Framework stand-in: injects the signed-in user's teacher view (a class with a constructor taking IDIFUser). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectDocente {
}
