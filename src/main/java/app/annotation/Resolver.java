package app.annotation;

import java.lang.annotation.Annotation;

public interface Resolver<A extends Annotation> {
    @checks.Checked
    Availability resolve(@checks.Checked A annotation, Object target);
}
