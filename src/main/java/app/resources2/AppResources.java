/*
 * Groups int constants by kind in nested classes that hold only static final fields and cannot be
 * instantiated. Within each nested class the values rise, often by one. Apart from StyleableIds,
 * the value ranges of the nested classes never overlap, so a number belongs to at most one of
 * them. StyleableIds ties the groups together: its arrays repeat every AttrIds value, and its
 * plain int constants range from 0 to 11. Nothing here runs code; callers only read the fields.
 */
package app.resources2;

/**
 * Holds resource identifiers.
 */
public final class AppResources {

    private AppResources() {
        // Non-instantiable.
    }

    // Nested classes

    public static final class AttrIds {

        public static final int attrA = 2130968628;
        public static final int attrB = 2130969062;
        public static final int attrC = 2130969064;
        public static final int attrD = 2130969065;
        public static final int attrE = 2130969066;
        public static final int attrF = 2130969067;
        public static final int attrG = 2130969068;
        public static final int attrH = 2130969069;
        public static final int attrI = 2130969071;
        public static final int attrJ = 2130969072;
        public static final int attrK = 2130969073;
        public static final int attrL = 2130969751;

        private AttrIds() {}
    }

    /**
     * colorA and colorB are consecutive, while colorC and colorD stand apart, with gaps of 22 and
     * 4.
     */
    public static final class ColorIds {

        public static final int colorA = 2131100275;
        public static final int colorB = 2131100276;
        public static final int colorC = 2131100298;
        public static final int colorD = 2131100302;

        private ColorIds() {}
    }

    /**
     * Two consecutive runs: dimenA to dimenG covers 2131165273 to 2131165279, and dimenH to dimenV
     * covers the fifteen values from 2131165734 to 2131165748.
     */
    public static final class DimenIds {

        public static final int dimenA = 2131165273;
        public static final int dimenB = 2131165274;
        public static final int dimenC = 2131165275;
        public static final int dimenD = 2131165276;
        public static final int dimenE = 2131165277;
        public static final int dimenF = 2131165278;
        public static final int dimenG = 2131165279;
        public static final int dimenH = 2131165734;
        public static final int dimenI = 2131165735;
        public static final int dimenJ = 2131165736;
        public static final int dimenK = 2131165737;
        public static final int dimenL = 2131165738;
        public static final int dimenM = 2131165739;
        public static final int dimenN = 2131165740;
        public static final int dimenO = 2131165741;
        public static final int dimenP = 2131165742;
        public static final int dimenQ = 2131165743;
        public static final int dimenR = 2131165744;
        public static final int dimenS = 2131165745;
        public static final int dimenT = 2131165746;
        public static final int dimenU = 2131165747;
        public static final int dimenV = 2131165748;

        private DimenIds() {}
    }

    /**
     * drawableA to drawableK run consecutively from 2131231001 to 2131231011, then drawableL skips
     * two values to 2131231014.
     */
    public static final class DrawableIds {

        public static final int drawableA = 2131231001;
        public static final int drawableB = 2131231002;
        public static final int drawableC = 2131231003;
        public static final int drawableD = 2131231004;
        public static final int drawableE = 2131231005;
        public static final int drawableF = 2131231006;
        public static final int drawableG = 2131231007;
        public static final int drawableH = 2131231008;
        public static final int drawableI = 2131231009;
        public static final int drawableJ = 2131231010;
        public static final int drawableK = 2131231011;
        public static final int drawableL = 2131231014;

        private DrawableIds() {}
    }

    public static final class IntegerIds {

        public static final int integerA = 2131361838;

        private IntegerIds() {}
    }

    /**
     * layoutA and layoutB are consecutive; four values are skipped, then layoutC to layoutF are
     * consecutive.
     */
    public static final class LayoutIds {

        public static final int layoutA = 2131493030;
        public static final int layoutB = 2131493031;
        public static final int layoutC = 2131493036;
        public static final int layoutD = 2131493037;
        public static final int layoutE = 2131493038;
        public static final int layoutF = 2131493039;

        private LayoutIds() {}
    }

    public static final class MenuIds {

        public static final int menuA = 2131755383;

        private MenuIds() {}
    }

    /**
     * stringA to stringE are consecutive, as are stringF and stringG, far above them.
     */
    public static final class StringIds {

        public static final int stringA = 2131821017;
        public static final int stringB = 2131821018;
        public static final int stringC = 2131821019;
        public static final int stringD = 2131821020;
        public static final int stringE = 2131821021;
        public static final int stringF = 2131821346;
        public static final int stringG = 2131821347;

        private StringIds() {}
    }

    /**
     * The int arrays here are literal copies rather than references to AttrIds fields, so a change
     * on one side is not reflected on the other. Each array is in ascending order, and inserting
     * an entry shifts the position of every later entry.
     */
    public static final class StyleableIds {

        /**
         * The fourth entry equals AttrIds.attrA; the fifth matches no AttrIds field.
         */
        public static final int[] styleableArrayA = {
                16843173,
                16843551,
                16844359,
                2130968628,
                2130969170
        };

        public static final int styleableUpperC = 2;
        public static final int styleableUpperE = 4;
        public static final int styleableUpperF = 5;

        public static final int styleableUpperD = 3;

        /**
         * Seven entries: the first six equal AttrIds.attrC through attrH, and the seventh,
         * 2130969070, falls in the gap AttrIds leaves.
         */
        public static final int[] styleableArrayG = {
           2130969064,
           2130969065,
           2130969066,
           2130969067,
           2130969068,
           2130969069,
           2130969070,
        };

        public static final int styleableUpperH = 7;
        public static final int styleableUpperI = 8;
        public static final int styleableUpperJ = 9;
        public static final int styleableUpperK = 10;

        public static final int styleableUpperG = 6;

        /**
         * Ten entries; the last five equal AttrIds.attrB, attrI, attrJ, attrK and attrL, in that
         * order.
         */
        public static final int[] styleableArrayO = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969062,
            2130969071,
            2130969072,
            2130969073,
            2130969751
        };

        /**
         * The Upper constants are declared out of order and range from 0 to 11; only
         * styleableArrayZ, with twelve entries, has a position as high as 11.
         */
        public static final int styleableUpperL = 11;

        public static final int styleableUpperN = 0;

        /**
         * Twelve ascending entries, none shared with AttrIds.
         */
        public static final int[] styleableArrayZ = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        /**
         * Two entries; the first equals the first entry of styleableArrayA.
         */
        public static final int[] styleableArrayM = {
            16843173,
            16844052,
        };

        public static final int styleableUpperO = 1;

        /**
         * The lowercase constants range from 0 to 9, and many share a value, for example
         * styleableF, styleableL and styleableT are all 4, so their values alone can't tell them
         * apart.
         */
        public static final int styleableR = 2;
        public static final int styleableP = 0;
        public static final int styleableF = 4;
        public static final int styleableL = 4;
        public static final int styleableY = 9;
        public static final int styleableS = 3;
        public static final int styleableK = 3;
        public static final int styleableE = 3;
        public static final int styleableD = 2;
        public static final int styleableI = 1;
        public static final int styleableU = 5;
        public static final int styleableQ = 1;

        public static final int styleableJ = 2;
        public static final int styleableX = 8;
        public static final int styleableT = 4;
        public static final int styleableN = 6;
        public static final int styleableH = 0;
        public static final int styleableV = 6;
        public static final int styleableM = 5;

        public static final int styleableUpperB = 1;
        public static final int styleableUpperA = 0;
        public static final int styleableW = 7;
        public static final int styleableC = 1;
        public static final int styleableB = 0;

        private StyleableIds() {}
    }

    /**
     * viewUpperA and viewUpperB come first but hold the two largest values; viewA to viewZ then
     * rise with no fixed step from 2131296330 to 2131296952.
     */
    public static final class ViewIds {

        public static final int viewUpperA = 2131296967;
        public static final int viewUpperB = 2131296969;
        public static final int viewA = 2131296330;
        public static final int viewB = 2131296332;
        public static final int viewC = 2131296333;
        public static final int viewD = 2131296339;
        public static final int viewE = 2131296340;
        public static final int viewF = 2131296374;
        public static final int viewG = 2131296385;
        public static final int viewH = 2131296449;
        public static final int viewI = 2131296551;
        public static final int viewJ = 2131296576;
        public static final int viewK = 2131296577;
        public static final int viewL = 2131296612;
        public static final int viewM = 2131296615;
        public static final int viewN = 2131296631;
        public static final int viewO = 2131296632;
        public static final int viewP = 2131296775;
        public static final int viewQ = 2131296779;
        public static final int viewR = 2131296787;
        public static final int viewS = 2131296788;
        public static final int viewT = 2131296848;
        public static final int viewU = 2131296849;
        public static final int viewV = 2131296943;
        public static final int viewW = 2131296944;
        public static final int viewX = 2131296945;
        public static final int viewY = 2131296951;
        public static final int viewZ = 2131296952;

        private ViewIds() {}
    }
}
