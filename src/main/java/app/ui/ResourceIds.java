/*
 * Groups fixed int identifiers into nested final classes, one class per kind of resource as each
 * class name states, so other code can write a name such as ResourceIds.StringRes.OK instead of a
 * raw number. There are no methods and no instance state, so nothing depends on call order and
 * callers only read values. Every field except StyleableRes.CameraBridgeViewBase is an int with a
 * literal initializer, which makes it a constant variable that Java inlines into each referring
 * class at compile time, so a changed number reaches callers only when they are recompiled. The
 * one link between groups is that StyleableRes repeats the two CameraAttrRes ids in an array and
 * adds index constants into that array.
 */
package app.ui;

/**
 * Acts only as a namespace: it declares no fields or constructor of its own, so the default public
 * constructor would produce an instance with nothing in it, and every value is reached statically
 * through one of the nested classes. Because every constant is a plain int, the compiler cannot
 * stop a color id being passed where a string or layout id is expected; only the qualifying class
 * name at each use keeps them apart.
 */
public final class ResourceIds
{
    /**
     * Holds a single id in its own nested class rather than in StringRes, so code that looks for
     * it under StringRes will not compile and callers must name MonthStringRes explicitly.
     */
    public static final class MonthStringRes
    {
        /**
         * At 2131361792 this lies above the highest StringRes value, 2131296465, so it equals none
         * of the StringRes constants.
         */
        public static final int MONTH_STRINGS = 2131361792;
    }

    /**
     * Two attribute ids that reappear as the elements of StyleableRes.CameraBridgeViewBase. The
     * array lists them by ascending value, so show_fps comes first there and gets index 0 even
     * though camera_id is declared first here; any change to these numbers has to be made in that
     * array as well.
     */
    public static final class CameraAttrRes
    {
        /**
         * Equal to StyleableRes.CameraBridgeViewBase[1], the slot named by
         * CameraBridgeViewBase_camera_id = 1; if this value changed without the array element, a
         * lookup through that index would return the old number.
         */
        public static final int camera_id = 2130771969;
        /**
         * Equal to StyleableRes.CameraBridgeViewBase[0], the slot named by
         * CameraBridgeViewBase_show_fps = 0; it is one less than camera_id, and it is the first
         * element of that array.
         */
        public static final int show_fps = 2130771968;
    }

    /**
     * Color ids declared in alphabetical order of name, not of value, so a neighbouring line says
     * nothing about which number comes next. Five names here, BLACK, BLUE, RED, WHITE and YELLOW,
     * are also declared in StringRes with different values; importing both classes with on-demand
     * static imports makes those simple names ambiguous, and the compiler rejects any use of them
     * until the class is written out.
     */
    public static final class ColorRes
    {
        public static final int ALICEBLUE = 2131165189;
        public static final int ANTIQUEWHITE = 2131165253;
        public static final int AQUA = 2131165299;
        public static final int AQUAMARINE = 2131165240;
        public static final int AZURE = 2131165323;
        public static final int BEIGE = 2131165325;
        public static final int BISQUE = 2131165268;
        /**
         * ColorRes.BLACK is 2131165188 while StringRes.BLACK is 2131296329, so swapping the class
         * prefix silently changes which id is used; both compile.
         */
        public static final int BLACK = 2131165188;
        public static final int BLANCHEDALMOND = 2131165263;
        /**
         * ColorRes.BLUE, StringRes.BLUE and the lower-case DrawableRes.blue are three separate
         * fields with three different values, and only the enclosing class tells them apart at a
         * call site.
         */
        public static final int BLUE = 2131165244;
        public static final int BLUEVIOLET = 2131165312;
        public static final int BROWN = 2131165291;
        public static final int BURLYWOOD = 2131165211;
        public static final int CADETBLUE = 2131165324;
        public static final int CHARTREUSE = 2131165270;
        public static final int CHOCOLATE = 2131165266;
        /**
         * CLEAR, HALF_CLEAR_WHITE, QUATER_CLEAR_WHITE and TRANSPARENT hold the four lowest values
         * in this class, 2131165184 to 2131165187, just below BLACK at 2131165188; alphabetical
         * declaration scatters them, so value order must be read from the numbers rather than from
         * position.
         */
        public static final int CLEAR = 2131165184;
        public static final int CORAL = 2131165192;
        public static final int CORNFLOWERBLUE = 2131165254;
        public static final int CORNSILK = 2131165320;
        public static final int CRIMSON = 2131165212;
        public static final int CYAN = 2131165294;
        public static final int DARKBLUE = 2131165234;
        public static final int DARKCYAN = 2131165190;
        public static final int DARKGOLDENROD = 2131165261;
        public static final int DARKGRAY = 2131165203;
        public static final int DARKGREEN = 2131165205;
        public static final int DARKKHAKI = 2131165310;
        public static final int DARKMAGENTA = 2131165292;
        public static final int DARKOLIVEGREEN = 2131165295;
        public static final int DARKORANGE = 2131165246;
        public static final int DARKORCHID = 2131165282;
        public static final int DARKRED = 2131165286;
        public static final int DARKSALMON = 2131165311;
        public static final int DARKSEAGREEN = 2131165235;
        public static final int DARKSLATEBLUE = 2131165307;
        public static final int DARKSLATEGRAY = 2131165200;
        public static final int DARKTURQUOISE = 2131165314;
        public static final int DARKVIOLET = 2131165287;
        public static final int DEEPPINK = 2131165222;
        public static final int DEEPSKYBLUE = 2131165259;
        public static final int DIMGRAY = 2131165193;
        public static final int DODGERBLUE = 2131165249;
        public static final int FIREBRICK = 2131165296;
        public static final int FLORALWHITE = 2131165243;
        public static final int FORESTGREEN = 2131165215;
        public static final int FUCHSIA = 2131165257;
        public static final int GAINSBORO = 2131165218;
        public static final int GHOSTWHITE = 2131165238;
        public static final int GOLD = 2131165231;
        public static final int GOLDENROD = 2131165251;
        /**
         * GRAY here and StringRes.Gray differ only in letter case; Java names are case-sensitive,
         * so they are unrelated fields with different values, and StringRes.GRAY does not exist at
         * all, so writing it fails to compile rather than falling back to either one.
         */
        public static final int GRAY = 2131165198;
        public static final int GREEN = 2131165210;
        public static final int GREENYELLOW = 2131165275;
        public static final int HALF_CLEAR_WHITE = 2131165185;
        public static final int HONEYDEW = 2131165313;
        public static final int HOTPINK = 2131165227;
        public static final int INDIANRED = 2131165301;
        public static final int INDIGO = 2131165302;
        public static final int IVORY = 2131165308;
        public static final int KHAKI = 2131165221;
        public static final int LAVENDER = 2131165194;
        public static final int LAVENDERBLUSH = 2131165293;
        public static final int LAWNGREEN = 2131165265;
        public static final int LEMONCHIFFON = 2131165201;
        public static final int LIGHTBLUE = 2131165274;
        public static final int LIGHTCORAL = 2131165316;
        public static final int LIGHTCYAN = 2131165289;
        public static final int LIGHTGOLDENRODYELLOW = 2131165196;
        public static final int LIGHTGRAY = 2131165213;
        public static final int LIGHTGREEN = 2131165250;
        public static final int LIGHTPINK = 2131165242;
        public static final int LIGHTSALMON = 2131165326;
        public static final int LIGHTSEAGREEN = 2131165319;
        public static final int LIGHTSKYBLUE = 2131165264;
        public static final int LIGHTSLATEGRAY = 2131165204;
        public static final int LIGHTSTEELBLUE = 2131165199;
        public static final int LIGHTYELLOW = 2131165191;
        public static final int LIME = 2131165280;
        public static final int LIMEGREEN = 2131165285;
        public static final int LINEN = 2131165248;
        public static final int MAGENTA = 2131165252;
        public static final int MAROON = 2131165281;
        public static final int MEDIUMAQUAMARINE = 2131165230;
        public static final int MEDIUMBLUE = 2131165239;
        public static final int MEDIUMORCHID = 2131165277;
        public static final int MEDIUMPURPLE = 2131165317;
        public static final int MEDIUMSEAGREEN = 2131165225;
        public static final int MEDIUMSLATEBLUE = 2131165327;
        public static final int MEDIUMSPRINGGREEN = 2131165260;
        public static final int MEDIUMTURQUOISE = 2131165309;
        public static final int MEDIUMVIOLETRED = 2131165217;
        public static final int MIDNIGHTBLUE = 2131165224;
        public static final int MINTCREAM = 2131165318;
        public static final int MISTYROSE = 2131165288;
        public static final int MOCCASIN = 2131165273;
        public static final int NAVAJOWHITE = 2131165278;
        public static final int NAVY = 2131165229;
        public static final int OLDLACE = 2131165303;
        public static final int OLIVE = 2131165305;
        public static final int OLIVEDRAB = 2131165300;
        public static final int ORANGE = 2131165236;
        public static final int ORANGERED = 2131165202;
        public static final int ORCHID = 2131165272;
        public static final int PALEGOLDENROD = 2131165315;
        public static final int PALEGREEN = 2131165245;
        public static final int PALETURQUOISE = 2131165284;
        public static final int PALEVIOLETRED = 2131165232;
        public static final int PAPAYAWHIP = 2131165258;
        public static final int PEACHPUFF = 2131165283;
        public static final int PERU = 2131165256;
        public static final int PINK = 2131165237;
        public static final int PLUM = 2131165267;
        public static final int POWDERBLUE = 2131165279;
        public static final int PURPLE = 2131165297;
        public static final int QUATER_CLEAR_WHITE = 2131165186;
        public static final int RED = 2131165207;
        public static final int ROSYBROWN = 2131165306;
        public static final int ROYALBLUE = 2131165219;
        public static final int SADDLEBROWN = 2131165276;
        public static final int SALMON = 2131165321;
        public static final int SANDYBROWN = 2131165241;
        public static final int SEAGREEN = 2131165220;
        public static final int SEASHELL = 2131165298;
        public static final int SIENNA = 2131165271;
        public static final int SILVER = 2131165208;
        public static final int SKYBLUE = 2131165269;
        public static final int SLATEBLUE = 2131165322;
        public static final int SLATEGRAY = 2131165209;
        public static final int SNOW = 2131165233;
        public static final int SPRINGGREEN = 2131165255;
        public static final int STEELBLUE = 2131165214;
        public static final int TAN = 2131165216;
        public static final int TEAL = 2131165195;
        public static final int THISTLE = 2131165247;
        public static final int TOMATO = 2131165197;
        public static final int TRANSPARENT = 2131165187;
        public static final int TURQUOISE = 2131165304;
        public static final int VIOLET = 2131165262;
        public static final int WHEAT = 2131165206;
        public static final int WHITE = 2131165228;
        public static final int WHITESMOKE = 2131165223;
        public static final int YELLOW = 2131165226;
        public static final int YELLOWGREEN = 2131165290;
    }

    /**
     * Four ids with consecutive values in declaration order, from 2131230720 for
     * activity_horizontal_margin to 2131230723 for list_font_size.
     */
    public static final class DimenRes
    {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
        public static final int button_size = 2131230722;
        public static final int list_font_size = 2131230723;
    }

    /**
     * Unlike ColorRes, values here rise by exactly one per line in declaration order, from
     * 2130837504 for back_button to 2130837569 for temperature, 66 entries in all. The names are
     * only mostly alphabetical: pink follows entries that sort after it, so position in the list
     * tracks the value, not the name.
     */
    public static final class DrawableRes
    {
        public static final int back_button = 2130837504;
        public static final int back_button_1 = 2130837505;
        public static final int back_button_hover = 2130837506;
        public static final int balck = 2130837507;
        public static final int battery_low = 2130837508;
        /**
         * Shares its spelling, in lower case, with ColorRes.BLUE and StringRes.BLUE, yet all three
         * are distinct ints; passing this drawable id where a color id is expected still compiles
         * because every constant is a plain int.
         */
        public static final int blue = 2130837509;
        public static final int border = 2130837510;
        public static final int chat = 2130837511;
        public static final int dashed = 2130837512;
        public static final int dotted = 2130837513;
        public static final int focus_failed = 2130837514;
        public static final int ic_launcher = 2130837515;
        public static final int raltedex_arrow_down = 2130837516;
        public static final int raltedex_arrow_left = 2130837517;
        public static final int raltedex_arrow_left1 = 2130837518;
        public static final int raltedex_arrow_right = 2130837519;
        public static final int raltedex_arrow_right1 = 2130837520;
        public static final int raltedex_arrow_up = 2130837521;
        public static final int raltedex_camera = 2130837522;
        public static final int raltedex_camera1 = 2130837523;
        public static final int raltedex_camera_icon = 2130837524;
        public static final int raltedex_camera_icon1 = 2130837525;
        public static final int raltedex_color = 2130837526;
        public static final int raltedex_color2 = 2130837527;
        public static final int raltedex_delete = 2130837528;
        public static final int raltedex_delete1 = 2130837529;
        public static final int raltedex_exit = 2130837530;
        public static final int raltedex_fast_forward = 2130837531;
        public static final int raltedex_fast_forward1 = 2130837532;
        public static final int raltedex_fast_rewind = 2130837533;
        public static final int raltedex_fast_rewind1 = 2130837534;
        public static final int raltedex_launcher = 2130837535;
        public static final int raltedex_lightbulb = 2130837536;
        public static final int raltedex_lightbulb_on = 2130837537;
        public static final int raltedex_load = 2130837538;
        public static final int raltedex_load1 = 2130837539;
        public static final int raltedex_magnifier = 2130837540;
        public static final int raltedex_mercury_batteryservice = 2130837541;
        public static final int raltedex_mercury_launcher = 2130837542;
        public static final int raltedex_mercury_news = 2130837543;
        public static final int raltedex_mercury_registration = 2130837544;
        public static final int raltedex_ocr = 2130837545;
        public static final int raltedex_pagereader = 2130837546;
        public static final int raltedex_patriot_launcher = 2130837547;
        public static final int raltedex_pause = 2130837548;
        public static final int raltedex_pause1 = 2130837549;
        public static final int raltedex_play = 2130837550;
        public static final int raltedex_play1 = 2130837551;
        public static final int raltedex_playtrans = 2130837552;
        public static final int raltedex_reading_original = 2130837553;
        public static final int raltedex_reading_original1 = 2130837554;
        public static final int raltedex_reading_wrapped = 2130837555;
        public static final int raltedex_reading_wrapped1 = 2130837556;
        public static final int raltedex_rotate = 2130837557;
        public static final int raltedex_save = 2130837558;
        public static final int raltedex_save1 = 2130837559;
        public static final int raltedex_settings = 2130837560;
        public static final int raltedex_settings_1 = 2130837561;
        public static final int raltedex_table_off = 2130837562;
        public static final int raltedex_table_off1 = 2130837563;
        public static final int raltedex_table_on = 2130837564;
        public static final int raltedex_table_on1 = 2130837565;
        /**
         * As with blue, this lower-case name has an upper-case counterpart in ColorRes, PINK at
         * 2131165237, with a different value.
         */
        public static final int pink = 2130837566;
        /**
         * save_text is 2130837567 here, while StringRes.SAVE_TEXT is 2131296462; the two differ in
         * both case and class, and nothing in this file ties one to the other.
         */
        public static final int save_text = 2130837567;
        public static final int save_text2 = 2130837568;
        public static final int temperature = 2130837569;
    }

    /**
     * View ids, declared in character order with upper-case names first, while values follow a
     * different order. touch_image_view_sample appears both here and in LayoutRes under the same
     * name but with different values, so the class prefix must be kept whenever either is used.
     */
    public static final class IdRes
    {
        public static final int LinearLayout1 = 2131099653;
        public static final int RelativeLayout1 = 2131099651;
        /**
         * any, back and front take the three lowest values in this class, 2131099648 to
         * 2131099650, although they are not declared next to each other.
         */
        public static final int any = 2131099648;
        public static final int back = 2131099649;
        public static final int camera_view = 2131099652;
        public static final int front = 2131099650;
        public static final int name_text = 2131099656;
        public static final int spinner1 = 2131099655;
        public static final int textView1 = 2131099654;
        /**
         * Its value, 2131099657, differs from LayoutRes.touch_image_view_sample at 2130903044; the
         * following constant extends this name and takes the next value, 2131099658.
         */
        public static final int touch_image_view_sample = 2131099657;
        public static final int touch_image_view_sample_image = 2131099658;
    }

    /**
     * Five ids, consecutive from 2130903040 in declaration order. touch_image_view_sample repeats
     * a name also used in IdRes, with a different value.
     */
    public static final class LayoutRes
    {
        public static final int activity_main = 2130903040;
        public static final int activity_my = 2130903041;
        public static final int dialog_camera = 2130903042;
        public static final int listitem_device = 2130903043;
        /**
         * 2130903044 here versus 2131099657 for IdRes.touch_image_view_sample; mixing the two up
         * still compiles because both are plain int.
         */
        public static final int touch_image_view_sample = 2130903044;
    }

    /**
     * Nine ids numbered 2131034112 to 2131034120, one per line in declaration order, which in this
     * class is also alphabetical order of name.
     */
    public static final class RawRes
    {
        public static final int camera_click = 2131034112;
        public static final int capture = 2131034113;
        public static final int click = 2131034114;
        public static final int focusfailed = 2131034115;
        public static final int focusing = 2131034116;
        public static final int focussucceed = 2131034117;
        public static final int savetextsound = 2131034118;
        public static final int selected = 2131034119;
        public static final int ticking = 2131034120;
    }

    /**
     * String ids, mostly sorted by name with upper-case names before the lower-case block that
     * starts at app_name; values do not follow that order. Several names here repeat names from
     * ColorRes and DrawableRes, and several pairs within this class differ only in case or
     * separators, so each reference has to be checked for both exact spelling and class.
     */
    public static final class StringRes
    {
        public static final int ADAPTECH_SYSTEMS = 2131296450;
        public static final int APP_NAME_MERCURY_CUSTOM_LAUNCHER = 2131296264;
        public static final int APP_NAME_MERCURY_LAUNCHER = 2131296263;
        public static final int APP_NAME_MERCURY_MAGNITAB = 2131296261;
        public static final int APP_NAME_MERCURY_NEWSREADER = 2131296262;
        public static final int APP_NAME_MERCURY_PAGEREADER = 2131296257;
        public static final int APP_NAME_MERCURY_PODREADER = 2131296260;
        public static final int APP_NAME_MERCURY_REGISTRATION = 2131296259;
        public static final int APP_NAME_MERCURY_SETTINGS = 2131296256;
        public static final int APP_NAME_MERCURY_WIFICONNECTOR = 2131296258;
        public static final int AUDIO_LAYOUT_EDITBOX_VIEW = 2131296283;
        public static final int AUTO = 2131296446;
        public static final int AVAILABLE_NETWORKS = 2131296366;
        public static final int BACKGROUND_COLOR = 2131296311;
        public static final int BATTERY_LOW = 2131296389;
        /**
         * BLACK, BLUE, RED, WHITE and YELLOW in this class share names with ColorRes fields;
         * StringRes.BLACK is 2131296329 whereas ColorRes.BLACK is 2131165188.
         */
        public static final int BLACK = 2131296329;
        public static final int BLUE = 2131296330;
        public static final int BRIGHTNESS = 2131296459;
        public static final int CAMERA_LAYOUT_TAKE_PICTURE = 2131296286;
        public static final int CAMERA_LAYOUT_TITLE = 2131296287;
        public static final int CAMERA_OPTIONS = 2131296314;
        public static final int CANCEL = 2131296368;
        public static final int COLOR_MODES = 2131296315;
        public static final int COLOR_NOT_CHANGED = 2131296304;
        public static final int CONNECTED = 2131296364;
        public static final int CONNECTED_TO = 2131296363;
        public static final int COPYING = 2131296295;
        public static final int CUSTOM_COLOR = 2131296403;
        public static final int CZECH = 2131296400;
        public static final int DANISH = 2131296399;
        public static final int DECREASED = 2131296302;
        public static final int DECREASE_BRIGHTNESS = 2131296421;
        public static final int DELETED_IMAGE = 2131296378;
        public static final int DEL_IMAGE = 2131296377;
        public static final int DEMO = 2131296447;
        public static final int DISABLED = 2131296277;
        public static final int DISCONNECT = 2131296362;
        public static final int DOUBLE_TAB = 2131296347;
        public static final int DUTCH = 2131296393;
        public static final int ENABLED = 2131296276;
        public static final int ENGLISH = 2131296338;
        public static final int E_MAIL = 2131296384;
        public static final int FAILED = 2131296440;
        public static final int FINNISH = 2131296343;
        public static final int FIXED = 2131296445;
        public static final int FLASH = 2131296299;
        public static final int FLASH_OFF = 2131296298;
        public static final int FLASH_ON = 2131296297;
        public static final int FOCUS = 2131296437;
        public static final int FREEZE = 2131296439;
        public static final int FRENCH = 2131296340;
        public static final int GENERAL_SETTINGS = 2131296405;
        public static final int GERMAN = 2131296339;
        public static final int GRAYSCALE = 2131296317;
        /**
         * Mixed-case Gray is the only spelling of this name in StringRes; ColorRes.GRAY, in upper
         * case, is a different field with a different value.
         */
        public static final int Gray = 2131296422;
        public static final int GREEK = 2131296398;
        /**
         * GREEN_ON_BLACK, 2131296319, and greenOnBlack further down, 2131296426, are separate
         * fields that differ only in case and underscores.
         */
        public static final int GREEN_ON_BLACK = 2131296319;
        public static final int HARDWARE_ID = 2131296352;
        public static final int HIGH = 2131296325;
        public static final int HIGHLIGHT_COLOR = 2131296310;
        public static final int HIGH_BRIGHTNESS = 2131296461;
        public static final int HOME_SCREEN = 2131296359;
        public static final int HORIZANTAL_MODE = 2131296336;
        public static final int Home_footer = 2131296269;
        public static final int Home_screen_Title = 2131296270;
        public static final int Home_screen_custom = 2131296267;
        public static final int Home_screen_custom_second = 2131296268;
        public static final int IMAGE = 2131296337;
        public static final int IMAGEVIEWER_NOT_INSTALLED = 2131296435;
        public static final int IMAGE_SAVED = 2131296381;
        public static final int IN = 2131296443;
        public static final int INCREASED = 2131296301;
        public static final int INCREASE_BRIGHTNESS = 2131296420;
        public static final int INITIALIZING = 2131296292;
        public static final int INPUTBOX_EMPTY = 2131296354;
        public static final int INTEGRATED_CAMERA = 2131296344;
        public static final int INVALID_SERIAL = 2131296355;
        public static final int ITALIAN = 2131296395;
        public static final int LANGUAGE = 2131296438;
        public static final int LARGE = 2131296327;
        public static final int LOADING_LAYOUT_TEXTVIEW = 2131296288;
        public static final int LOAD_MODE = 2131296370;
        public static final int LOW = 2131296323;
        public static final int LOW_BRIGHTNESS = 2131296460;
        public static final int MAGNITAB_SETTINGS = 2131296407;
        public static final int MEDIA_LAYOUT_CONTROLS_FORWARD = 2131296281;
        public static final int MEDIA_LAYOUT_CONTROLS_PAUSE = 2131296280;
        public static final int MEDIA_LAYOUT_CONTROLS_PLAY = 2131296279;
        public static final int MEDIA_LAYOUT_CONTROLS_REWIND = 2131296278;
        public static final int MEDIUM = 2131296324;
        public static final int MERCURY_MAGNITAB_LAUNCH = 2131296266;
        public static final int MERCURY_MAGNITAB_LITE = 2131296463;
        public static final int MERCURY_PAGEREADER_LAUNCH = 2131296265;
        public static final int MERCURY_SCREENREADER = 2131296464;
        public static final int MINIMUM_ZOOM = 2131296411;
        public static final int NEXT_FOLDER = 2131296376;
        public static final int NEXT_IMAGE = 2131296374;
        public static final int NORWEGIAN = 2131296341;
        public static final int NOT_CONNECTED = 2131296365;
        public static final int NOT_INSTALLED = 2131296382;
        public static final int NO_IMAGES = 2131296379;
        public static final int NO_NETWORKS = 2131296369;
        public static final int NO_TEXT = 2131296289;
        public static final int OCR_FAST = 2131296457;
        public static final int OCR_LANGUAGE = 2131296313;
        public static final int OCR_SLOW = 2131296458;
        public static final int OCR_SPEED = 2131296456;
        public static final int OCR_TIMED_OUT = 2131296290;
        public static final int OF = 2131296361;
        public static final int OFF = 2131296441;
        public static final int OK = 2131296367;
        public static final int ON = 2131296442;
        public static final int ORIENTATION = 2131296408;
        public static final int ORIENTATION_FLIPPED = 2131296410;
        public static final int ORIENTATION_ORIGINAL = 2131296409;
        /**
         * ORIGINAL, 2131296316, the lower-case original, 2131296432, and ORIGINAL_COLOR,
         * 2131296404, are three separate fields; Java treats ORIGINAL and original as unrelated
         * names.
         */
        public static final int ORIGINAL = 2131296316;
        public static final int ORIGINAL_COLOR = 2131296404;
        public static final int OUT = 2131296444;
        public static final int PAGE = 2131296360;
        public static final int PAGEREADER_SETTINGS = 2131296406;
        public static final int PAGE_READER_TITLE = 2131296285;
        public static final int PICTURE_COLOR = 2131296402;
        public static final int PICTURE_SAVED = 2131296380;
        public static final int PLEASE_ENTER_SERIAL = 2131296353;
        public static final int PLEASE_WAIT = 2131296293;
        public static final int POLISH = 2131296392;
        public static final int PORTUGUESE = 2131296394;
        public static final int POWERED_BY_RALTEDEX = 2131296449;
        public static final int PREV_FOLDER = 2131296375;
        public static final int PREV_IMAGE = 2131296373;
        public static final int RATE = 2131296306;
        public static final int READING_LAYOUT_READING_CONTROLS_EDITVIEW = 2131296274;
        public static final int READING_LAYOUT_READING_CONTROLS_EOF = 2131296282;
        public static final int READING_MODE = 2131296312;
        public static final int READING_NO_TEXT = 2131296291;
        public static final int READ_IMAGE = 2131296372;
        public static final int RECOGNIZING = 2131296296;
        public static final int RED = 2131296331;
        public static final int RED_ON_BLACK = 2131296318;
        public static final int REGISTER = 2131296350;
        public static final int REGISTERED = 2131296357;
        public static final int REGISTERED_WITH = 2131296356;
        public static final int REGISTRATION = 2131296349;
        public static final int REGISTRATION_NOT_INSTALLED = 2131296452;
        public static final int ROTATE_IMAGE = 2131296465;
        public static final int RUSSIAN = 2131296396;
        public static final int SAVE_PICTURE = 2131296371;
        /**
         * SAVE_TEXT, 2131296462, is unrelated at compile time to DrawableRes.save_text,
         * 2130837567, despite the matching name.
         */
        public static final int SAVE_TEXT = 2131296462;
        public static final int SELECTION = 2131296346;
        public static final int SELECTOR_LAYOUT_NAVIGATION_LAYOUT_NEXT = 2131296273;
        public static final int SELECTOR_LAYOUT_NAVIGATION_LAYOUT_PREVIOUS = 2131296272;
        public static final int SETTINGS = 2131296320;
        public static final int SINGLE_TAB = 2131296348;
        public static final int SKIPPING_FILE = 2131296294;
        public static final int SKYPE = 2131296383;
        public static final int SLOVAKIAN = 2131296401;
        public static final int SMALL = 2131296326;
        public static final int SPANISH = 2131296391;
        public static final int SPEECH_OPTIONS = 2131296321;
        public static final int START_MAGNIFIER = 2131296388;
        public static final int START_PAGEREADER = 2131296387;
        public static final int SWEDISH = 2131296342;
        public static final int SYSTEM_UI_DISABLE = 2131296434;
        public static final int SYSTEM_UI_ENABLE = 2131296433;
        public static final int TABLE_DETECTION = 2131296275;
        public static final int TEXT_COLOR = 2131296309;
        public static final int TEXT_OPTIONS = 2131296322;
        public static final int TEXT_SIZE = 2131296308;
        public static final int TILT_MODE = 2131296451;
        public static final int TITLE_LAYOUT_BACKVIEW = 2131296271;
        public static final int TOGGLE = 2131296303;
        public static final int TOGGLE_COLOR = 2131296453;
        public static final int TOGGLE_LIGHT = 2131296300;
        public static final int TOGGLE_READING_MODE = 2131296455;
        public static final int TOGGLE_TABLE_MODE = 2131296454;
        public static final int TURKISH = 2131296397;
        public static final int UNREGISTER = 2131296351;
        public static final int UNREGISTERED = 2131296358;
        public static final int USB_CAMERA = 2131296345;
        public static final int VERSION = 2131296448;
        public static final int VERTICAL_MODE = 2131296335;
        public static final int VIDEO_LAYOUT_SURFACE_VIEW = 2131296284;
        public static final int VOICE = 2131296307;
        public static final int VOLUME = 2131296305;
        public static final int WEB_BROWSER = 2131296386;
        public static final int WHITE = 2131296328;
        public static final int WRAPPED = 2131296333;
        public static final int WRAPPED_SINGLE = 2131296334;
        public static final int YELLOW = 2131296332;
        public static final int YOU_TUBE = 2131296385;
        /**
         * ZOOM at 2131296436 is not part of the ZOOM1 to ZOOM3 run, which holds three consecutive
         * values, 2131296412 to 2131296414.
         */
        public static final int ZOOM = 2131296436;
        public static final int ZOOM1 = 2131296412;
        public static final int ZOOM2 = 2131296413;
        public static final int ZOOM3 = 2131296414;
        public static final int app_name = 2131296415;
        public static final int blackOnGreen = 2131296427;
        public static final int blackOnWhite = 2131296428;
        public static final int blackOnYellow = 2131296431;
        public static final int blueOnYellow = 2131296425;
        public static final int camera = 2131296417;
        /**
         * Differs only in case and underscores from GREEN_ON_BLACK above and holds a different
         * value; the two cannot be used in place of each other.
         */
        public static final int greenOnBlack = 2131296426;
        public static final int highContrast = 2131296423;
        public static final int no_device = 2131296419;
        /**
         * Lower-case original, distinct from ORIGINAL and ORIGINAL_COLOR declared earlier in this
         * class.
         */
        public static final int original = 2131296432;
        public static final int refresh = 2131296418;
        public static final int select = 2131296416;
        public static final int service_description = 2131296390;
        public static final int whiteOnBlack = 2131296429;
        public static final int yellowOnBlack = 2131296430;
        public static final int yellowOnBlue = 2131296424;
    }

    /**
     * Two ids with consecutive values, AppBaseTheme at 2131427328 and AppTheme at 2131427329.
     */
    public static final class StyleRes
    {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
    }

    /**
     * Pairs one int array of attribute ids with index constants into that array. Tracing it:
     * CameraBridgeViewBase_show_fps = 0 selects CameraBridgeViewBase[0] = 2130771968, which is
     * CameraAttrRes.show_fps, and CameraBridgeViewBase_camera_id = 1 selects 2130771969, which is
     * CameraAttrRes.camera_id.
     */
    public static final class StyleableRes
    {
        /**
         * A position in CameraBridgeViewBase, not an attribute id; passing 1 where an id is
         * expected would compile, since both are int, but would hand over the number 1 itself.
         */
        public static final int CameraBridgeViewBase_camera_id = 1;
        /**
         * Position 0 in CameraBridgeViewBase; its value must match where show_fps sits in that
         * array, which is the first element.
         */
        public static final int CameraBridgeViewBase_show_fps = 0;
        /**
         * The one field in this file that is not a constant variable, because an array initializer
         * is not a compile-time constant; referring classes therefore read it at run time instead
         * of having its values inlined. The two index constants above rely on this element order,
         * so swapping the elements without swapping those indexes would make the show_fps index
         * return the camera_id id.
         */
        public static final int[] CameraBridgeViewBase = {2130771968, 2130771969};
    }

    /**
     * Three ids with consecutive values in declaration order, 2130968576 to 2130968578, from
     * accessibilityservice to usb_device_filter.
     */
    public static final class XmlRes
    {
        public static final int accessibilityservice = 2130968576;
        /**
         * device_filter and usb_device_filter are separate constants with adjacent values,
         * 2130968577 and 2130968578; neither is an alias of the other.
         */
        public static final int device_filter = 2130968577;
        public static final int usb_device_filter = 2130968578;
    }
}
