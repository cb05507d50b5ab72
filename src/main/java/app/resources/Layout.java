/*
 * Named int values kept in public static non-final fields of an abstract class with no methods,
 * used only as a namespace. Because the fields are not final, every read fetches the current
 * value, and field order does not follow value order.
 */
package app.resources;

public abstract class Layout {
    /**
     * layout1 to layout16 hold consecutive values, each one above the previous. layout63 to
     * layout70, further down, are also consecutive and end one below layout1.
     */
    public static int layout1 = 2131427695;
    public static int layout2 = 2131427696;
    public static int layout3 = 2131427697;
    public static int layout4 = 2131427698;
    public static int layout5 = 2131427699;
    public static int layout6 = 2131427700;
    public static int layout7 = 2131427701;
    public static int layout8 = 2131427702;
    public static int layout9 = 2131427703;
    public static int layout10 = 2131427704;
    public static int layout11 = 2131427705;
    public static int layout12 = 2131427706;
    public static int layout13 = 2131427707;
    public static int layout14 = 2131427708;
    public static int layout15 = 2131427709;
    public static int layout16 = 2131427710;
    /**
     * layout17 to layout20 rise with gaps, and layout21 to layout26 follow as a consecutive run.
     */
    public static int layout17 = 2131427726;
    public static int layout18 = 2131427741;
    public static int layout19 = 2131427801;
    public static int layout20 = 2131427803;
    public static int layout21 = 2131427804;
    public static int layout22 = 2131427805;
    public static int layout23 = 2131427806;
    public static int layout24 = 2131427807;
    public static int layout25 = 2131427808;
    public static int layout26 = 2131427809;
    /**
     * From layout27 to layout62, the fields alternate between two separate ascending runs,
     * odd-numbered and even-numbered. Neighbouring fields in this stretch therefore say nothing
     * about each other's values.
     */
    public static int layout27 = 2131427399;
    public static int layout28 = 2131427810;
    public static int layout29 = 2131427400;
    public static int layout30 = 2131427811;
    public static int layout31 = 2131427401;
    public static int layout32 = 2131427812;
    public static int layout33 = 2131427440;
    public static int layout34 = 2131427813;
    public static int layout35 = 2131427441;
    public static int layout36 = 2131427814;
    public static int layout37 = 2131427442;
    public static int layout38 = 2131427815;
    public static int layout39 = 2131427455;
    public static int layout40 = 2131427851;
    public static int layout41 = 2131427457;
    public static int layout42 = 2131427999;
    public static int layout43 = 2131427458;
    public static int layout44 = 2131428004;
    public static int layout45 = 2131427459;
    public static int layout46 = 2131428037;
    public static int layout47 = 2131427460;
    public static int layout48 = 2131428038;
    public static int layout49 = 2131427461;
    public static int layout50 = 2131428039;
    public static int layout51 = 2131427463;
    public static int layout52 = 2131428050;
    public static int layout53 = 2131427536;
    public static int layout54 = 2131428064;
    public static int layout55 = 2131427540;
    public static int layout56 = 2131428171;
    public static int layout57 = 2131427542;
    public static int layout58 = 2131428172;
    public static int layout59 = 2131427647;
    public static int layout60 = 2131428174;
    public static int layout61 = 2131427683;
    public static int layout62 = 2131428181;
    /**
     * From here to layout70 the values are consecutive again and lead straight into layout1's
     * value.
     */
    public static int layout63 = 2131427687;
    public static int layout64 = 2131427688;
    public static int layout65 = 2131427689;
    public static int layout66 = 2131427690;
    public static int layout67 = 2131427691;
    public static int layout68 = 2131427692;
    public static int layout69 = 2131427693;
    public static int layout70 = 2131427694;
}
