package app.gamemenu.composables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambdas of the game menu home screen: an icon and a label for each entry.
public final class ComposableLambdas {
    /**
     * All fields are static, so instance only gives the getters a receiver; every caller reads the
     * same shared values.
     */
    public static final ComposableLambdas instance = new ComposableLambdas();

    /**
     * Each number here must equal the one the named class passes to ComposerKt.traceEventStart; change both together.
     * The fields are not final, so a reassignment shows through the getters.
     */
    public static Function2 iconLambda1 = ComposableLambdaKt.composableLambdaInstance(-846127214, false, IconLambda1.instance);

    public static Function2 textLambda2 = ComposableLambdaKt.composableLambdaInstance(-596025935, false, TextLambda2.instance);

    public static Function2 iconLambda3 = ComposableLambdaKt.composableLambdaInstance(-777395333, false, IconLambda3.instance);

    public static Function2 textLambda4 = ComposableLambdaKt.composableLambdaInstance(-948234790, false, TextLambda4.instance);

    public static Function2 iconLambda5 = ComposableLambdaKt.composableLambdaInstance(-755860467, false, IconLambda5.instance);

    public static Function2 textLambda6 = ComposableLambdaKt.composableLambdaInstance(1881998572, false, TextLambda6.instance);

    public static Function2 iconLambda7 = ComposableLambdaKt.composableLambdaInstance(-1398120650, false, IconLambda7.instance);

    public static Function2 textLambda8 = ComposableLambdaKt.composableLambdaInstance(-446288811, false, TextLambda8.instance);

    public static Function2 iconLambda9 = ComposableLambdaKt.composableLambdaInstance(1399231377, false, IconLambda9.instance);

    public static Function2 textLambda10 = ComposableLambdaKt.composableLambdaInstance(-1994667984, false,
            TextLambda10.instance);

    public static Function2 iconLambda11 = ComposableLambdaKt.composableLambdaInstance(-1379457281, false,
            IconLambda11.instance);

    public static Function2 textLambda12 = ComposableLambdaKt.composableLambdaInstance(-1129356002, false,
            TextLambda12.instance);

    /**
     * For the seventh entry the text field comes before the icon field, the reverse of every other
     * pair; both use StringIds.seventhEntryLabel.
     */
    public static Function2 textLambda13 = ComposableLambdaKt.composableLambdaInstance(1095517812, false,
            TextLambda13.instance);

    public static Function2 iconLambda14 = ComposableLambdaKt.composableLambdaInstance(-857032142, false,
            IconLambda14.instance);

    public static Function2 iconLambda15 = ComposableLambdaKt.composableLambdaInstance(313157717, false,
            IconLambda15.instance);

    public static Function2 textLambda16 = ComposableLambdaKt.composableLambdaInstance(1264989556, false,
            TextLambda16.instance);

    public static Function2 iconLambda17 = ComposableLambdaKt.composableLambdaInstance(1177438137, false, IconLambda17.instance);

    public static Function2 textLambda18 = ComposableLambdaKt.composableLambdaInstance(1006598680, false,
            TextLambda18.instance);

    /**
     * Getters run in name order, not field order, so an entry's icon and text getters need not sit
     * together.
     */
    public final Function2 getIconLambda1() {
        return iconLambda1;
    }

    public final Function2 getTextLambda10() {
        return textLambda10;
    }

    public final Function2 getIconLambda11() {
        return iconLambda11;
    }

    public final Function2 getTextLambda12() {
        return textLambda12;
    }

    public final Function2 getTextLambda13() {
        return textLambda13;
    }

    public final Function2 getIconLambda14() {
        return iconLambda14;
    }

    public final Function2 getIconLambda15() {
        return iconLambda15;
    }

    public final Function2 getTextLambda16() {
        return textLambda16;
    }

    public final Function2 getIconLambda17() {
        return iconLambda17;
    }

    public final Function2 getTextLambda18() {
        return textLambda18;
    }

    public final Function2 getTextLambda2() {
        return textLambda2;
    }

    public final Function2 getIconLambda3() {
        return iconLambda3;
    }

    public final Function2 getTextLambda4() {
        return textLambda4;
    }

    public final Function2 getIconLambda5() {
        return iconLambda5;
    }

    public final Function2 getTextLambda6() {
        return textLambda6;
    }

    public final Function2 getIconLambda7() {
        return iconLambda7;
    }

    public final Function2 getTextLambda8() {
        return textLambda8;
    }

    public final Function2 getIconLambda9() {
        return iconLambda9;
    }
}
