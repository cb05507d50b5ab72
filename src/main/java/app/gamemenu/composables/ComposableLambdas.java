/*
 * Builds eighteen Compose lambda wrappers once, when the class initializes: one icon block and one
 * text block for each of nine entries. Each wrapper gets its own integer key and the block object
 * from a companion class. The wrappers are then handed out through getters on the shared instance.
 * The getters read the static fields at call time, so there is no per-object state and no call
 * order to follow beyond class initialization.
 */
package app.gamemenu.composables;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambdas of the game menu home screen: an icon and a label for each entry.
public final class ComposableLambdas {
    /**
     * Built before any lambda field, since static initializers run top to bottom; the getters
     * still work because they read the fields on each call rather than copying them at
     * construction.
     */
    public static final ComposableLambdas instance = new ComposableLambdas();

    /**
     * Each number here must equal the one the named class passes to ComposerKt.traceEventStart; change both together.
     * The fields are not final, so a reassignment shows through the getters.
     */
    public static Function2 firstEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-846127214, false, FirstEntryIconLambda.instance);

    /**
     * Passing false for tracked means the runtime records no recompose scopes for this wrapper,
     * which fits a block that is wrapped once at class load and not updated through the wrapper.
     */
    public static Function2 firstEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(-596025935, false, FirstEntryTextLambda.instance);

    public static Function2 secondEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-777395333, false, SecondEntryIconLambda.instance);

    public static Function2 secondEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(-948234790, false, SecondEntryTextLambda.instance);

    public static Function2 thirdEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-755860467, false, ThirdEntryIconLambda.instance);

    /**
     * Every key in this class is distinct; two wrappers sharing a key would give their composition
     * groups the same key.
     */
    public static Function2 thirdEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(1881998572, false, ThirdEntryTextLambda.instance);

    public static Function2 fourthEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-1398120650, false, FourthEntryIconLambda.instance);

    public static Function2 fourthEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(-446288811, false, FourthEntryTextLambda.instance);

    public static Function2 fifthEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(1399231377, false, FifthEntryIconLambda.instance);

    public static Function2 fifthEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(-1994667984, false,
            FifthEntryTextLambda.instance);

    public static Function2 sixthEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-1379457281, false,
            SixthEntryIconLambda.instance);

    public static Function2 sixthEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(-1129356002, false,
            SixthEntryTextLambda.instance);

    /**
     * Text precedes icon here, the reverse of every other entry, so this text wrapper is built
     * before its icon wrapper; callers do not notice, because each is reached by its own getter.
     */
    public static Function2 seventhEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(1095517812, false,
            SeventhEntryTextLambda.instance);

    public static Function2 seventhEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(-857032142, false,
            SeventhEntryIconLambda.instance);

    public static Function2 eighthEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(313157717, false,
            EighthEntryIconLambda.instance);

    public static Function2 eighthEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(1264989556, false,
            EighthEntryTextLambda.instance);

    /**
     * Like the others, this line loads NinthEntryIconLambda during this class's static
     * initialization, so a failure in that class's initializer would make the whole holder fail to
     * initialize.
     */
    public static Function2 ninthEntryIconLambda = ComposableLambdaKt.composableLambdaInstance(1177438137, false, NinthEntryIconLambda.instance);

    public static Function2 ninthEntryTextLambda = ComposableLambdaKt.composableLambdaInstance(1006598680, false,
            NinthEntryTextLambda.instance);

    /**
     * Getters run in neither field order nor entry order, so an entry's icon and text getters need not sit
     * together.
     */
    public final Function2 getFirstEntryIconLambda() {
        // Callers reach this through instance, since the getter is not static, even though it only
        // reads a static field.
        return firstEntryIconLambda;
    }

    public final Function2 getFifthEntryTextLambda() {
        return fifthEntryTextLambda;
    }

    public final Function2 getSixthEntryIconLambda() {
        return sixthEntryIconLambda;
    }

    public final Function2 getSixthEntryTextLambda() {
        return sixthEntryTextLambda;
    }

    public final Function2 getSeventhEntryTextLambda() {
        return seventhEntryTextLambda;
    }

    public final Function2 getSeventhEntryIconLambda() {
        return seventhEntryIconLambda;
    }

    public final Function2 getEighthEntryIconLambda() {
        return eighthEntryIconLambda;
    }

    public final Function2 getEighthEntryTextLambda() {
        return eighthEntryTextLambda;
    }

    public final Function2 getNinthEntryIconLambda() {
        return ninthEntryIconLambda;
    }

    public final Function2 getNinthEntryTextLambda() {
        // Returns the field as it stands; no copy or new wrapper is made, so repeated calls return
        // the same object until the field is reassigned.
        return ninthEntryTextLambda;
    }

    public final Function2 getFirstEntryTextLambda() {
        return firstEntryTextLambda;
    }

    public final Function2 getSecondEntryIconLambda() {
        return secondEntryIconLambda;
    }

    public final Function2 getSecondEntryTextLambda() {
        return secondEntryTextLambda;
    }

    public final Function2 getThirdEntryIconLambda() {
        return thirdEntryIconLambda;
    }

    public final Function2 getThirdEntryTextLambda() {
        return thirdEntryTextLambda;
    }

    public final Function2 getFourthEntryIconLambda() {
        return fourthEntryIconLambda;
    }

    public final Function2 getFourthEntryTextLambda() {
        return fourthEntryTextLambda;
    }

    public final Function2 getFifthEntryIconLambda() {
        // Each of the eighteen getters, this one included, returns its field with no null check,
        // so a null stored in the field is passed straight to the caller.
        return fifthEntryIconLambda;
    }
}
