package app.res;

import app.R;

/** 
 * Id资源Id
 */
public abstract class IdIds {

    /**
     * Every value here shares the high half 0x7f0b and stays below 0x80000000, so it is a positive
     * int. As a worked split, 0x7f0b0035 minus 0x7f0b0000 leaves 0x35, which is 53. These are
     * plain static ints, not compile-time constants. A caller therefore reads the current value at
     * run time, and any code may reassign it.
     */
    public static int idA = 0x7f0b0035;
    public static int idB = 0x7f0b003b;
    public static int idC = 0x7f0b0043;
    public static int idD = 0x7f0b008d;
    public static int idE = 0x7f0b008e;
    public static int idF = 0x7f0b008f;
    public static int idG = 0x7f0b0090;
    public static int idH = 0x7f0b0091;
    public static int idI = 0x7f0b0092;
    public static int idJ = 0x7f0b0093;
    public static int idK = 0x7f0b0094;
    public static int idL = 0x7f0b0095;
    public static int idM = 0x7f0b0096;
    public static int idN = 0x7f0b0097;
    public static int idO = 0x7f0b0098;
    public static int idP = 0x7f0b0099;
    public static int idQ = 0x7f0b009a;
    public static int idR = 0x7f0b009b;
    public static int idS = 0x7f0b009c;
    public static int idT = 0x7f0b009d;
    public static int idU = 0x7f0b009e;
    public static int idV = 0x7f0b009f;
    public static int idW = 0x7f0b00a0;
    public static int idX = 0x7f0b00a1;
    public static int idY = 0x7f0b00a2;
    public static int idZ = 0x7f0b00a4;

    /**
     * The source groups names by letter, but the values follow suffix order. Read idA to idZ,
     * idUpperA to idUpperZ, idA0 to idZ0, idUpperA0 to idUpperZ0, idA1 to idZ1, idUpperA1 to
     * idUpperZ1, then idA2 to idR2. Read that way, the low halves rise strictly from 0x0035 to
     * 0x03b5. For example, idA1 at 0x02ae directly follows idUpperZ0 at 0x02ad. Each field has its
     * own initializer, so regrouping these lines never changes a value.
     */
    public static int idA0 = 0x7f0b01b6;
    public static int idA1 = 0x7f0b02ae;
    public static int idA2 = 0x7f0b0388;
    public static int idB0 = 0x7f0b01b7;
    public static int idB1 = 0x7f0b02b2;
    public static int idB2 = 0x7f0b0389;
    public static int idC0 = 0x7f0b01b8;
    public static int idC1 = 0x7f0b02b6;
    public static int idC2 = 0x7f0b038a;
    public static int idD0 = 0x7f0b01b9;
    public static int idD1 = 0x7f0b02bc;
    public static int idD2 = 0x7f0b038b;
    public static int idE0 = 0x7f0b01ba;
    public static int idE1 = 0x7f0b02c1;
    public static int idE2 = 0x7f0b038c;
    public static int idF0 = 0x7f0b01bb;
    public static int idF1 = 0x7f0b02c2;
    public static int idF2 = 0x7f0b038d;
    public static int idG0 = 0x7f0b01c1;
    public static int idG1 = 0x7f0b02ca;
    public static int idG2 = 0x7f0b038e;
    public static int idH0 = 0x7f0b01c2;
    public static int idH1 = 0x7f0b02cb;
    public static int idH2 = 0x7f0b038f;
    public static int idI0 = 0x7f0b01c4;
    public static int idI1 = 0x7f0b02cc;
    public static int idI2 = 0x7f0b0390;
    public static int idJ0 = 0x7f0b01c5;
    public static int idJ1 = 0x7f0b02cd;
    public static int idJ2 = 0x7f0b0391;
    public static int idK0 = 0x7f0b01c6;
    public static int idK1 = 0x7f0b02ed;
    public static int idK2 = 0x7f0b0392;
    public static int idL0 = 0x7f0b01e9;
    public static int idL1 = 0x7f0b02ee;
    public static int idL2 = 0x7f0b039d;
    public static int idM0 = 0x7f0b01ec;
    public static int idM1 = 0x7f0b02ef;
    public static int idM2 = 0x7f0b039e;
    public static int idN0 = 0x7f0b01ed;
    public static int idN1 = 0x7f0b031d;
    public static int idN2 = 0x7f0b039f;
    public static int idO0 = 0x7f0b01f6;
    public static int idO1 = 0x7f0b031f;
    public static int idO2 = 0x7f0b03a0;
    public static int idP0 = 0x7f0b01f7;
    public static int idP1 = 0x7f0b0322;
    public static int idP2 = 0x7f0b03a1;
    public static int idQ0 = 0x7f0b01fa;
    public static int idQ1 = 0x7f0b0334;
    public static int idQ2 = 0x7f0b03a2;
    public static int idR0 = 0x7f0b01fb;
    public static int idR1 = 0x7f0b0335;
    public static int idR2 = 0x7f0b03b5;
    public static int idS0 = 0x7f0b01fc;
    /**
     * The 2 series stops at idR2. idS through idZ have only the 0 and 1 forms.
     */
    public static int idS1 = 0x7f0b0336;
    public static int idT0 = 0x7f0b01fd;
    public static int idT1 = 0x7f0b0349;
    public static int idU0 = 0x7f0b01fe;
    public static int idU1 = 0x7f0b0350;
    public static int idV0 = 0x7f0b0202;
    public static int idV1 = 0x7f0b035f;
    public static int idW0 = 0x7f0b0205;
    public static int idW1 = 0x7f0b0360;
    public static int idX0 = 0x7f0b0207;
    public static int idX1 = 0x7f0b0361;
    public static int idY0 = 0x7f0b020c;
    public static int idY1 = 0x7f0b0362;
    public static int idZ0 = 0x7f0b022f;
    public static int idZ1 = 0x7f0b0363;

    /**
     * The Upper names without a digit fall between idZ at 0x00a4 and idA0 at 0x01b6 in value,
     * running from 0x0120 to 0x01b5.
     */
    public static int idUpperA = 0x7f0b0120;
    public static int idUpperA0 = 0x7f0b0230;
    public static int idUpperA1 = 0x7f0b0364;
    public static int idUpperB = 0x7f0b0124;
    public static int idUpperB0 = 0x7f0b0231;
    public static int idUpperB1 = 0x7f0b0365;
    public static int idUpperC = 0x7f0b012b;
    public static int idUpperC0 = 0x7f0b0232;
    public static int idUpperC1 = 0x7f0b0366;
    public static int idUpperD = 0x7f0b0131;
    public static int idUpperD0 = 0x7f0b0233;
    public static int idUpperD1 = 0x7f0b0367;
    public static int idUpperE = 0x7f0b0133;
    public static int idUpperE0 = 0x7f0b0234;
    public static int idUpperE1 = 0x7f0b0368;
    public static int idUpperF = 0x7f0b0134;
    public static int idUpperF0 = 0x7f0b0235;
    public static int idUpperF1 = 0x7f0b0369;
    public static int idUpperG = 0x7f0b0135;
    public static int idUpperG0 = 0x7f0b0241;
    public static int idUpperG1 = 0x7f0b036a;
    public static int idUpperH = 0x7f0b013d;
    public static int idUpperH0 = 0x7f0b025d;
    public static int idUpperH1 = 0x7f0b036c;
    public static int idUpperI = 0x7f0b0140;
    public static int idUpperI0 = 0x7f0b025f;
    public static int idUpperI1 = 0x7f0b036d;
    public static int idUpperJ = 0x7f0b0152;
    public static int idUpperJ0 = 0x7f0b0260;
    public static int idUpperJ1 = 0x7f0b036e;
    public static int idUpperK = 0x7f0b0157;
    public static int idUpperK0 = 0x7f0b0267;
    public static int idUpperK1 = 0x7f0b036f;
    public static int idUpperL = 0x7f0b0158;
    public static int idUpperL0 = 0x7f0b0269;
    public static int idUpperL1 = 0x7f0b0370;
    public static int idUpperM = 0x7f0b0159;
    public static int idUpperM0 = 0x7f0b026b;
    public static int idUpperM1 = 0x7f0b0371;
    public static int idUpperN = 0x7f0b015a;
    public static int idUpperN0 = 0x7f0b026d;
    public static int idUpperN1 = 0x7f0b0372;
    public static int idUpperO = 0x7f0b015b;
    public static int idUpperO0 = 0x7f0b026e;
    public static int idUpperO1 = 0x7f0b0373;
    public static int idUpperP = 0x7f0b018c;
    public static int idUpperP0 = 0x7f0b026f;
    public static int idUpperP1 = 0x7f0b0374;
    public static int idUpperQ = 0x7f0b0195;
    public static int idUpperQ0 = 0x7f0b0270;
    public static int idUpperQ1 = 0x7f0b037c;
    public static int idUpperR = 0x7f0b0198;
    public static int idUpperR0 = 0x7f0b0271;
    public static int idUpperR1 = 0x7f0b037d;
    public static int idUpperS = 0x7f0b01a5;
    public static int idUpperS0 = 0x7f0b0272;
    public static int idUpperS1 = 0x7f0b037e;
    public static int idUpperT = 0x7f0b01a6;
    public static int idUpperT0 = 0x7f0b0273;
    public static int idUpperT1 = 0x7f0b037f;
    public static int idUpperU = 0x7f0b01a8;
    public static int idUpperU0 = 0x7f0b0275;
    public static int idUpperU1 = 0x7f0b0380;
    public static int idUpperV = 0x7f0b01a9;
    public static int idUpperV0 = 0x7f0b0284;
    public static int idUpperV1 = 0x7f0b0381;
    public static int idUpperW = 0x7f0b01b0;
    public static int idUpperW0 = 0x7f0b0292;
    public static int idUpperW1 = 0x7f0b0382;
    public static int idUpperX = 0x7f0b01b1;
    public static int idUpperX0 = 0x7f0b0293;
    public static int idUpperX1 = 0x7f0b0383;
    public static int idUpperY = 0x7f0b01b2;
    public static int idUpperY0 = 0x7f0b02ac;
    public static int idUpperY1 = 0x7f0b0384;
    public static int idUpperZ = 0x7f0b01b5;
    public static int idUpperZ0 = 0x7f0b02ad;
    public static int idUpperZ1 = 0x7f0b0387;

    // Start-up screens: initial screen and onboarding
    public static int pagerOnboarding = app.R.id.pager_onboarding;
    public static int btnContinue = app.R.id.btn_continue;
    public static int indOnboardingPage = app.R.id.ind_onboarding_page;
    public static int ivOnboardingMainImg = app.R.id.iv_onboarding_main_img;
    public static int tvOnboardingTitle = app.R.id.tv_onboarding_title;

    // themes
    public static int recyclerView = R.id.recycler_view;
    public static int btn_close = R.id.btn_close;
    public static int btn_upgrade = R.id.btn_upgrade;
    public static int tv_watched_num = R.id.tv_watched_num;
    public static int iv_watch_ad_icon = R.id.iv_watch_ad_icon;
    public static int progress_ad_loading = R.id.progress_ad_loading;
    public static int btn_watch_ad = R.id.btn_watch_ad;
}
