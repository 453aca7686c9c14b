package app.annotation;

public enum Availability {
    ALWAYS,
    UNKNOWN,
    MAYBE,
    NEVER
}
