/*
 * Groups fixed int values into ten nested holder classes. Each holder has a private constructor,
 * as R2 does, so none is instantiated. Most fields are compile-time constants. A few are blank
 * finals set in static blocks, which changes how readers see them. Styleable also holds int
 * arrays, some of whose entries repeat values from Attr, beside small counters that start at 0.
 */
package v;

public final class R2 {
    /**
     * Only nested classes and this constructor live here, so R2 serves purely as a namespace.
     */
    private R2() {
    }

    /**
     * Plain initialized public static final ints are compile-time constants that javac copies into
     * any code reading them.
     */
    public static final class Attr {
        public static final int a = 2130968628;

        /**
         * As a blank final set in the static block, b is not a constant expression. Readers load
         * it at run time, and it cannot be a switch case label.
         */
        public static final int b;

        public static final int c = 2130968968;

        public static final int d = 2130969062;

        /**
         * e to j run one apart, 2130969064 to 2130969069. k skips 2130969070, which does appear in
         * Styleable.i.
         */
        public static final int e = 2130969064;

        public static final int f = 2130969065;

        public static final int g = 2130969066;

        public static final int h = 2130969067;

        public static final int i = 2130969068;

        public static final int j = 2130969069;

        public static final int k = 2130969071;

        public static final int l = 2130969072;

        public static final int m = 2130969073;

        public static final int n = 2130969751;

        static {
            // Runs once when Attr is initialized. b must be assigned exactly once here for the
            // class to compile.
            b = 2130968960;
        }

        private Attr() {
        }
    }

    /**
     * The values form two adjacent pairs, a with b and c with d.
     */
    public static final class Bool {
        public static final int a = 2131099682;

        public static final int b = 2131099683;

        public static final int c = 2131100275;

        public static final int d = 2131100276;

        private Bool() {
        }
    }

    /**
     * a to h form one run of eight consecutive values, 2131165273 to 2131165280, even though h is
     * set in the static block. i to w form a second run of fifteen.
     */
    public static final class Dimen {
        public static final int a = 2131165273;

        public static final int b = 2131165274;

        public static final int c = 2131165275;

        public static final int d = 2131165276;

        public static final int e = 2131165277;

        public static final int f = 2131165278;

        public static final int g = 2131165279;

        /**
         * Like Attr.b, h is set in a static block and so is not inlined into callers.
         */
        public static final int h;

        public static final int i = 2131165734;

        public static final int j = 2131165735;

        public static final int k = 2131165736;

        public static final int l = 2131165737;

        public static final int m = 2131165738;

        public static final int n = 2131165739;

        public static final int o = 2131165740;

        public static final int p = 2131165741;

        public static final int q = 2131165742;

        public static final int r = 2131165743;

        public static final int s = 2131165744;

        public static final int t = 2131165745;

        public static final int u = 2131165746;

        public static final int v = 2131165747;

        public static final int w = 2131165748;

        static {
            h = 2131165280;
        }

        private Dimen() {
        }
    }

    /**
     * a to k are eleven consecutive values from 2131231001. l jumps to 2131231014.
     */
    public static final class Drawable2 {
        public static final int a = 2131231001;

        public static final int b = 2131231002;

        public static final int c = 2131231003;

        public static final int d = 2131231004;

        public static final int e = 2131231005;

        public static final int f = 2131231006;

        public static final int g = 2131231007;

        public static final int h = 2131231008;

        public static final int i = 2131231009;

        public static final int j = 2131231010;

        public static final int k = 2131231011;

        public static final int l = 2131231014;

        private Drawable2() {
        }
    }

    /**
     * Upper case is declared first, but by value a to z come lowest. They are 26 consecutive
     * numbers from 2131296286. A to G continue that run to 2131296318, and gaps start at H.
     */
    public static final class Id {
        public static final int A = 2131296312;

        public static final int B = 2131296313;

        public static final int C = 2131296314;

        public static final int D = 2131296315;

        public static final int E = 2131296316;

        public static final int F = 2131296317;

        public static final int G = 2131296318;

        public static final int H = 2131296330;

        public static final int I = 2131296332;

        public static final int J = 2131296333;

        public static final int K = 2131296339;

        public static final int L = 2131296340;

        public static final int M = 2131296374;

        public static final int N = 2131296385;

        public static final int O = 2131296449;

        public static final int P = 2131296501;

        public static final int Q = 2131296551;

        public static final int R = 2131296576;

        public static final int S = 2131296577;

        public static final int T = 2131296612;

        public static final int U = 2131296615;

        public static final int V = 2131296631;

        public static final int W = 2131296632;

        public static final int X = 2131296775;

        public static final int Y = 2131296779;

        public static final int Z = 2131296787;

        public static final int a = 2131296286;

        /**
         * The suffixed names a0 to o0 hold the highest values here. They start right after Z
         * (2131296787) and reach 2131296969.
         */
        public static final int a0 = 2131296788;

        public static final int b = 2131296287;

        public static final int b0 = 2131296848;

        public static final int c = 2131296288;

        public static final int c0 = 2131296849;

        public static final int d = 2131296289;

        public static final int d0 = 2131296934;

        public static final int e = 2131296290;

        public static final int e0 = 2131296935;

        public static final int f = 2131296291;

        public static final int f0 = 2131296936;

        public static final int g = 2131296292;

        public static final int g0 = 2131296937;

        public static final int h = 2131296293;

        public static final int h0 = 2131296941;

        public static final int i = 2131296294;

        public static final int i0 = 2131296943;

        public static final int j = 2131296295;

        public static final int j0 = 2131296944;

        public static final int k = 2131296296;

        public static final int k0 = 2131296945;

        public static final int l = 2131296297;

        public static final int l0 = 2131296951;

        public static final int m = 2131296298;

        public static final int m0 = 2131296952;

        public static final int n = 2131296299;

        public static final int n0 = 2131296967;

        public static final int o = 2131296300;

        public static final int o0 = 2131296969;

        public static final int p = 2131296301;

        public static final int q = 2131296302;

        public static final int r = 2131296303;

        public static final int s = 2131296304;

        public static final int t = 2131296305;

        public static final int u = 2131296306;

        public static final int v = 2131296307;

        public static final int w = 2131296308;

        public static final int x = 2131296309;

        public static final int y = 2131296310;

        public static final int z = 2131296311;

        private Id() {
        }
    }

    /**
     * Inside R2, an unqualified Integer names this nested class, so java.lang.Integer must be
     * written in full there.
     */
    public static final class Integer {
        public static final int a = 2131361838;

        private Integer() {
        }
    }

    /**
     * b and c are adjacent, as are d to g. a stands apart.
     */
    public static final class Layout {
        public static final int a = 2131492908;

        public static final int b = 2131493030;

        public static final int c = 2131493031;

        public static final int d = 2131493036;

        public static final int e = 2131493037;

        public static final int f = 2131493038;

        public static final int g = 2131493039;

        private Layout() {
        }
    }

    public static final class Menu {
        public static final int a = 2131755383;

        private Menu() {
        }
    }

    /**
     * a to e are five consecutive values from 2131821017, and f and g form a second adjacent pair.
     */
    public static final class StringRes {
        public static final int a = 2131821017;

        public static final int b = 2131821018;

        public static final int c = 2131821019;

        public static final int d = 2131821020;

        public static final int e = 2131821021;

        public static final int f = 2131821346;

        public static final int g = 2131821347;

        private StringRes() {
        }
    }

    /**
     * The arrays are only final references, so any code that reaches them can still change their
     * elements.
     */
    public static final class Styleable {
        /**
         * A and L share the value 9. C to N run 0 to 11 in order.
         */
        public static final int A = 9;

        public static final int C = 0;

        public static final int D = 1;

        public static final int E = 2;

        public static final int F = 3;

        public static final int G = 4;

        public static final int H = 5;

        public static final int I = 6;

        public static final int J = 7;

        public static final int K = 8;

        public static final int L = 9;

        public static final int M = 10;

        public static final int N = 11;

        /**
         * P and Q are 0 and 1, as many values as array O has entries.
         */
        public static final int P = 0;

        public static final int Q = 1;

        /**
         * b to f run 0 to 4, matching the five entries of array a in count.
         */
        public static final int b = 0;

        public static final int c = 1;

        public static final int d = 2;

        public static final int e = 3;

        public static final int f = 4;

        /**
         * Given 0 in the static block, unlike its neighbours, so it is read at run time rather
         * than copied in.
         */
        public static final int h;

        /**
         * j to p run 0 to 6, the same count as the seven entries of array i.
         */
        public static final int j = 0;

        public static final int k = 1;

        public static final int l = 2;

        public static final int m = 3;

        public static final int n = 4;

        public static final int o = 5;

        public static final int p = 6;

        /**
         * r to z run 0 to 8.
         */
        public static final int r = 0;

        public static final int s = 1;

        public static final int t = 2;

        public static final int u = 3;

        public static final int v = 4;

        public static final int w = 5;

        public static final int x = 6;

        public static final int y = 7;

        public static final int z = 8;

        /**
         * The fourth entry equals Attr.a. 16843173 also opens array O.
         */
        public static final int[] a = {16843173, 16843551, 16844359, 2130968628, 2130969170};

        /**
         * Its only entry equals Attr.c.
         */
        public static final int[] g = {2130968968};

        /**
         * The first six entries equal Attr.e to Attr.j in order. The seventh, 2130969070, matches
         * no Attr field.
         */
        public static final int[] i = {2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070};

        /**
         * q and B are each their own zero-length array, so loops over them do nothing.
         */
        public static final int[] q = new int[0];

        public static final int[] B = new int[0];

        public static final int[] O = {16843173, 16844052};

        static {
            h = 0;
        }

        private Styleable() {
        }
    }
}
