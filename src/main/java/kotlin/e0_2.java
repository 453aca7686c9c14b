package kotlin;

import app.ui.NotNull;

import functions.Producer;

@Metadata(bv = {}, d1 = {"kotlin/f0", "kotlin/g0"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class e0_2 extends g0_2 {
    private e0_2() {
    }

    @NotNull
    public static d0_2 b(@NotNull h0_2 option, @NotNull Producer producer) {
        return f0_2.b(option, producer);
    }

    @NotNull
    public static d0_2 c(@NotNull Producer producer) {
        return f0_2.c(producer);
    }
}
