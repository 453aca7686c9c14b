/*
 * Annotation carrying an int level that defaults to LEVEL_TWO; it is kept in class files but is
 * not readable by reflection at runtime.
 */
package app.hint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ThresholdHint {
	int otherwise() default LEVEL_TWO;

	// Level constants

	int LEVEL_TWO = 2;
	int LEVEL_THREE = 3;
	int LEVEL_FOUR = 4;
	int LEVEL_FIVE = 5;
}
