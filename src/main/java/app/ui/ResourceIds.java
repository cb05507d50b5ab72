/*
 * Holds a shared table of int arrays, styleable1 to styleable135, and int fields whose values are
 * positions inside some of those arrays, so that an entry is read as
 * ResourceIds.styleableN[ResourceIds.styleableNIndexM]. Nothing here computes or checks anything:
 * every member is a public static field set by the class's static initializer, which the JVM runs
 * in declaration order the first time the class is actively used. No initializer reads another
 * field, so that order does not change any value. No field is final, so all of them are shared
 * mutable state: a reassignment or an element write made by any code is seen by every later
 * reader.
 */
package app.ui;

/**
 * Declared abstract and holding only static members, so it cannot be created with new directly and
 * is reached through the class name. A subclass shares these same static fields instead of getting
 * copies, so assigning through a subclass name changes the value every other reader sees here.
 */
public abstract class ResourceIds {
    // Attribute indices; styleableNIndexM is the position of an attribute inside the array styleableN.
    public static int styleable11Index0;
    public static int styleable11Index1 = 1;
    public static int styleable11Index2 = 2;
    public static int styleable11Index3 = 3;
    public static int styleable11Index4 = 4;
    public static int styleable11Index5 = 5;
    public static int styleable11Index6 = 6;
    /**
     * Names position 7, the last of styleable11's eight values (2130969764), so the eight fields
     * above cover that array fully; any index of 8 or more would throw
     * ArrayIndexOutOfBoundsException on read.
     */
    public static int styleable11Index7 = 7;
    /**
     * styleable13 holds three values and these three fields name each of them;
     * styleable13[styleable13Index2] reads 2130969353, the final entry.
     */
    public static int styleable13Index0;
    public static int styleable13Index1 = 1;
    public static int styleable13Index2 = 2;
    /**
     * The twelve fields from here through styleable19Index11 cover every position of the
     * twelve-value styleable19; for example styleable19[styleable19Index11] reads 2130969972.
     */
    public static int styleable19Index0;
    public static int styleable19Index1 = 1;
    public static int styleable19Index2 = 2;
    public static int styleable19Index3 = 3;
    public static int styleable19Index4 = 4;
    public static int styleable19Index5 = 5;
    public static int styleable19Index6 = 6;
    public static int styleable19Index7 = 7;
    public static int styleable19Index8 = 8;
    public static int styleable19Index9 = 9;
    public static int styleable19Index10 = 10;
    public static int styleable19Index11 = 11;
    /**
     * Numbering for styleable20 starts at 1: no field names position 0, which holds 16843065, so
     * that value is reached only with a literal 0. styleable20[styleable20Index1] reads 2130969184
     * and styleable20Index8 names the last of its nine values, 2130969949.
     */
    public static int styleable20Index1 = 1;
    public static int styleable20Index2 = 2;
    public static int styleable20Index3 = 3;
    public static int styleable20Index4 = 4;
    public static int styleable20Index5 = 5;
    public static int styleable20Index6 = 6;
    public static int styleable20Index7 = 7;
    public static int styleable20Index8 = 8;
    /**
     * Both values of styleable22 are named: Index0 reads 16843072 and Index1 reads 2130969245.
     */
    public static int styleable22Index0;
    public static int styleable22Index1 = 1;
    /**
     * These fields name positions 0 to 20 of styleable23, which holds 22 values, so its last
     * value, 2130969705 at position 21, has no field; styleable23[styleable23Index20] reads
     * 2130969702.
     */
    public static int styleable23Index0;
    public static int styleable23Index1 = 1;
    public static int styleable23Index2 = 2;
    public static int styleable23Index3 = 3;
    public static int styleable23Index4 = 4;
    public static int styleable23Index5 = 5;
    public static int styleable23Index6 = 6;
    public static int styleable23Index7 = 7;
    public static int styleable23Index8 = 8;
    public static int styleable23Index9 = 9;
    public static int styleable23Index10 = 10;
    public static int styleable23Index11 = 11;
    public static int styleable23Index12 = 12;
    public static int styleable23Index13 = 13;
    public static int styleable23Index14 = 14;
    public static int styleable23Index15 = 15;
    public static int styleable23Index16 = 16;
    public static int styleable23Index17 = 17;
    public static int styleable23Index18 = 18;
    public static int styleable23Index19 = 19;
    public static int styleable23Index20 = 20;
    /**
     * styleable25 has a single named position, 3, although the array holds 13 values;
     * styleable25[styleable25Index3] reads 2130968738, and every other position of it needs a
     * literal index.
     */
    public static int styleable25Index3 = 3;
    /**
     * styleable26 holds 42 values; the fields below name positions 0 and 1, then 3 to 37, then 39
     * to 41. Position 2 (16842904) and position 38 (2130969705) have no field of their own.
     */
    public static int styleable26Index0;
    public static int styleable26Index1 = 1;
    /**
     * Numbering resumes at 3 with the value still equal to the number in the name, so
     * styleable26[styleable26Index3] reads 16842923.
     */
    public static int styleable26Index3 = 3;
    public static int styleable26Index4 = 4;
    public static int styleable26Index5 = 5;
    public static int styleable26Index6 = 6;
    public static int styleable26Index7 = 7;
    public static int styleable26Index8 = 8;
    public static int styleable26Index9 = 9;
    public static int styleable26Index10 = 10;
    public static int styleable26Index11 = 11;
    public static int styleable26Index12 = 12;
    public static int styleable26Index13 = 13;
    public static int styleable26Index14 = 14;
    public static int styleable26Index15 = 15;
    public static int styleable26Index16 = 16;
    public static int styleable26Index17 = 17;
    public static int styleable26Index18 = 18;
    public static int styleable26Index19 = 19;
    public static int styleable26Index20 = 20;
    public static int styleable26Index21 = 21;
    public static int styleable26Index22 = 22;
    public static int styleable26Index23 = 23;
    public static int styleable26Index24 = 24;
    public static int styleable26Index25 = 25;
    public static int styleable26Index26 = 26;
    public static int styleable26Index27 = 27;
    public static int styleable26Index28 = 28;
    public static int styleable26Index29 = 29;
    public static int styleable26Index30 = 30;
    public static int styleable26Index31 = 31;
    public static int styleable26Index32 = 32;
    public static int styleable26Index33 = 33;
    public static int styleable26Index34 = 34;
    public static int styleable26Index35 = 35;
    public static int styleable26Index36 = 36;
    public static int styleable26Index37 = 37;
    /**
     * After styleable26Index37, which reads 2130969702, the numbering jumps to 39;
     * styleable26[styleable26Index39] reads 2130969713, and styleable26Index41 names the final
     * value, 2130969887, so styleable26 must keep at least 42 entries for that read to succeed.
     */
    public static int styleable26Index39 = 39;
    public static int styleable26Index40 = 40;
    public static int styleable26Index41 = 41;
    /**
     * All seven positions of styleable27 are named here; styleable27[styleable27Index6] reads its
     * last value, 2130969725.
     */
    public static int styleable27Index0;
    public static int styleable27Index1 = 1;
    public static int styleable27Index2 = 2;
    public static int styleable27Index3 = 3;
    public static int styleable27Index4 = 4;
    public static int styleable27Index5 = 5;
    public static int styleable27Index6 = 6;
    /**
     * Cover the three values of styleable28, from 2130969227 at position 0 to 2130969230 at
     * position 2.
     */
    public static int styleable28Index0;
    public static int styleable28Index1 = 1;
    public static int styleable28Index2 = 2;
    /**
     * styleable29 has two values, 2130968805 and 2130968808, read through Index0 and Index1.
     */
    public static int styleable29Index0;
    public static int styleable29Index1 = 1;
    /**
     * styleable30[styleable30Index1] reads 2130969439, the same value that
     * styleable102[styleable102Index0] reads, though the two fields hold different positions.
     */
    public static int styleable30Index0;
    public static int styleable30Index1 = 1;
    public static int styleable30Index2 = 2;
    /**
     * styleable45Index0 and styleable47Index0 both read 2130968678, because that value opens both
     * arrays; they stay equal only while neither array's first element changes.
     */
    public static int styleable45Index0;
    public static int styleable45Index1 = 1;
    public static int styleable47Index0;
    /**
     * styleable48 has two values, 2130969262 and 2130969363.
     */
    public static int styleable48Index0;
    public static int styleable48Index1 = 1;
    /**
     * Name the three positions of styleable51; Index2 reads 2130969115.
     */
    public static int styleable51Index0;
    public static int styleable51Index1 = 1;
    public static int styleable51Index2 = 2;
    /**
     * styleable66 holds 2130969224 and 2130969228 at positions 0 and 1.
     */
    public static int styleable66Index0;
    public static int styleable66Index1 = 1;
    /**
     * Cover styleable70 fully; Index0 reads 16843296 and Index2 reads 2130969721.
     */
    public static int styleable70Index0;
    public static int styleable70Index1 = 1;
    public static int styleable70Index2 = 2;
    /**
     * styleable71 holds 21 values; the fields below name positions 0 to 16 and then 19 and 20.
     * styleable71[styleable71Index9] reads 2130969005.
     */
    public static int styleable71Index0;
    public static int styleable71Index1 = 1;
    public static int styleable71Index2 = 2;
    public static int styleable71Index3 = 3;
    public static int styleable71Index4 = 4;
    public static int styleable71Index5 = 5;
    public static int styleable71Index6 = 6;
    public static int styleable71Index7 = 7;
    public static int styleable71Index8 = 8;
    public static int styleable71Index9 = 9;
    public static int styleable71Index10 = 10;
    public static int styleable71Index11 = 11;
    public static int styleable71Index12 = 12;
    public static int styleable71Index13 = 13;
    public static int styleable71Index14 = 14;
    public static int styleable71Index15 = 15;
    public static int styleable71Index16 = 16;
    /**
     * Numbering jumps from 16 to 19: positions 17 and 18 hold 2130969702 and 2130969705 and have
     * no field, while styleable71[styleable71Index19] reads 2130969766 and Index20 reads the last
     * value, 2130969767.
     */
    public static int styleable71Index19 = 19;
    public static int styleable71Index20 = 20;
    /**
     * styleable72 holds 2130969699 and 2130969725 at positions 1 and 2, while styleable27 holds
     * the same two values at positions 4 and 6, so an index field is only meaningful with the
     * array its name gives.
     */
    public static int styleable72Index0;
    public static int styleable72Index1 = 1;
    public static int styleable72Index2 = 2;
    /**
     * styleable73 has ten values, but its fields start at position 1:
     * styleable73[styleable73Index1] reads 2130968934, and position 0 (16843277) is reached only
     * with a literal index.
     */
    public static int styleable73Index1 = 1;
    public static int styleable73Index2 = 2;
    public static int styleable73Index3 = 3;
    public static int styleable73Index4 = 4;
    /**
     * Numbering jumps from 4 to 6, so styleable73[styleable73Index6] reads 2130969639 and position
     * 5 (2130969514) has no field.
     */
    public static int styleable73Index6 = 6;
    public static int styleable73Index7 = 7;
    public static int styleable73Index8 = 8;
    public static int styleable73Index9 = 9;
    /**
     * All ten positions of styleable74 are named; styleable74[styleable74Index9] reads 2130969268.
     */
    public static int styleable74Index0;
    public static int styleable74Index1 = 1;
    public static int styleable74Index2 = 2;
    public static int styleable74Index3 = 3;
    public static int styleable74Index4 = 4;
    public static int styleable74Index5 = 5;
    public static int styleable74Index6 = 6;
    public static int styleable74Index7 = 7;
    public static int styleable74Index8 = 8;
    public static int styleable74Index9 = 9;
    /**
     * styleable75 holds 13 values; the fields name positions 0 to 7, then 11 and 12.
     */
    public static int styleable75Index0;
    public static int styleable75Index1 = 1;
    public static int styleable75Index2 = 2;
    public static int styleable75Index3 = 3;
    public static int styleable75Index4 = 4;
    public static int styleable75Index5 = 5;
    public static int styleable75Index6 = 6;
    public static int styleable75Index7 = 7;
    /**
     * Positions 8 to 10 of styleable75 (2130969702, 2130969705, 2130969760) have no field; this
     * one reads 2130969766, and styleable75Index12 reads the last value, 2130969767.
     */
    public static int styleable75Index11 = 11;
    public static int styleable75Index12 = 12;
    /**
     * Cover the three values of styleable76, ending with 2130969967 at position 2.
     */
    public static int styleable76Index0;
    public static int styleable76Index1 = 1;
    public static int styleable76Index2 = 2;
    /**
     * styleable78 holds the first and last values of styleable76, so 2130969967 is styleable76[2]
     * but styleable78[1], and the two Index1 fields read different values.
     */
    public static int styleable78Index0;
    public static int styleable78Index1 = 1;
    /**
     * Both values of styleable79 also sit inside longer arrays: 2130969702 is styleable71[17],
     * styleable75[8] and styleable26[37], yet only styleable79Index0 names it as position 0.
     */
    public static int styleable79Index0;
    public static int styleable79Index1 = 1;
    /**
     * styleable80 holds three values: 16843958, 16844159, 2130969362.
     */
    public static int styleable80Index0;
    public static int styleable80Index1 = 1;
    public static int styleable80Index2 = 2;
    /**
     * styleable81 has the same length and the same last two values as styleable80, differing only
     * at position 0, so Index1 and Index2 read equal values in both arrays while Index0 does not.
     */
    public static int styleable81Index0;
    public static int styleable81Index1 = 1;
    public static int styleable81Index2 = 2;
    /**
     * Name all five positions of styleable83; Index4 reads 2130969918.
     */
    public static int styleable83Index0;
    public static int styleable83Index1 = 1;
    public static int styleable83Index2 = 2;
    public static int styleable83Index3 = 3;
    public static int styleable83Index4 = 4;
    /**
     * Cover styleable93's five values; Index4 reads 2130969702.
     */
    public static int styleable93Index0;
    public static int styleable93Index1 = 1;
    public static int styleable93Index2 = 2;
    public static int styleable93Index3 = 3;
    public static int styleable93Index4 = 4;
    /**
     * All fourteen positions of styleable94 are named, from 2130968665 at Index0 to 2130969458 at
     * Index13.
     */
    public static int styleable94Index0;
    public static int styleable94Index1 = 1;
    public static int styleable94Index2 = 2;
    public static int styleable94Index3 = 3;
    public static int styleable94Index4 = 4;
    public static int styleable94Index5 = 5;
    public static int styleable94Index6 = 6;
    public static int styleable94Index7 = 7;
    public static int styleable94Index8 = 8;
    public static int styleable94Index9 = 9;
    public static int styleable94Index10 = 10;
    public static int styleable94Index11 = 11;
    public static int styleable94Index12 = 12;
    public static int styleable94Index13 = 13;
    /**
     * styleable102, styleable107 and styleable124 each hold a single value, so their Index0 fields
     * are their only valid positions.
     */
    public static int styleable102Index0;
    public static int styleable107Index0;
    /**
     * Name all ten values of styleable109, from 2130968899 to 2130968909.
     */
    public static int styleable109Index0;
    public static int styleable109Index1 = 1;
    public static int styleable109Index2 = 2;
    public static int styleable109Index3 = 3;
    public static int styleable109Index4 = 4;
    public static int styleable109Index5 = 5;
    public static int styleable109Index6 = 6;
    public static int styleable109Index7 = 7;
    public static int styleable109Index8 = 8;
    public static int styleable109Index9 = 9;
    /**
     * Cover styleable113's eight values; styleable113[styleable113Index7] reads 2130969449.
     */
    public static int styleable113Index0;
    public static int styleable113Index1 = 1;
    public static int styleable113Index2 = 2;
    public static int styleable113Index3 = 3;
    public static int styleable113Index4 = 4;
    public static int styleable113Index5 = 5;
    public static int styleable113Index6 = 6;
    public static int styleable113Index7 = 7;
    /**
     * styleable123 holds 16 values; the fields name positions 0 to 10, then 12 and 14.
     */
    public static int styleable123Index0;
    public static int styleable123Index1 = 1;
    public static int styleable123Index2 = 2;
    public static int styleable123Index3 = 3;
    public static int styleable123Index4 = 4;
    public static int styleable123Index5 = 5;
    public static int styleable123Index6 = 6;
    public static int styleable123Index7 = 7;
    public static int styleable123Index8 = 8;
    public static int styleable123Index9 = 9;
    public static int styleable123Index10 = 10;
    /**
     * Position 11 (16844165) has no field; styleable123[styleable123Index12] reads 2130969103.
     */
    public static int styleable123Index12 = 12;
    /**
     * Reads 2130969827; positions 13 and 15 (2130969112 and 2130969882) have no field, so this is
     * the highest named position of styleable123 but not its last.
     */
    public static int styleable123Index14 = 14;
    public static int styleable124Index0;
    /**
     * styleable125 holds 67 values; the fields below name positions 0 to 56 and 59 to 66.
     */
    public static int styleable125Index0;
    public static int styleable125Index1 = 1;
    public static int styleable125Index2 = 2;
    public static int styleable125Index3 = 3;
    public static int styleable125Index4 = 4;
    public static int styleable125Index5 = 5;
    public static int styleable125Index6 = 6;
    public static int styleable125Index7 = 7;
    public static int styleable125Index8 = 8;
    public static int styleable125Index9 = 9;
    public static int styleable125Index10 = 10;
    public static int styleable125Index11 = 11;
    public static int styleable125Index12 = 12;
    public static int styleable125Index13 = 13;
    public static int styleable125Index14 = 14;
    public static int styleable125Index15 = 15;
    public static int styleable125Index16 = 16;
    public static int styleable125Index17 = 17;
    public static int styleable125Index18 = 18;
    public static int styleable125Index19 = 19;
    public static int styleable125Index20 = 20;
    public static int styleable125Index21 = 21;
    public static int styleable125Index22 = 22;
    public static int styleable125Index23 = 23;
    public static int styleable125Index24 = 24;
    public static int styleable125Index25 = 25;
    public static int styleable125Index26 = 26;
    public static int styleable125Index27 = 27;
    public static int styleable125Index28 = 28;
    public static int styleable125Index29 = 29;
    public static int styleable125Index30 = 30;
    public static int styleable125Index31 = 31;
    public static int styleable125Index32 = 32;
    public static int styleable125Index33 = 33;
    public static int styleable125Index34 = 34;
    public static int styleable125Index35 = 35;
    public static int styleable125Index36 = 36;
    public static int styleable125Index37 = 37;
    public static int styleable125Index38 = 38;
    public static int styleable125Index39 = 39;
    public static int styleable125Index40 = 40;
    public static int styleable125Index41 = 41;
    public static int styleable125Index42 = 42;
    public static int styleable125Index43 = 43;
    public static int styleable125Index44 = 44;
    public static int styleable125Index45 = 45;
    public static int styleable125Index46 = 46;
    public static int styleable125Index47 = 47;
    public static int styleable125Index48 = 48;
    public static int styleable125Index49 = 49;
    public static int styleable125Index50 = 50;
    public static int styleable125Index51 = 51;
    public static int styleable125Index52 = 52;
    public static int styleable125Index53 = 53;
    public static int styleable125Index54 = 54;
    public static int styleable125Index55 = 55;
    public static int styleable125Index56 = 56;
    /**
     * Numbering skips 57 and 58, which hold 2130969702 and 2130969705;
     * styleable125[styleable125Index59] reads 2130969752, and styleable125Index66 names the final
     * value, 2130969781, so that array must keep at least 67 entries for the read to succeed.
     */
    public static int styleable125Index59 = 59;
    public static int styleable125Index60 = 60;
    public static int styleable125Index61 = 61;
    public static int styleable125Index62 = 62;
    public static int styleable125Index63 = 63;
    public static int styleable125Index64 = 64;
    public static int styleable125Index65 = 65;
    public static int styleable125Index66 = 66;
    /**
     * Cover the three values of styleable126: 16842804, 2130969019 and 2130969020.
     */
    public static int styleable126Index0;
    public static int styleable126Index1 = 1;
    public static int styleable126Index2 = 2;

    /**
     * Each styleableN array is built in the order written. An index field stays correct only while
     * its array keeps the same element at that position, so inserting or removing a value moves
     * every later element and means shifting the matching IndexM values by one. styleable1 has 29
     * values in ascending order and no IndexM field names any of them.
     */
    public static int[] styleable1 = {
        2130968656, 2130968663, 2130968664, 2130968882, 2130968883, 2130968884, 2130968885,
        2130968886, 2130968887, 2130968925, 2130968968, 2130968969, 2130969005, 2130969179, 2130969186, 2130969193,
        2130969194, 2130969199, 2130969225, 2130969251, 2130969380, 2130969508, 2130969610, 2130969630, 2130969631,
        2130969774, 2130969778, 2130969917, 2130969930
    };

    /**
     * Single-value arrays such as styleable2 and styleable3 have only position 0; any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] styleable2 = {
        16842931
    };

    public static int[] styleable3 = {
        16843071
    };

    /**
     * Length 0, so any index read throws ArrayIndexOutOfBoundsException and a loop over it runs
     * zero times. It is a new array, so it is not == to any other empty array.
     */
    public static int[] styleable4 = new int[0];

    /**
     * Five of its six values also appear in styleable1 but at other positions: 2130969930 is
     * styleable5[5] and styleable1[28].
     */
    public static int[] styleable5 = {
        2130968656, 2130968663, 2130968816, 2130969179, 2130969778, 2130969930
    };

    public static int[] styleable6 = {
        2130969034, 2130969233
    };

    /**
     * styleable7 holds eight values and no IndexM field names any of them.
     */
    public static int[] styleable7 = {
        16842994, 2130968729, 2130968730, 2130969369, 2130969370, 2130969503, 2130969717,
        2130969722
    };

    /**
     * Holds the same six values in the same order as styleable116, yet the two are separate
     * objects: writing an element of one leaves the other unchanged, styleable8 == styleable116 is
     * false, and Arrays.equals on them is true.
     */
    public static int[] styleable8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 closes this array, opens styleable10 and is the only value of styleable117.
     */
    public static int[] styleable9 = {
        16842960, 16843161
    };

    public static int[] styleable10 = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * The array that styleable11Index0 to styleable11Index7 point into; it holds exactly eight
     * values in ascending order, so its length must stay at least 8 for styleable11Index7 to be
     * readable.
     */
    public static int[] styleable11 = {
        16842964, 16843919, 16844096, 2130969005, 2130969035, 2130969359, 2130969360, 2130969764
    };

    public static int[] styleable12 = {
        2130969758, 2130969759, 2130969761, 2130969762
    };

    /**
     * Three values, matched one to one by styleable13Index0 to styleable13Index2.
     */
    public static int[] styleable13 = {
        2130969351, 2130969352, 2130969353
    };

    public static int[] styleable14 = {
        16843033, 2130969748, 2130969915, 2130969916
    };

    public static int[] styleable15 = {
        16843074, 2130969910, 2130969911, 2130969912
    };

    public static int[] styleable16 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Begins with 16842804, the same first value as styleable16, styleable26, styleable81,
     * styleable126 and styleable128.
     */
    public static int[] styleable17 = {
        16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968984,
        2130968985, 2130968986, 2130968987, 2130968989, 2130968990, 2130968991, 2130968992, 2130969009, 2130969068,
        2130969103, 2130969112, 2130969279, 2130969362, 2130969827, 2130969882
    };

    /**
     * Holds 127 values; no IndexM field names a position in it.
     */
    public static int[] styleable18 = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
        2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
        2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617,
        2130968623, 2130968624, 2130968625, 2130968626, 2130968649, 2130968693, 2130968722, 2130968723, 2130968724,
        2130968725, 2130968726, 2130968732, 2130968733, 2130968763, 2130968773, 2130968830, 2130968831, 2130968832,
        2130968834, 2130968835, 2130968836, 2130968837, 2130968854, 2130968856, 2130968867, 2130968897, 2130968959,
        2130968964, 2130968965, 2130968971, 2130968976, 2130968996, 2130968997, 2130969001, 2130969002, 2130969004,
        2130969193, 2130969213, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969372, 2130969373,
        2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969551, 2130969552, 2130969553,
        2130969609, 2130969611, 2130969638, 2130969640, 2130969641, 2130969642, 2130969687, 2130969693, 2130969695,
        2130969696, 2130969735, 2130969736, 2130969790, 2130969850, 2130969852, 2130969853, 2130969854, 2130969856,
        2130969857, 2130969858, 2130969859, 2130969870, 2130969871, 2130969932, 2130969933, 2130969935, 2130969936,
        2130969973, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002,
        2130970003, 2130970004
    };

    /**
     * Twelve values, each named by one of styleable19Index0 to styleable19Index11.
     */
    public static int[] styleable19 = {
        2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969196,
        2130969197, 2130969451, 2130969516, 2130969971, 2130969972
    };

    /**
     * Nine values; only positions 1 to 8 have fields, so the leading 16843065 is read by literal
     * index.
     */
    public static int[] styleable20 = {
        16843065, 2130969184, 2130969226, 2130969464, 2130969709, 2130969711, 2130969944,
        2130969947, 2130969949
    };

    /**
     * Holds 2130969005 at position 1, the same value styleable11 holds at position 3, with no
     * index field of its own.
     */
    public static int[] styleable21 = {
        2130968665, 2130969005, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
        2130969187, 2130969507, 2130969544, 2130969546, 2130969547
    };

    public static int[] styleable22 = {
        16843072, 2130969245
    };

    /**
     * Positions 13 to 19 hold exactly the seven values of styleable57, in the same order, so
     * styleable23[13 + k] equals styleable57[k] for k from 0 to 6 while neither array is changed.
     */
    public static int[] styleable23 = {
        16843039, 16843040, 16843840, 2130968665, 2130968680, 2130968681, 2130968682, 2130968683,
        2130968684, 2130968686, 2130968687, 2130968688, 2130969119, 2130969408, 2130969409, 2130969410, 2130969544,
        2130969546, 2130969547, 2130969550, 2130969702, 2130969705
    };

    public static int[] styleable24 = {
        2130968630
    };

    /**
     * Thirteen values, but only position 3 has a field.
     */
    public static int[] styleable25 = {
        16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968742, 2130968743,
        2130968745, 2130968888, 2130968889, 2130968891, 2130968892, 2130968894
    };

    /**
     * Forty-two values in ascending order; positions 2 and 38 have no field.
     */
    public static int[] styleable26 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766,
        2130968767, 2130968771, 2130968772, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780,
        2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 2130968809,
        2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969021, 2130969185, 2130969200,
        2130969205, 2130969661, 2130969702, 2130969705, 2130969713, 2130969872, 2130969887
    };

    public static int[] styleable27 = {
        2130968765, 2130968785, 2130968786, 2130968787, 2130969699, 2130969723, 2130969725
    };

    public static int[] styleable28 = {
        2130969227, 2130969229, 2130969230
    };

    public static int[] styleable29 = {
        2130968805, 2130968808
    };

    public static int[] styleable30 = {
        2130968806, 2130969439, 2130969700
    };

    /**
     * Twenty-three values, none named by an index field.
     */
    public static int[] styleable31 = {
        2130968821, 2130968822, 2130968823, 2130968895, 2130969037, 2130969038, 2130969039,
        2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969051, 2130969114, 2130969454, 2130969677,
        2130969679, 2130969765, 2130969917, 2130969919, 2130969920, 2130969927, 2130969931
    };

    public static int[] styleable32 = {
        2130969289, 2130969290
    };

    public static int[] styleable33 = {
        16843173, 16843551, 16844359, 2130968631, 2130969275
    };

    public static int[] styleable34 = {
        16843015, 2130968727, 2130968734, 2130968735
    };

    /**
     * styleable35, styleable36, styleable38 and styleable63 share long runs of consecutive values,
     * such as 2130969291 to 2130969308, but at a different offset in each array, so a position in
     * one says nothing about the others.
     */
    public static int[] styleable35 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636,
        2130968674, 2130968675, 2130968676, 2130968758, 2130968877, 2130968878, 2130968983, 2130969079, 2130969080,
        2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
        2130969090, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969173, 2130969291,
        2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
        2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
        2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
        2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
        2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
        2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
        2130969349, 2130969355, 2130969497, 2130969498, 2130969559, 2130969573, 2130969602, 2130969632, 2130969633,
        2130969634, 2130969952, 2130969954, 2130969956, 2130969978
    };

    public static int[] styleable36 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968758,
        2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968874, 2130968877, 2130968878, 2130969079,
        2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
        2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969173,
        2130969283, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
        2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
        2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
        2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
        2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
        2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969349, 2130969350, 2130969355
    };

    public static int[] styleable37 = {
        2130968880, 2130969578
    };

    /**
     * Close to styleable35 but not equal: it adds 16843189 and 16843190 and lacks 2130969309 and
     * 2130969332, so every later position differs and the two cannot be swapped.
     */
    public static int[] styleable38 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968635, 2130968636, 2130968674, 2130968675, 2130968676, 2130968758, 2130968873, 2130968877, 2130968878,
        2130968953, 2130968983, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
        2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969173, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
        2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
        2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
        2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334,
        2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969349, 2130969355, 2130969497, 2130969498, 2130969559, 2130969573, 2130969602,
        2130969634, 2130969954, 2130969956
    };

    public static int[] styleable39 = {
        2130969274, 2130969763
    };

    public static int[] styleable40 = {
        16842931, 2130969286, 2130969287, 2130969288, 2130969337, 2130969347, 2130969348
    };

    public static int[] styleable41 = {
        2130968647, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
        2130968926, 2130968927, 2130968928, 2130969460
    };

    public static int[] styleable42 = {
        2130968644, 2130968646, 2130968673, 2130968829, 2130968988, 2130969118, 2130969734,
        2130969894
    };

    /**
     * Its single value 2130969005 also appears in styleable1, styleable11, styleable21,
     * styleable44, styleable46, styleable71, styleable94, styleable96 and styleable113.
     */
    public static int[] styleable43 = {
        2130969005
    };

    public static int[] styleable44 = {
        2130968820, 2130969005, 2130969045, 2130969185, 2130969713, 2130969718
    };

    public static int[] styleable45 = {
        2130968678, 2130968679
    };

    public static int[] styleable46 = {
        16842766, 2130968665, 2130968666, 2130968692, 2130969005, 2130969021, 2130969058,
        2130969059, 2130969185, 2130969198, 2130969453, 2130969628, 2130969661, 2130969702, 2130969705, 2130969713,
        2130969965
    };

    /**
     * Its single value 2130968678 is also styleable45[0].
     */
    public static int[] styleable47 = {
        2130968678
    };

    public static int[] styleable48 = {
        2130969262, 2130969363
    };

    public static int[] styleable49 = {
        2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110
    };

    public static int[] styleable50 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112,
        2130969113, 2130969961
    };

    public static int[] styleable51 = {
        16843017, 16843264, 2130969115
    };

    /**
     * styleable53 is this array without its middle value 16842960, so 16842961 sits at position 2
     * here and at position 1 in styleable53.
     */
    public static int[] styleable52 = {
        16842755, 16842960, 16842961
    };

    public static int[] styleable53 = {
        16842755, 16842961
    };

    public static int[] styleable54 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static int[] styleable55 = {
        16843173, 16844052
    };

    public static int[] styleable56 = {
        2130968633, 2130968689, 2130968710, 2130968896, 2130968916, 2130969220, 2130969221,
        2130969222, 2130969223, 2130969539, 2130969663, 2130969664, 2130969674, 2130969987
    };

    /**
     * Equal, value for value, to styleable23 from position 13 to 19.
     */
    public static int[] styleable57 = {
        2130969408, 2130969409, 2130969410, 2130969544, 2130969546, 2130969547, 2130969550
    };

    public static int[] styleable58 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968918, 2130969117, 2130969497, 2130969499, 2130969952, 2130969954,
        2130969956
    };

    /**
     * Same length as styleable61 and equal in its first 16 values; from position 16 on the two
     * differ by one step, 2130969989 here against 2130969988 there.
     */
    public static int[] styleable59 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968918, 2130969117, 2130969497, 2130969499, 2130969954, 2130969956, 2130969989, 2130969990,
        2130969991, 2130969992, 2130969993
    };

    public static int[] styleable60 = {
        2130968918, 2130968983, 2130969117, 2130969272, 2130969499, 2130969559, 2130969562,
        2130969563, 2130969564, 2130969565, 2130969726, 2130969954
    };

    public static int[] styleable61 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968918, 2130969117, 2130969497, 2130969499, 2130969954, 2130969956, 2130969988, 2130969989,
        2130969990, 2130969991, 2130969992
    };

    public static int[] styleable62 = {
        2130969117, 2130969499, 2130969500, 2130969501, 2130969520, 2130969522, 2130969523,
        2130969958, 2130969959, 2130969960, 2130969975, 2130969976, 2130969977
    };

    public static int[] styleable63 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968674, 2130968675, 2130968676, 2130968758, 2130968877, 2130968878, 2130969173, 2130969291, 2130969292,
        2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
        2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
        2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
        2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329,
        2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339,
        2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969355,
        2130969452, 2130969456, 2130969463, 2130969467
    };

    public static int[] styleable64 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968969, 2130968974, 2130969457,
        2130969712
    };

    public static int[] styleable65 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static int[] styleable66 = {
        2130969224, 2130969228
    };

    public static int[] styleable67 = {
        16843436, 16843437
    };

    public static int[] styleable68 = {
        2130968658, 2130968659, 2130968660, 2130968661
    };

    public static int[] styleable69 = {
        2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416
    };

    public static int[] styleable70 = {
        16843296, 2130969720, 2130969721
    };

    public static int[] styleable71 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666,
        2130968904, 2130969005, 2130969199, 2130969201, 2130969202, 2130969203, 2130969206, 2130969207, 2130969661,
        2130969702, 2130969705, 2130969766, 2130969767
    };

    public static int[] styleable72 = {
        2130968764, 2130969699, 2130969725
    };

    public static int[] styleable73 = {
        16843277, 2130968934, 2130968935, 2130968936, 2130968937, 2130969514, 2130969639,
        2130970009, 2130970010, 2130970011
    };

    /**
     * Its first four values, 16843191 to 16843194, are also styleable71's positions 1 to 4.
     */
    public static int[] styleable74 = {
        16843191, 16843192, 16843193, 16843194, 2130969243, 2130969255, 2130969256, 2130969263,
        2130969264, 2130969268
    };

    /**
     * Thirteen values; positions 8, 9 and 10 have no field.
     */
    public static int[] styleable75 = {
        16843237, 2130968741, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771,
        2130969661, 2130969702, 2130969705, 2130969760, 2130969766, 2130969767
    };

    /**
     * Its last value 2130969967 is also styleable78[1] and styleable120[0].
     */
    public static int[] styleable76 = {
        2130968734, 2130968757, 2130969967
    };

    public static int[] styleable77 = {
        2130968970, 2130968972, 2130968973, 2130968975, 2130969280
    };

    public static int[] styleable78 = {
        2130968734, 2130969967
    };

    public static int[] styleable79 = {
        2130969702, 2130969705
    };

    public static int[] styleable80 = {
        16843958, 16844159, 2130969362
    };

    public static int[] styleable81 = {
        16842804, 16844159, 2130969362
    };

    public static int[] styleable82 = {
        2130968807, 2130969273
    };

    public static int[] styleable83 = {
        2130969381, 2130969383, 2130969507, 2130969775, 2130969918
    };

    public static int[] styleable84 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static int[] styleable85 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968881,
        2130969206, 2130969207, 2130969519, 2130969710, 2130969938
    };

    public static int[] styleable86 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969627,
        2130969768
    };

    public static int[] styleable87 = {
        2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473
    };

    public static int[] styleable88 = {
        2130968635, 2130968636, 2130968983, 2130969496, 2130969498, 2130969559, 2130969632,
        2130969633, 2130969634, 2130969954
    };

    public static int[] styleable89 = {
        2130969521, 2130969524
    };

    public static int[] styleable90 = {
        2130968639, 2130968917, 2130969283, 2130969474, 2130969497, 2130969714
    };

    public static int[] styleable91 = {
        2130968940, 2130969284
    };

    public static int[] styleable92 = {
        2130969824, 2130969825, 2130969826
    };

    public static int[] styleable93 = {
        16843093, 16843097, 16843173, 2130969407, 2130969702
    };

    public static int[] styleable94 = {
        2130968665, 2130969005, 2130969241, 2130969242, 2130969247, 2130969248, 2130969252,
        2130969253, 2130969254, 2130969266, 2130969267, 2130969268, 2130969278, 2130969458
    };

    public static int[] styleable95 = {
        2130969176, 2130969250, 2130969459, 2130969544, 2130969550
    };

    /**
     * Thirty-five values with no index fields; 2130969005 is at position 8.
     */
    public static int[] styleable96 = {
        16842931, 16842964, 16842973, 16843039, 2130968695, 2130968972, 2130968973, 2130968994,
        2130969005, 2130969176, 2130969242, 2130969244, 2130969246, 2130969247, 2130969248, 2130969249, 2130969254,
        2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969265, 2130969268,
        2130969269, 2130969458, 2130969702, 2130969705, 2130969769, 2130969770, 2130969771, 2130969772, 2130969939
    };

    public static int[] styleable97 = {
        2130968804, 2130969822
    };

    public static int[] styleable98 = {
        2130968648, 2130968980, 2130968981, 2130968982, 2130969361, 2130969448, 2130969455,
        2130969502, 2130969512, 2130969526, 2130969662, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
        2130969940, 2130969941, 2130969942
    };

    public static int[] styleable99 = {
        16843126, 16843465, 2130969538
    };

    public static int[] styleable100 = {
        2130969757
    };

    public static int[] styleable101 = {
        16842972, 16843551, 2130969325, 2130969497, 2130969978
    };

    /**
     * Its single value 2130969439 equals styleable30[1].
     */
    public static int[] styleable102 = {
        2130969439
    };

    public static int[] styleable103 = {
        2130969465, 2130969969
    };

    public static int[] styleable104 = {
        2130969543, 2130969549
    };

    public static int[] styleable105 = {
        16842948, 16842987, 16842993, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
        2130969285, 2130969659, 2130969733, 2130969749
    };

    public static int[] styleable106 = {
        2130969235
    };

    public static int[] styleable107 = {
        2130968685
    };

    public static int[] styleable108 = {
        16842970, 16843039, 16843296, 16843364, 2130968809, 2130968872, 2130968942, 2130969120,
        2130969208, 2130969282, 2130969635, 2130969636, 2130969680, 2130969681, 2130969773, 2130969782, 2130969979
    };

    public static int[] styleable109 = {
        2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968905, 2130968906,
        2130968907, 2130968908, 2130968909
    };

    public static int[] styleable110 = {
        2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894,
        2130969702, 2130969705, 2130969766, 2130969767
    };

    public static int[] styleable111 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969174, 2130969175, 2130969276,
        2130969277, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969907, 2130969908, 2130969909,
        2130969913, 2130969944, 2130969945, 2130969946, 2130969948
    };

    public static int[] styleable112 = {
        2130969730, 2130969731, 2130969732
    };

    public static int[] styleable113 = {
        16843039, 2130968613, 2130968637, 2130968662, 2130968665, 2130968666, 2130969005,
        2130969449
    };

    public static int[] styleable114 = {
        16842930, 16843126, 16843131, 16843362, 2130969610
    };

    public static int[] styleable115 = {
        16842960, 2130968879
    };

    /**
     * Same contents as styleable8 but a distinct array object; changing one leaves the other as it
     * was.
     */
    public static int[] styleable116 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static int[] styleable117 = {
        16843161
    };

    public static int[] styleable118 = {
        2130968948
    };

    public static int[] styleable119 = {
        16843044, 16843045, 16843074, 2130969716, 2130969742, 2130969786, 2130969787, 2130969791,
        2130969900, 2130969901, 2130969902, 2130969943, 2130969950, 2130969951
    };

    public static int[] styleable120 = {
        2130969967
    };

    public static int[] styleable121 = {
        16842754, 16842994, 16843087
    };

    public static int[] styleable122 = {
        2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
        2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809,
        2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969817, 2130969819, 2130969820,
        2130969821
    };

    /**
     * Sixteen values; positions 11, 13 and 15 have no field.
     */
    public static int[] styleable123 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969103, 2130969112, 2130969827, 2130969882
    };

    public static int[] styleable124 = {
        2130969877
    };

    /**
     * The largest array with index fields: 67 values, with positions 57 and 58 unnamed.
     */
    public static int[] styleable125 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968699,
        2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708,
        2130968709, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969013, 2130969014,
        2130969015, 2130969016, 2130969017, 2130969018, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
        2130969031, 2130969032, 2130969036, 2130969180, 2130969181, 2130969182, 2130969183, 2130969189, 2130969190,
        2130969191, 2130969192, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969575, 2130969576,
        2130969577, 2130969624, 2130969625, 2130969626, 2130969702, 2130969705, 2130969752, 2130969753, 2130969754,
        2130969755, 2130969756, 2130969779, 2130969780, 2130969781
    };

    public static int[] styleable126 = {
        16842804, 2130969019, 2130969020
    };

    public static int[] styleable127 = {
        16842927, 16843072, 2130968728, 2130968818, 2130968819, 2130968882, 2130968883,
        2130968884, 2130968885, 2130968886, 2130968887, 2130969380, 2130969382, 2130969450, 2130969458, 2130969505,
        2130969506, 2130969610, 2130969774, 2130969776, 2130969777, 2130969917, 2130969921, 2130969922, 2130969923,
        2130969924, 2130969925, 2130969926, 2130969928, 2130969929
    };

    public static int[] styleable128 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665
    };

    public static int[] styleable129 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969952
    };

    public static int[] styleable130 = {
        16842960, 2130968655, 2130968875, 2130968876, 2130968999, 2130969284, 2130969494,
        2130969559, 2130969750, 2130969953, 2130969955
    };

    public static int[] styleable131 = {
        2130968879, 2130969648, 2130969649, 2130969650, 2130969651
    };

    public static int[] styleable132 = {
        16842752, 16842970, 2130969545, 2130969548, 2130969892
    };

    public static int[] styleable133 = {
        16842964, 2130968665, 2130968666
    };

    /**
     * Its single value 16842948 also opens styleable35, styleable36, styleable38 and styleable63.
     */
    public static int[] styleable134 = {
        16842948
    };

    /**
     * Like every field here it is non-final, so assigning a new array to styleable135 replaces it
     * for all later readers, while a reference copied earlier into a local keeps the old array.
     */
    public static int[] styleable135 = {
        16842960, 16842994, 16842995
    };
}
