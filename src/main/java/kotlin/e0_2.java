/*
 * Forwards to the Kotlin standard library's lazy builders. b creates a Lazy with the caller's
 * LazyThreadSafetyMode, and c uses the single-argument overload. Both delegate to
 * LazyKt__LazyJVMKt, and the private constructor prevents instances.
 */
package kotlin;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

@Metadata(bv = {}, d1 = {"kotlin/f0", "kotlin/g0"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class e0_2 extends LazyKt__LazyKt {
    private e0_2() {
    }

    @NotNull
    public static Lazy b(@NotNull LazyThreadSafetyMode option, @NotNull Function0 producer) {
        return LazyKt__LazyJVMKt.lazy(option, producer);
    }

    @NotNull
    public static Lazy c(@NotNull Function0 producer) {
        return LazyKt__LazyJVMKt.lazy(producer);
    }
}
