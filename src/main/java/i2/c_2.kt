/*
 * Declares a member-less annotation that can only be placed on other annotation classes.
 */
package i2

@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class c_2
