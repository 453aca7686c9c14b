/*
 * Integer constants grouped into nested holder classes, each with a private constructor so that
 * none can be instantiated. The groups are drawable ids, an attribute id, view ids, and two
 * attribute arrays with index constants pointing into them.
 */
package app.resources3;

public final class AppResources {
  private AppResources() {}

  public static final class DrawableIds {

    private DrawableIds() {}
    public static final int icon1 = 2130837507;
    public static final int icon2 = 2130837508;
    public static final int icon3 = 2130837509;
    public static final int icon4 = 2130837510;
    public static final int icon5 = 2130837511;
    public static final int icon6 = 2130837512;
  }

  public static final class Ids {

    private Ids() {}

    public static final int attrValue = 2130772007;
  }

  public static final class Styleables {

    private Styleables() {}
    /**
     * attrsShort holds the first and third entries of attrsFull in the same order, so altIndexOne
     * selects the value that attrsFull has at indexTwo.
     */
    public static final int[] attrsShort = new int[] {0x1010003, 0x10100d1,};
    // Indices into attrsFull.
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    // Indices into attrsShort.
    public static final int altIndexZero = 0;
    public static final int altIndexOne = 1;
    /**
     * The index constants are plain literals. Reordering or resizing either array requires
     * updating them by hand.
     */
    public static final int[] attrsFull = new int[] {0x1010003, 0x10100d0, 0x10100d1,};
  }

  public static final class ViewIds {

    private ViewIds() {}
    public static final int itemOne = 2131296552;
    public static final int itemTwo = 2131296904;
    public static final int itemThree = 2131297068;
  }

}
