/*
 * Declares a final class with no fields or methods, built by EmptyModelFactory.
 */
package com.evbebex.cleaner.booster.model;

public final class EmptyModel {
}
