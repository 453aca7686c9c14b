package app.annotation;

import java.lang.annotation.Annotation;

public interface Resolver<A extends Annotation> {
    @javax.annotation.Nonnull
    Availability resolve(@javax.annotation.Nonnull A annotation, Object target);
}
