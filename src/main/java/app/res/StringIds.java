package app.res;

/** 
 * 字符串Id
 */
public abstract class StringIds {

    /**
     * Every value shares the high half 0x7f14. Read in the order stringIdA to Z, stringIdUpperA to
     * Z, stringIdA0 to Z0 and stringIdUpperA0 to Z0, then the 1 and 2 series in the same pattern.
     * Read that way, the low halves rise strictly from 0x001f to 0x0333. These fields are not
     * final, so callers read them at run time and any code may reassign them.
     */
    public static int stringIdA = 0x7f14001f;
    public static int stringIdB = 0x7f140021;
    public static int stringIdC = 0x7f140025;
    public static int stringIdD = 0x7f140028;
    public static int stringIdE = 0x7f14002c;
    public static int stringIdF = 0x7f14002d;
    public static int stringIdG = 0x7f14002e;
    public static int stringIdH = 0x7f140032;
    public static int stringIdI = 0x7f140033;
    public static int stringIdJ = 0x7f140034;
    public static int stringIdK = 0x7f140035;
    public static int stringIdL = 0x7f140036;
    public static int stringIdM = 0x7f140037;
    public static int stringIdN = 0x7f140039;
    public static int stringIdO = 0x7f14003c;
    public static int stringIdP = 0x7f14003e;
    public static int stringIdQ = 0x7f14003f;
    public static int stringIdR = 0x7f140040;
    public static int stringIdS = 0x7f140041;
    public static int stringIdT = 0x7f140042;
    public static int stringIdU = 0x7f140044;
    public static int stringIdV = 0x7f140045;
    /**
     * stringIdX at 0x0055 and stringIdY at 0x0094 leave the widest gap in the lowercase run.
     */
    public static int stringIdW = 0x7f140054;
    public static int stringIdX = 0x7f140055;
    public static int stringIdY = 0x7f140094;
    public static int stringIdZ = 0x7f140095;

    /**
     * The source keeps A0, A1 and A2 together, but each field has its own initializer, so
     * regrouping lines never changes a value.
     */
    public static int stringIdA0 = 0x7f1400cc;
    public static int stringIdA1 = 0x7f14023c;
    public static int stringIdA2 = 0x7f1402d1;
    public static int stringIdB0 = 0x7f1400ce;
    public static int stringIdB1 = 0x7f14023d;
    public static int stringIdB2 = 0x7f1402d2;
    public static int stringIdC0 = 0x7f1400cf;
    public static int stringIdC1 = 0x7f14023e;
    public static int stringIdC2 = 0x7f1402d3;
    public static int stringIdD0 = 0x7f1400d0;
    public static int stringIdD1 = 0x7f14023f;
    public static int stringIdD2 = 0x7f1402d4;
    public static int stringIdE0 = 0x7f1400d1;
    public static int stringIdE1 = 0x7f140240;
    public static int stringIdE2 = 0x7f1402d5;
    public static int stringIdF0 = 0x7f1400d4;
    public static int stringIdF1 = 0x7f140241;
    public static int stringIdF2 = 0x7f1402d6;
    public static int stringIdG0 = 0x7f1400d5;
    public static int stringIdG1 = 0x7f140243;
    public static int stringIdG2 = 0x7f1402d7;
    public static int stringIdH0 = 0x7f1400d6;
    public static int stringIdH1 = 0x7f140244;
    public static int stringIdH2 = 0x7f1402d8;
    public static int stringIdI0 = 0x7f1400d8;
    public static int stringIdI1 = 0x7f140245;
    public static int stringIdI2 = 0x7f1402dc;
    public static int stringIdJ0 = 0x7f1400d9;
    public static int stringIdJ1 = 0x7f140246;
    public static int stringIdJ2 = 0x7f1402e1;
    public static int stringIdK0 = 0x7f1400da;
    public static int stringIdK1 = 0x7f14024a;
    public static int stringIdK2 = 0x7f1402e8;
    public static int stringIdL0 = 0x7f1400dc;
    public static int stringIdL1 = 0x7f14024b;
    public static int stringIdL2 = 0x7f1402ef;
    public static int stringIdM0 = 0x7f1400dd;
    public static int stringIdM1 = 0x7f14024c;
    public static int stringIdM2 = 0x7f1402f8;
    public static int stringIdN0 = 0x7f1400de;
    public static int stringIdN1 = 0x7f14024d;
    public static int stringIdN2 = 0x7f1402f9;
    public static int stringIdO0 = 0x7f1400df;
    public static int stringIdO1 = 0x7f14024e;
    public static int stringIdO2 = 0x7f1402fa;
    public static int stringIdP0 = 0x7f1400e1;
    public static int stringIdP1 = 0x7f14024f;
    public static int stringIdP2 = 0x7f1402fc;
    public static int stringIdQ0 = 0x7f1400e2;
    public static int stringIdQ1 = 0x7f140251;
    public static int stringIdQ2 = 0x7f1402fe;
    public static int stringIdR0 = 0x7f1400e3;
    public static int stringIdR1 = 0x7f140252;
    public static int stringIdR2 = 0x7f1402ff;
    public static int stringIdS0 = 0x7f140119;
    public static int stringIdS1 = 0x7f140253;
    public static int stringIdS2 = 0x7f140301;
    public static int stringIdT0 = 0x7f14011a;
    public static int stringIdT1 = 0x7f140255;
    public static int stringIdT2 = 0x7f140308;
    public static int stringIdU0 = 0x7f14011b;
    public static int stringIdU1 = 0x7f140256;
    public static int stringIdU2 = 0x7f140309;
    public static int stringIdV0 = 0x7f14011c;
    public static int stringIdV1 = 0x7f140257;
    public static int stringIdV2 = 0x7f14030e;
    public static int stringIdW0 = 0x7f14011d;
    public static int stringIdW1 = 0x7f140258;
    public static int stringIdW2 = 0x7f140318;
    public static int stringIdX0 = 0x7f140127;
    public static int stringIdX1 = 0x7f140259;
    public static int stringIdX2 = 0x7f140319;
    public static int stringIdY0 = 0x7f14012d;
    public static int stringIdY1 = 0x7f14025a;
    public static int stringIdY2 = 0x7f14031a;
    public static int stringIdZ0 = 0x7f140134;
    public static int stringIdZ1 = 0x7f14025b;
    public static int stringIdZ2 = 0x7f14031b;

    /**
     * The Upper names without a digit sit between stringIdZ at 0x0095 and stringIdA0 at 0x00cc.
     * stringIdUpperA at 0x0096 directly follows stringIdZ.
     */
    public static int stringIdUpperA = 0x7f140096;
    public static int stringIdUpperA0 = 0x7f140135;
    public static int stringIdUpperA1 = 0x7f14025c;
    public static int stringIdUpperA2 = 0x7f14031c;
    public static int stringIdUpperB = 0x7f14009f;
    public static int stringIdUpperB0 = 0x7f140140;
    public static int stringIdUpperB1 = 0x7f14025d;
    public static int stringIdUpperB2 = 0x7f14031d;
    public static int stringIdUpperC = 0x7f1400a0;
    public static int stringIdUpperC0 = 0x7f140141;
    public static int stringIdUpperC1 = 0x7f14025e;
    public static int stringIdUpperC2 = 0x7f14031e;
    public static int stringIdUpperD = 0x7f1400a1;
    public static int stringIdUpperD0 = 0x7f140142;
    public static int stringIdUpperD1 = 0x7f14025f;
    public static int stringIdUpperD2 = 0x7f14031f;
    public static int stringIdUpperE = 0x7f1400a2;
    public static int stringIdUpperE0 = 0x7f14014f;
    public static int stringIdUpperE1 = 0x7f140260;
    public static int stringIdUpperE2 = 0x7f140321;
    public static int stringIdUpperF = 0x7f1400a3;
    public static int stringIdUpperF0 = 0x7f140150;
    public static int stringIdUpperF1 = 0x7f140261;
    public static int stringIdUpperF2 = 0x7f140328;
    public static int stringIdUpperG = 0x7f1400a4;
    public static int stringIdUpperG0 = 0x7f140151;
    public static int stringIdUpperG1 = 0x7f14026c;
    public static int stringIdUpperG2 = 0x7f140329;
    public static int stringIdUpperH = 0x7f1400a5;
    public static int stringIdUpperH0 = 0x7f140152;
    public static int stringIdUpperH1 = 0x7f14026d;
    public static int stringIdUpperH2 = 0x7f14032a;
    public static int stringIdUpperI = 0x7f1400a6;
    public static int stringIdUpperI0 = 0x7f140153;
    public static int stringIdUpperI1 = 0x7f14026e;
    public static int stringIdUpperI2 = 0x7f14032b;
    public static int stringIdUpperJ = 0x7f1400ad;
    public static int stringIdUpperJ0 = 0x7f140154;
    public static int stringIdUpperJ1 = 0x7f14026f;
    public static int stringIdUpperJ2 = 0x7f14032c;
    public static int stringIdUpperK = 0x7f1400ae;
    public static int stringIdUpperK0 = 0x7f140155;
    public static int stringIdUpperK1 = 0x7f140270;
    public static int stringIdUpperK2 = 0x7f14032d;
    public static int stringIdUpperL = 0x7f1400b8;
    public static int stringIdUpperL0 = 0x7f140161;
    public static int stringIdUpperL1 = 0x7f140279;
    public static int stringIdUpperL2 = 0x7f14032e;
    public static int stringIdUpperM = 0x7f1400bb;
    public static int stringIdUpperM0 = 0x7f140189;
    public static int stringIdUpperM1 = 0x7f14027a;
    public static int stringIdUpperM2 = 0x7f14032f;
    public static int stringIdUpperN = 0x7f1400bc;
    public static int stringIdUpperN0 = 0x7f14018a;
    public static int stringIdUpperN1 = 0x7f14027b;
    public static int stringIdUpperN2 = 0x7f140330;
    public static int stringIdUpperO = 0x7f1400be;
    /**
     * From stringIdUpperN0 at 0x018a to stringIdUpperO0 at 0x0219 the difference is 0x8f, or 143,
     * and no field lies in between.
     */
    public static int stringIdUpperO0 = 0x7f140219;
    public static int stringIdUpperO1 = 0x7f14027c;
    public static int stringIdUpperO2 = 0x7f140331;
    public static int stringIdUpperP = 0x7f1400bf;
    public static int stringIdUpperP0 = 0x7f14021a;
    public static int stringIdUpperP1 = 0x7f140280;
    public static int stringIdUpperP2 = 0x7f140332;
    public static int stringIdUpperQ = 0x7f1400c0;
    public static int stringIdUpperQ0 = 0x7f14021c;
    public static int stringIdUpperQ1 = 0x7f1402b0;
    public static int stringIdUpperQ2 = 0x7f140333;
    public static int stringIdUpperR = 0x7f1400c1;
    public static int stringIdUpperR0 = 0x7f14021f;
    public static int stringIdUpperR1 = 0x7f1402b2;
    /**
     * From R onward the Upper series has no 2 form. The highest value in the class is
     * stringIdUpperQ2 at 0x0333.
     */
    public static int stringIdUpperS = 0x7f1400c2;
    public static int stringIdUpperS0 = 0x7f14022c;
    public static int stringIdUpperS1 = 0x7f1402b3;
    public static int stringIdUpperT = 0x7f1400c3;
    public static int stringIdUpperT0 = 0x7f14022e;
    public static int stringIdUpperT1 = 0x7f1402ca;
    public static int stringIdUpperU = 0x7f1400c5;
    public static int stringIdUpperU0 = 0x7f14022f;
    public static int stringIdUpperU1 = 0x7f1402cb;
    public static int stringIdUpperV = 0x7f1400c6;
    public static int stringIdUpperV0 = 0x7f140230;
    public static int stringIdUpperV1 = 0x7f1402cc;
    public static int stringIdUpperW = 0x7f1400c7;
    public static int stringIdUpperW0 = 0x7f140238;
    public static int stringIdUpperW1 = 0x7f1402cd;
    public static int stringIdUpperX = 0x7f1400c9;
    public static int stringIdUpperX0 = 0x7f140239;
    public static int stringIdUpperX1 = 0x7f1402ce;
    public static int stringIdUpperY = 0x7f1400ca;
    public static int stringIdUpperY0 = 0x7f14023a;
    public static int stringIdUpperY1 = 0x7f1402cf;
    public static int stringIdUpperZ = 0x7f1400cb;
    public static int stringIdUpperZ0 = 0x7f14023b;
    public static int stringIdUpperZ1 = 0x7f1402d0;

    // Start-up screens: initial screen and onboarding
    public static int onboardingTitleOne = app.R.string.onboarding_title_one;
    public static int onboardingTitleTwo = app.R.string.onboarding_title_two;
    public static int onboardingTitleThree = app.R.string.onboarding_title_three;
    public static int initialFlagOne = app.R.string.initial_flag_one;
    public static int initialFlagTwo = app.R.string.initial_flag_two;
    public static int initialFlagThree = app.R.string.initial_flag_three;

    // Help area: help, error screens, notifications, TV screens
    public static int instruction = app.R.string.instruction;
    public static int instructionVideo = app.R.string.instruction_video;
    public static int networkErrorAction = app.R.string.network_error_action;
    public static int notification_channel_name = app.R.string.notification_channel_name;
    public static int notification_playing_title = app.R.string.notification_playing_title;
    public static int notification_playing_default = app.R.string.notification_playing_default;
    public static int notification_playing_text = app.R.string.notification_playing_text;
    public static int library_index_title = app.R.string.library_index_title;
    public static int library_index_text = app.R.string.library_index_text;
    public static int progress_notification_title = app.R.string.progress_notification_title;
    public static int progress_notification_text = app.R.string.progress_notification_text;
    public static int cancel = app.R.string.cancel;
    public static int select = app.R.string.select;
    public static int internalStorage = app.R.string.internal_storage;
    public static int externalStorage = app.R.string.external_storage;
    public static int storageRootsTitle = app.R.string.storage_roots_title;
    public static int folderPickerDescription = app.R.string.folder_picker_description;
    // Settings screen, pickers and SettingsManager
    public static int pref_key_guide = app.R.string.pref_key_guide;
    public static int pref_key_premium = app.R.string.pref_key_premium;
    public static int pref_key_premium_manage = app.R.string.pref_key_premium_manage;
    public static int pref_key_save_sync = app.R.string.pref_key_save_sync;
    public static int pref_key_hd_mode = app.R.string.pref_key_hd_mode;
    public static int pref_key_version = app.R.string.pref_key_version;
    public static int pref_key_privacy_options = app.R.string.pref_key_privacy_options;
    public static int pref_key_clear_local_data = app.R.string.pref_key_clear_local_data;
    public static int pref_key_privacy = app.R.string.pref_key_privacy;
    public static int pref_key_licenses = app.R.string.pref_key_licenses;
    public static int pref_key_about = app.R.string.pref_key_about;
    public static int pref_key_reset_settings = app.R.string.pref_key_reset_settings;
    public static int pref_key_contact = app.R.string.pref_key_contact;
    public static int pref_key_privacy_policy_link = app.R.string.pref_key_privacy_policy_link;
    public static int pref_key_terms_link = app.R.string.pref_key_terms_link;
    public static int pref_key_licenses_link = app.R.string.pref_key_licenses_link;
    public static int pref_key_guide_link = app.R.string.pref_key_guide_link;
    public static int pref_key_about_link = app.R.string.pref_key_about_link;
    public static int pref_key_source_link = app.R.string.pref_key_source_link;
    public static int about_systems_message = app.R.string.about_systems_message;
    public static int app_name = app.R.string.app_name;
    public static int dialog_ok = app.R.string.dialog_ok;
    public static int dialog_confirm = app.R.string.dialog_confirm;
    public static int dialog_cancel = app.R.string.dialog_cancel;
    public static int settings_reset_title = app.R.string.settings_reset_title;
    public static int settings_reset_message = app.R.string.settings_reset_message;
    public static int games_folder_dialog_title = app.R.string.games_folder_dialog_title;
    public static int games_folder_dialog_message = app.R.string.games_folder_dialog_message;
    public static int games_folder_not_set = app.R.string.games_folder_not_set;
    public static int pref_picked_files = app.R.string.pref_picked_files;
    public static int error_picker_unavailable = app.R.string.error_picker_unavailable;
    public static int error_title = app.R.string.error_title;
    public static int flagOnKey = app.R.string.flagOnKey;
    public static int flagOn2Key = app.R.string.flagOn2Key;
    public static int flagOffKey = app.R.string.flagOffKey;
    public static int flagKey = app.R.string.flagKey;
    public static int flag2Key = app.R.string.flag2Key;
    public static int flag5Key = app.R.string.flag5Key;
    public static int flag6Key = app.R.string.flag6Key;
    public static int flag15Key = app.R.string.flag15Key;
    public static int countKey = app.R.string.countKey;
    public static int count2Key = app.R.string.count2Key;
    public static int cachePreferenceKey = app.R.string.cachePreferenceKey;
    public static int localeStringKey = app.R.string.localeStringKey;
    public static int selectionKey = app.R.string.selectionKey;
    public static int localeKey = app.R.string.localeKey;
    public static int pref_key_save_sync_enable = app.R.string.pref_key_save_sync_enable;

}
