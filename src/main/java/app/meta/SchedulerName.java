/*
 * Runtime-visible, documented annotation for constructors, methods and types that records one
 * required string value; the constants supply names to use for it, NONE and CUSTOM alongside the
 * io.reactivex-prefixed ones.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
public @interface SchedulerName {
	String NONE = "none";
	String CUSTOM = "custom";
	String COMPUTATION = "io.reactivex:computation";
	String IO = "io.reactivex:io";
	String NEW_THREAD = "io.reactivex:new-thread";
	String TRAMPOLINE = "io.reactivex:trampoline";
	String SINGLE = "io.reactivex:single";

	String value();
}
