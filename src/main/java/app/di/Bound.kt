/*
 * Declares a javax.inject scope annotation, kept at runtime and included in generated
 * documentation.
 */
package app.di

@javax.inject.Scope
@kotlin.annotation.MustBeDocumented
@Retention
annotation class Bound
