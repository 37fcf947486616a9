package app.ui;

/**
 * Holds the integer ids for the application's resources, grouped by kind into nested classes.
 * Every constant is a compile-time int, so callers that use these values get them copied into
 * their own code; changing a value here means recompiling everything that refers to it. Within
 * each nested class, all ids share the same upper 16 bits, and only the low 16 bits tell entries
 * apart.
 */
public final class AppResources {

    /**
     * Array ids all use the 0x7f0a prefix. The single entry has low bits 0x0000, so it is the
     * first entry of this group.
     */
    public static final class ArrayIds {

        /** The application context's array with the specified name. */
        public static final int MONTH_STRINGS = 0x7f0a0000;
    }

    /**
     * Attribute ids share the 0x7f01 prefix. These two values must match the entries of
     * StyleableIds.CameraBridgeViewBase, which lists the same numbers.
     */
    public static final class AttrIds {

        /**
         * This value, 0x7f010000, is element 0 of StyleableIds.CameraBridgeViewBase. That is why
         * StyleableIds.CameraBridgeViewBase_show_fps is 0.
         */
        public static final int show_fps = 0x7f010000;

        /**
         * This value, 0x7f010001, is element 1 of StyleableIds.CameraBridgeViewBase. That is why
         * StyleableIds.CameraBridgeViewBase_camera_id is 1.
         */
        public static final int camera_id = 0x7f010001;
    }

    /**
     * Color ids share the 0x7f07 prefix. They are listed alphabetically by name, but their low 16
     * bits are not in that order: CLEAR is 0x0000 and ALICEBLUE is 0x0005. Do not infer one
     * color's id from its neighbour in this list. The low bits run from 0x0000 to 0x008f with no
     * value repeated.
     */
    public static final class ColorIds {

        /** The application context's aliceblue color. */
        public static final int ALICEBLUE = 0x7f070005;

        /** The application context's antiquewhite color. */
        public static final int ANTIQUEWHITE = 0x7f070045;

        /** The application context's aqua color. */
        public static final int AQUA = 0x7f070073;

        /** The application context's aquamarine color. */
        public static final int AQUAMARINE = 0x7f070038;

        /** The application context's azure color. */
        public static final int AZURE = 0x7f07008b;

        /** The application context's beige color. */
        public static final int BEIGE = 0x7f07008d;

        /** The application context's bisque color. */
        public static final int BISQUE = 0x7f070054;

        /** The application context's black color. */
        public static final int BLACK = 0x7f070004;

        /** The application context's blanchedalmond color. */
        public static final int BLANCHEDALMOND = 0x7f07004f;

        /** The application context's blue color. */
        public static final int BLUE = 0x7f07003c;

        /** The application context's blueviolet color. */
        public static final int BLUEVIOLET = 0x7f070080;

        /** The application context's brown color. */
        public static final int BROWN = 0x7f07006b;

        /** The application context's burlywood color. */
        public static final int BURLYWOOD = 0x7f07001b;

        /** The application context's cadetblue color. */
        public static final int CADETBLUE = 0x7f07008c;

        /** The application context's chartreuse color. */
        public static final int CHARTREUSE = 0x7f070056;

        /** The application context's chocolate color. */
        public static final int CHOCOLATE = 0x7f070052;

        /** The application context's clear color. */
        public static final int CLEAR = 0x7f070000;

        /** The application context's coral color. */
        public static final int CORAL = 0x7f070008;

        /** The application context's cornflowerblue color. */
        public static final int CORNFLOWERBLUE = 0x7f070046;

        /** The application context's cornsilk color. */
        public static final int CORNSILK = 0x7f070088;

        /** The application context's crimson color. */
        public static final int CRIMSON = 0x7f07001c;

        /** The application context's cyan color. */
        public static final int CYAN = 0x7f07006e;

        /** The application context's darkblue color. */
        public static final int DARKBLUE = 0x7f070032;

        /** The application context's darkcyan color. */
        public static final int DARKCYAN = 0x7f070006;

        /** The application context's darkgoldenrod color. */
        public static final int DARKGOLDENROD = 0x7f07004d;

        /** The application context's darkgray color. */
        public static final int DARKGRAY = 0x7f070013;

        /** The application context's darkgreen color. */
        public static final int DARKGREEN = 0x7f070015;

        /** The application context's darkkhaki color. */
        public static final int DARKKHAKI = 0x7f07007e;

        /** The application context's darkmagenta color. */
        public static final int DARKMAGENTA = 0x7f07006c;

        /** The application context's darkolivegreen color. */
        public static final int DARKOLIVEGREEN = 0x7f07006f;

        /** The application context's darkorange color. */
        public static final int DARKORANGE = 0x7f07003e;

        /** The application context's darkorchid color. */
        public static final int DARKORCHID = 0x7f070062;

        /** The application context's darkred color. */
        public static final int DARKRED = 0x7f070066;

        /** The application context's darksalmon color. */
        public static final int DARKSALMON = 0x7f07007f;

        /** The application context's darkseagreen color. */
        public static final int DARKSEAGREEN = 0x7f070033;

        /** The application context's darkslateblue color. */
        public static final int DARKSLATEBLUE = 0x7f07007b;

        /** The application context's darkslategray color. */
        public static final int DARKSLATEGRAY = 0x7f070010;

        /** The application context's darkturquoise color. */
        public static final int DARKTURQUOISE = 0x7f070082;

        /** The application context's darkviolet color. */
        public static final int DARKVIOLET = 0x7f070067;

        /** The application context's deeppink color. */
        public static final int DEEPPINK = 0x7f070026;

        /** The application context's deepskyblue color. */
        public static final int DEEPSKYBLUE = 0x7f07004b;

        /** The application context's dimgray color. */
        public static final int DIMGRAY = 0x7f070009;

        /** The application context's dodgerblue color. */
        public static final int DODGERBLUE = 0x7f070041;

        /** The application context's firebrick color. */
        public static final int FIREBRICK = 0x7f070070;

        /** The application context's floralwhite color. */
        public static final int FLORALWHITE = 0x7f07003b;

        /** The application context's forestgreen color. */
        public static final int FORESTGREEN = 0x7f07001f;

        /** The application context's fuchsia color. */
        public static final int FUCHSIA = 0x7f070049;

        /** The application context's gainsboro color. */
        public static final int GAINSBORO = 0x7f070022;

        /** The application context's ghostwhite color. */
        public static final int GHOSTWHITE = 0x7f070036;

        /** The application context's gold color. */
        public static final int GOLD = 0x7f07002f;

        /** The application context's goldenrod color. */
        public static final int GOLDENROD = 0x7f070043;

        /** The application context's gray color. */
        public static final int GRAY = 0x7f07000e;

        /** The application context's green color. */
        public static final int GREEN = 0x7f07001a;

        /** The application context's greenyellow color. */
        public static final int GREENYELLOW = 0x7f07005b;

        /** The application context's half_clear_white color. */
        public static final int HALF_CLEAR_WHITE = 0x7f070001;

        /** The application context's honeydew color. */
        public static final int HONEYDEW = 0x7f070081;

        /** The application context's hotpink color. */
        public static final int HOTPINK = 0x7f07002b;

        /** The application context's indianred color. */
        public static final int INDIANRED = 0x7f070075;

        /** The application context's indigo color. */
        public static final int INDIGO = 0x7f070076;

        /** The application context's ivory color. */
        public static final int IVORY = 0x7f07007c;

        /** The application context's khaki color. */
        public static final int KHAKI = 0x7f070025;

        /** The application context's lavender color. */
        public static final int LAVENDER = 0x7f07000a;

        /** The application context's lavenderblush color. */
        public static final int LAVENDERBLUSH = 0x7f07006d;

        /** The application context's lawngreen color. */
        public static final int LAWNGREEN = 0x7f070051;

        /** The application context's lemonchiffon color. */
        public static final int LEMONCHIFFON = 0x7f070011;

        /** The application context's lightblue color. */
        public static final int LIGHTBLUE = 0x7f07005a;

        /** The application context's lightcoral color. */
        public static final int LIGHTCORAL = 0x7f070084;

        /** The application context's lightcyan color. */
        public static final int LIGHTCYAN = 0x7f070069;

        /** The application context's lightgoldenrodyellow color. */
        public static final int LIGHTGOLDENRODYELLOW = 0x7f07000c;

        /** The application context's lightgray color. */
        public static final int LIGHTGRAY = 0x7f07001d;

        /** The application context's lightgreen color. */
        public static final int LIGHTGREEN = 0x7f070042;

        /** The application context's lightpink color. */
        public static final int LIGHTPINK = 0x7f07003a;

        /** The application context's lightsalmon color. */
        public static final int LIGHTSALMON = 0x7f07008e;

        /** The application context's lightseagreen color. */
        public static final int LIGHTSEAGREEN = 0x7f070087;

        /** The application context's lightskyblue color. */
        public static final int LIGHTSKYBLUE = 0x7f070050;

        /** The application context's lightslategray color. */
        public static final int LIGHTSLATEGRAY = 0x7f070014;

        /** The application context's lightsteelblue color. */
        public static final int LIGHTSTEELBLUE = 0x7f07000f;

        /** The application context's lightyellow color. */
        public static final int LIGHTYELLOW = 0x7f070007;

        /** The application context's lime color. */
        public static final int LIME = 0x7f070060;

        /** The application context's limegreen color. */
        public static final int LIMEGREEN = 0x7f070065;

        /** The application context's linen color. */
        public static final int LINEN = 0x7f070040;

        /** The application context's magenta color. */
        public static final int MAGENTA = 0x7f070044;

        /** The application context's maroon color. */
        public static final int MAROON = 0x7f070061;

        /** The application context's mediumaquamarine color. */
        public static final int MEDIUMAQUAMARINE = 0x7f07002e;

        /** The application context's mediumblue color. */
        public static final int MEDIUMBLUE = 0x7f070037;

        /** The application context's mediumorchid color. */
        public static final int MEDIUMORCHID = 0x7f07005d;

        /** The application context's mediumpurple color. */
        public static final int MEDIUMPURPLE = 0x7f070085;

        /** The application context's mediumseagreen color. */
        public static final int MEDIUMSEAGREEN = 0x7f070029;

        /** The application context's mediumslateblue color. */
        public static final int MEDIUMSLATEBLUE = 0x7f07008f;

        /** The application context's mediumspringgreen color. */
        public static final int MEDIUMSPRINGGREEN = 0x7f07004c;

        /** The application context's mediumturquoise color. */
        public static final int MEDIUMTURQUOISE = 0x7f07007d;

        /** The application context's mediumvioletred color. */
        public static final int MEDIUMVIOLETRED = 0x7f070021;

        /** The application context's midnightblue color. */
        public static final int MIDNIGHTBLUE = 0x7f070028;

        /** The application context's mintcream color. */
        public static final int MINTCREAM = 0x7f070086;

        /** The application context's mistyrose color. */
        public static final int MISTYROSE = 0x7f070068;

        /** The application context's moccasin color. */
        public static final int MOCCASIN = 0x7f070059;

        /** The application context's navajowhite color. */
        public static final int NAVAJOWHITE = 0x7f07005e;

        /** The application context's navy color. */
        public static final int NAVY = 0x7f07002d;

        /** The application context's oldlace color. */
        public static final int OLDLACE = 0x7f070077;

        /** The application context's olive color. */
        public static final int OLIVE = 0x7f070079;

        /** The application context's olivedrab color. */
        public static final int OLIVEDRAB = 0x7f070074;

        /** The application context's orange color. */
        public static final int ORANGE = 0x7f070034;

        /** The application context's orangered color. */
        public static final int ORANGERED = 0x7f070012;

        /** The application context's orchid color. */
        public static final int ORCHID = 0x7f070058;

        /** The application context's palegoldenrod color. */
        public static final int PALEGOLDENROD = 0x7f070083;

        /** The application context's palegreen color. */
        public static final int PALEGREEN = 0x7f07003d;

        /** The application context's paleturquoise color. */
        public static final int PALETURQUOISE = 0x7f070064;

        /** The application context's palevioletred color. */
        public static final int PALEVIOLETRED = 0x7f070030;

        /** The application context's papayawhip color. */
        public static final int PAPAYAWHIP = 0x7f07004a;

        /** The application context's peachpuff color. */
        public static final int PEACHPUFF = 0x7f070063;

        /** The application context's peru color. */
        public static final int PERU = 0x7f070048;

        /** The application context's pink color. */
        public static final int PINK = 0x7f070035;

        /** The application context's plum color. */
        public static final int PLUM = 0x7f070053;

        /** The application context's powderblue color. */
        public static final int POWDERBLUE = 0x7f07005f;

        /** The application context's purple color. */
        public static final int PURPLE = 0x7f070071;

        /** The application context's quater_clear_white color. */
        public static final int QUATER_CLEAR_WHITE = 0x7f070002;

        /** The application context's red color. */
        public static final int RED = 0x7f070017;

        /** The application context's rosybrown color. */
        public static final int ROSYBROWN = 0x7f07007a;

        /** The application context's royalblue color. */
        public static final int ROYALBLUE = 0x7f070023;

        /** The application context's saddlebrown color. */
        public static final int SADDLEBROWN = 0x7f07005c;

        /** The application context's salmon color. */
        public static final int SALMON = 0x7f070089;

        /** The application context's sandybrown color. */
        public static final int SANDYBROWN = 0x7f070039;

        /** The application context's seagreen color. */
        public static final int SEAGREEN = 0x7f070024;

        /** The application context's seashell color. */
        public static final int SEASHELL = 0x7f070072;

        /** The application context's sienna color. */
        public static final int SIENNA = 0x7f070057;

        /** The application context's silver color. */
        public static final int SILVER = 0x7f070018;

        /** The application context's skyblue color. */
        public static final int SKYBLUE = 0x7f070055;

        /** The application context's slateblue color. */
        public static final int SLATEBLUE = 0x7f07008a;

        /** The application context's slategray color. */
        public static final int SLATEGRAY = 0x7f070019;

        /** The application context's snow color. */
        public static final int SNOW = 0x7f070031;

        /** The application context's springgreen color. */
        public static final int SPRINGGREEN = 0x7f070047;

        /** The application context's steelblue color. */
        public static final int STEELBLUE = 0x7f07001e;

        /** The application context's tan color. */
        public static final int TAN = 0x7f070020;

        /** The application context's teal color. */
        public static final int TEAL = 0x7f07000b;

        /** The application context's thistle color. */
        public static final int THISTLE = 0x7f07003f;

        /** The application context's tomato color. */
        public static final int TOMATO = 0x7f07000d;

        /** The application context's transparent color. */
        public static final int TRANSPARENT = 0x7f070003;

        /** The application context's turquoise color. */
        public static final int TURQUOISE = 0x7f070078;

        /** The application context's violet color. */
        public static final int VIOLET = 0x7f07004e;

        /** The application context's wheat color. */
        public static final int WHEAT = 0x7f070016;

        /** The application context's white color. */
        public static final int WHITE = 0x7f07002c;

        /** The application context's whitesmoke color. */
        public static final int WHITESMOKE = 0x7f070027;

        /** The application context's yellow color. */
        public static final int YELLOW = 0x7f07002a;

        /** The application context's yellowgreen color. */
        public static final int YELLOWGREEN = 0x7f07006a;
    }

    /**
     * Dimension ids share the 0x7f08 prefix. The four entries use the consecutive low values
     * 0x0000 through 0x0003, in the order listed.
     */
    public static final class DimenIds {

        /** The application context's activity_horizontal_margin dimension value. */
        public static final int activity_horizontal_margin = 0x7f080000;

        /** The application context's activity_vertical_margin dimension value. */
        public static final int activity_vertical_margin = 0x7f080001;

        /** The application context's button_size dimension value. */
        public static final int button_size = 0x7f080002;

        /** The application context's list_font_size dimension value. */
        public static final int list_font_size = 0x7f080003;
    }

    /**
     * Drawable ids share the 0x7f02 prefix. They run consecutively from 0x0000 (back_button) to
     * 0x0041 (temperature), in the same order as the names here. So an entry's position in this
     * list equals its low 16 bits.
     */
    public static final class DrawableIds {

        /** The application context's back_button drawable image. */
        public static final int back_button = 0x7f020000;

        /** The application context's back_button_1 drawable image. */
        public static final int back_button_1 = 0x7f020001;

        /** The application context's back_button_hover drawable image. */
        public static final int back_button_hover = 0x7f020002;

        /** The application context's balck drawable image. */
        public static final int balck = 0x7f020003;

        /** The application context's battery_low drawable image. */
        public static final int battery_low = 0x7f020004;

        /** The application context's blue drawable image. */
        public static final int blue = 0x7f020005;

        /** The application context's border drawable image. */
        public static final int border = 0x7f020006;

        /** The application context's chat drawable image. */
        public static final int chat = 0x7f020007;

        /** The application context's dashed drawable image. */
        public static final int dashed = 0x7f020008;

        /** The application context's dotted drawable image. */
        public static final int dotted = 0x7f020009;

        /** The application context's focus_failed drawable image. */
        public static final int focus_failed = 0x7f02000a;

        /** The application context's ic_launcher drawable image. */
        public static final int ic_launcher = 0x7f02000b;

        /**
         * This starts the raltedex_ run, which covers the consecutive ids 0x7f02000c through
         * 0x7f02003d. Each numbered variant, such as raltedex_arrow_left1, has its own id, one above
         * its base name.
         */
        public static final int raltedex_arrow_down = 0x7f02000c;

        /**
         * This id is 0x7f02000d, one past raltedex_arrow_down, following the consecutive numbering
         * of this group.
         */
        public static final int raltedex_arrow_left = 0x7f02000d;

        public static final int raltedex_arrow_left1 = 0x7f02000e;

        public static final int raltedex_arrow_right = 0x7f02000f;

        public static final int raltedex_arrow_right1 = 0x7f020010;

        public static final int raltedex_arrow_up = 0x7f020011;

        /**
         * raltedex_camera, raltedex_camera1, raltedex_camera_icon and raltedex_camera_icon1 take the four
         * consecutive ids 0x7f020012 to 0x7f020015.
         */
        public static final int raltedex_camera = 0x7f020012;

        public static final int raltedex_camera1 = 0x7f020013;

        public static final int raltedex_camera_icon = 0x7f020014;

        public static final int raltedex_camera_icon1 = 0x7f020015;

        public static final int raltedex_color = 0x7f020016;

        public static final int raltedex_color2 = 0x7f020017;

        public static final int raltedex_delete = 0x7f020018;

        public static final int raltedex_delete1 = 0x7f020019;

        public static final int raltedex_exit = 0x7f02001a;

        public static final int raltedex_fast_forward = 0x7f02001b;

        public static final int raltedex_fast_forward1 = 0x7f02001c;

        public static final int raltedex_fast_rewind = 0x7f02001d;

        public static final int raltedex_fast_rewind1 = 0x7f02001e;

        public static final int raltedex_launcher = 0x7f02001f;

        /**
         * raltedex_lightbulb and raltedex_lightbulb_on are separate drawables, 0x7f020020 and
         * 0x7f020021. Showing one state or the other means choosing between these two ids.
         */
        public static final int raltedex_lightbulb = 0x7f020020;

        public static final int raltedex_lightbulb_on = 0x7f020021;

        public static final int raltedex_load = 0x7f020022;

        public static final int raltedex_load1 = 0x7f020023;

        public static final int raltedex_magnifier = 0x7f020024;

        /**
         * The raltedex_mercury_ entries take the consecutive ids 0x7f020025 to 0x7f020028.
         */
        public static final int raltedex_mercury_batteryservice = 0x7f020025;

        public static final int raltedex_mercury_launcher = 0x7f020026;

        public static final int raltedex_mercury_news = 0x7f020027;

        public static final int raltedex_mercury_registration = 0x7f020028;

        public static final int raltedex_ocr = 0x7f020029;

        public static final int raltedex_pagereader = 0x7f02002a;

        public static final int raltedex_patriot_launcher = 0x7f02002b;

        /**
         * The pause and play variants take the consecutive ids 0x7f02002c to 0x7f020030, ending
         * with raltedex_playtrans.
         */
        public static final int raltedex_pause = 0x7f02002c;

        public static final int raltedex_pause1 = 0x7f02002d;

        public static final int raltedex_play = 0x7f02002e;

        public static final int raltedex_play1 = 0x7f02002f;

        public static final int raltedex_playtrans = 0x7f020030;

        public static final int raltedex_reading_original = 0x7f020031;

        public static final int raltedex_reading_original1 = 0x7f020032;

        public static final int raltedex_reading_wrapped = 0x7f020033;

        public static final int raltedex_reading_wrapped1 = 0x7f020034;

        public static final int raltedex_rotate = 0x7f020035;

        public static final int raltedex_save = 0x7f020036;

        public static final int raltedex_save1 = 0x7f020037;

        public static final int raltedex_settings = 0x7f020038;

        /**
         * Note the underscore: raltedex_settings_1 (0x7f020039) is a different name from the
         * unsuffixed-digit pattern used elsewhere in this group, such as raltedex_save1.
         */
        public static final int raltedex_settings_1 = 0x7f020039;

        /**
         * The four table on/off drawables take the consecutive ids 0x7f02003a to 0x7f02003d. This
         * is the last id in the raltedex_ run.
         */
        public static final int raltedex_table_off = 0x7f02003a;

        public static final int raltedex_table_off1 = 0x7f02003b;

        public static final int raltedex_table_on = 0x7f02003c;

        /**
         * The next entry, pink, continues at 0x7f02003e. No id is skipped between the two runs.
         */
        public static final int raltedex_table_on1 = 0x7f02003d;

        /** The application context's pink drawable image. */
        public static final int pink = 0x7f02003e;

        /** The application context's save_text drawable image. */
        public static final int save_text = 0x7f02003f;

        /** The application context's save_text2 drawable image. */
        public static final int save_text2 = 0x7f020040;

        /** The application context's temperature drawable image. */
        public static final int temperature = 0x7f020041;
    }

    /**
     * View ids share the 0x7f06 prefix. They are listed alphabetically, not by value: front is
     * 0x0002 and camera_view is 0x0004. The low bits still cover 0x0000 to 0x000a with no gaps or
     * repeats.
     */
    public static final class ViewIds {

        /** The application context's any view. */
        public static final int any = 0x7f060000;

        /** The application context's back view. */
        public static final int back = 0x7f060001;

        /** The application context's camera_view view. */
        public static final int camera_view = 0x7f060004;

        /** The application context's front view. */
        public static final int front = 0x7f060002;

        /** The application context's LinearLayout1 view. */
        public static final int LinearLayout1 = 0x7f060005;

        /** The application context's name_text view. */
        public static final int name_text = 0x7f060008;

        /** The application context's RelativeLayout1 view. */
        public static final int RelativeLayout1 = 0x7f060003;

        /** The application context's spinner1 view. */
        public static final int spinner1 = 0x7f060007;

        /** The application context's textView1 view. */
        public static final int textView1 = 0x7f060006;

        /** The application context's touch_image_view_sample view. */
        public static final int touch_image_view_sample = 0x7f060009;

        /** The application context's touch_image_view_sample_image view. */
        public static final int touch_image_view_sample_image = 0x7f06000a;
    }

    /**
     * Layout ids share the 0x7f03 prefix. The five entries use the low values 0x0000 to 0x0004, in
     * the order listed. touch_image_view_sample has the same name in ViewIds, but the two ids
     * differ (0x7f030004 here, 0x7f060009 there). Passing one where the other is expected refers
     * to a different resource.
     */
    public static final class LayoutIds {

        /** The application context's activity_main layout. */
        public static final int activity_main = 0x7f030000;

        /** The application context's activity_my layout. */
        public static final int activity_my = 0x7f030001;

        /** The application context's dialog_camera layout. */
        public static final int dialog_camera = 0x7f030002;

        /** The application context's listitem_device layout. */
        public static final int listitem_device = 0x7f030003;

        /** The application context's touch_image_view_sample layout. */
        public static final int touch_image_view_sample = 0x7f030004;
    }

    /**
     * Raw ids share the 0x7f05 prefix. The nine entries take the consecutive low values 0x0000 to
     * 0x0008, in the order listed.
     */
    public static final class RawIds {

        /** The application context's camera_click raw data. */
        public static final int camera_click = 0x7f050000;

        /** The application context's capture raw data. */
        public static final int capture = 0x7f050001;

        /** The application context's click raw data. */
        public static final int click = 0x7f050002;

        /** The application context's focusfailed raw data. */
        public static final int focusfailed = 0x7f050003;

        /** The application context's focusing raw data. */
        public static final int focusing = 0x7f050004;

        /** The application context's focussucceed raw data. */
        public static final int focussucceed = 0x7f050005;

        /** The application context's savetextsound raw data. */
        public static final int savetextsound = 0x7f050006;

        /** The application context's selected raw data. */
        public static final int selected = 0x7f050007;

        /** The application context's ticking raw data. */
        public static final int ticking = 0x7f050008;
    }

    /**
     * String ids share the 0x7f09 prefix, with low values up to 0x00d1. Names mix upper-case,
     * mixed-case and lower-case forms. Some names differ only in case, such as ORIGINAL
     * (0x7f09003c) and original (0x7f0900b0); these are distinct strings with distinct ids. The
     * same holds for GREEN_ON_BLACK and greenOnBlack. BLACK, BLUE, RED, WHITE and YELLOW here are
     * string ids, not the ColorIds constants of the same names; their prefixes differ (0x7f09
     * versus 0x7f07).
     */
    public static final class StringIds {

        /**
         * This id, 0x7f0900c2, sits among the last string ids and out of alphabetical order with
         * the entries that follow it.
         */
        public static final int ADAPTECH_SYSTEMS = 0x7f0900c2;

        /** The application context's app_name_mercury_custom_launcher string value. */
        public static final int APP_NAME_MERCURY_CUSTOM_LAUNCHER = 0x7f090008;

        /** The application context's app_name_mercury_launcher string value. */
        public static final int APP_NAME_MERCURY_LAUNCHER = 0x7f090007;

        /** The application context's app_name_mercury_magnitab string value. */
        public static final int APP_NAME_MERCURY_MAGNITAB = 0x7f090005;

        /** The application context's app_name_mercury_newsreader string value. */
        public static final int APP_NAME_MERCURY_NEWSREADER = 0x7f090006;

        /** The application context's app_name_mercury_pagereader string value. */
        public static final int APP_NAME_MERCURY_PAGEREADER = 0x7f090001;

        /** The application context's app_name_mercury_podreader string value. */
        public static final int APP_NAME_MERCURY_PODREADER = 0x7f090004;

        /** The application context's app_name_mercury_registration string value. */
        public static final int APP_NAME_MERCURY_REGISTRATION = 0x7f090003;

        /** The application context's app_name_mercury_settings string value. */
        public static final int APP_NAME_MERCURY_SETTINGS = 0x7f090000;

        /** The application context's app_name_mercury_wificonnector string value. */
        public static final int APP_NAME_MERCURY_WIFICONNECTOR = 0x7f090002;

        /** The application context's audio_layout_editbox_view string value. */
        public static final int AUDIO_LAYOUT_EDITBOX_VIEW = 0x7f09001b;

        /** The application context's auto string value. */
        public static final int AUTO = 0x7f0900be;

        /** The application context's available_networks string value. */
        public static final int AVAILABLE_NETWORKS = 0x7f09006e;

        /** The application context's background_color string value. */
        public static final int BACKGROUND_COLOR = 0x7f090037;

        /** The application context's battery_low string value. */
        public static final int BATTERY_LOW = 0x7f090085;

        /** The application context's black string value. */
        public static final int BLACK = 0x7f090049;

        /** The application context's blue string value. */
        public static final int BLUE = 0x7f09004a;

        /** The application context's brightness string value. */
        public static final int BRIGHTNESS = 0x7f0900cb;

        /** The application context's camera_layout_take_picture string value. */
        public static final int CAMERA_LAYOUT_TAKE_PICTURE = 0x7f09001e;

        /** The application context's camera_layout_title string value. */
        public static final int CAMERA_LAYOUT_TITLE = 0x7f09001f;

        /** The application context's camera_options string value. */
        public static final int CAMERA_OPTIONS = 0x7f09003a;

        /** The application context's cancel string value. */
        public static final int CANCEL = 0x7f090070;

        /** The application context's color_modes string value. */
        public static final int COLOR_MODES = 0x7f09003b;

        /** The application context's color_not_changed string value. */
        public static final int COLOR_NOT_CHANGED = 0x7f090030;

        /** The application context's connected string value. */
        public static final int CONNECTED = 0x7f09006c;

        /** The application context's connected_to string value. */
        public static final int CONNECTED_TO = 0x7f09006b;

        /** The application context's copying string value. */
        public static final int COPYING = 0x7f090027;

        /** The application context's custom_color string value. */
        public static final int CUSTOM_COLOR = 0x7f090093;

        /** The application context's czech string value. */
        public static final int CZECH = 0x7f090090;

        /** The application context's danish string value. */
        public static final int DANISH = 0x7f09008f;

        /** The application context's decreased string value. */
        public static final int DECREASED = 0x7f09002e;

        /** The application context's decrease_brightness string value. */
        public static final int DECREASE_BRIGHTNESS = 0x7f0900a5;

        /** The application context's deleted_image string value. */
        public static final int DELETED_IMAGE = 0x7f09007a;

        /** The application context's del_image string value. */
        public static final int DEL_IMAGE = 0x7f090079;

        /** The application context's demo string value. */
        public static final int DEMO = 0x7f0900bf;

        /** The application context's disabled string value. */
        public static final int DISABLED = 0x7f090015;

        /** The application context's disconnect string value. */
        public static final int DISCONNECT = 0x7f09006a;

        /** The application context's double_tab string value. */
        public static final int DOUBLE_TAB = 0x7f09005b;

        /** The application context's dutch string value. */
        public static final int DUTCH = 0x7f090089;

        /** The application context's enabled string value. */
        public static final int ENABLED = 0x7f090014;

        /** The application context's english string value. */
        public static final int ENGLISH = 0x7f090052;

        /** The application context's e_mail string value. */
        public static final int E_MAIL = 0x7f090080;

        /** The application context's failed string value. */
        public static final int FAILED = 0x7f0900b8;

        /** The application context's finnish string value. */
        public static final int FINNISH = 0x7f090057;

        /** The application context's fixed string value. */
        public static final int FIXED = 0x7f0900bd;

        /** The application context's flash string value. */
        public static final int FLASH = 0x7f09002b;

        /** The application context's flash_off string value. */
        public static final int FLASH_OFF = 0x7f09002a;

        /** The application context's flash_on string value. */
        public static final int FLASH_ON = 0x7f090029;

        /** The application context's focus string value. */
        public static final int FOCUS = 0x7f0900b5;

        /** The application context's freeze string value. */
        public static final int FREEZE = 0x7f0900b7;

        /** The application context's french string value. */
        public static final int FRENCH = 0x7f090054;

        /** The application context's general_settings string value. */
        public static final int GENERAL_SETTINGS = 0x7f090095;

        /** The application context's german string value. */
        public static final int GERMAN = 0x7f090053;

        /** The application context's grayscale string value. */
        public static final int GRAYSCALE = 0x7f09003d;

        /** The application context's greek string value. */
        public static final int GREEK = 0x7f09008e;

        /** The application context's green_on_black string value. */
        public static final int GREEN_ON_BLACK = 0x7f09003f;

        /** The application context's Gray string value. */
        public static final int Gray = 0x7f0900a6;

        /** The application context's hardware_id string value. */
        public static final int HARDWARE_ID = 0x7f090060;

        /** The application context's high string value. */
        public static final int HIGH = 0x7f090045;

        /** The application context's highlight_color string value. */
        public static final int HIGHLIGHT_COLOR = 0x7f090036;

        /** The application context's high_brightness string value. */
        public static final int HIGH_BRIGHTNESS = 0x7f0900cd;

        /** The application context's home_screen string value. */
        public static final int HOME_SCREEN = 0x7f090067;

        /** The application context's horizantal_mode string value. */
        public static final int HORIZANTAL_MODE = 0x7f090050;

        /** The application context's Home_footer string value. */
        public static final int Home_footer = 0x7f09000d;

        /** The application context's Home_screen_Title string value. */
        public static final int Home_screen_Title = 0x7f09000e;

        /** The application context's Home_screen_custom string value. */
        public static final int Home_screen_custom = 0x7f09000b;

        /** The application context's Home_screen_custom_second string value. */
        public static final int Home_screen_custom_second = 0x7f09000c;

        /** The application context's image string value. */
        public static final int IMAGE = 0x7f090051;

        /** The application context's imageviewer_not_installed string value. */
        public static final int IMAGEVIEWER_NOT_INSTALLED = 0x7f0900b3;

        /** The application context's image_saved string value. */
        public static final int IMAGE_SAVED = 0x7f09007d;

        /** The application context's in string value. */
        public static final int IN = 0x7f0900bb;

        /** The application context's increased string value. */
        public static final int INCREASED = 0x7f09002d;

        /** The application context's increase_brightness string value. */
        public static final int INCREASE_BRIGHTNESS = 0x7f0900a4;

        /** The application context's initializing string value. */
        public static final int INITIALIZING = 0x7f090024;

        /** The application context's inputbox_empty string value. */
        public static final int INPUTBOX_EMPTY = 0x7f090062;

        /** The application context's integrated_camera string value. */
        public static final int INTEGRATED_CAMERA = 0x7f090058;

        /** The application context's invalid_serial string value. */
        public static final int INVALID_SERIAL = 0x7f090063;

        /** The application context's italian string value. */
        public static final int ITALIAN = 0x7f09008b;

        /** The application context's language string value. */
        public static final int LANGUAGE = 0x7f0900b6;

        /** The application context's large string value. */
        public static final int LARGE = 0x7f090047;

        /** The application context's loading_layout_textview string value. */
        public static final int LOADING_LAYOUT_TEXTVIEW = 0x7f090020;

        /** The application context's load_mode string value. */
        public static final int LOAD_MODE = 0x7f090072;

        /** The application context's low string value. */
        public static final int LOW = 0x7f090043;

        /** The application context's low_brightness string value. */
        public static final int LOW_BRIGHTNESS = 0x7f0900cc;

        /** The application context's magnitab_settings string value. */
        public static final int MAGNITAB_SETTINGS = 0x7f090097;

        /** The application context's media_layout_controls_forward string value. */
        public static final int MEDIA_LAYOUT_CONTROLS_FORWARD = 0x7f090019;

        /** The application context's media_layout_controls_pause string value. */
        public static final int MEDIA_LAYOUT_CONTROLS_PAUSE = 0x7f090018;

        /** The application context's media_layout_controls_play string value. */
        public static final int MEDIA_LAYOUT_CONTROLS_PLAY = 0x7f090017;

        /** The application context's media_layout_controls_rewind string value. */
        public static final int MEDIA_LAYOUT_CONTROLS_REWIND = 0x7f090016;

        /** The application context's medium string value. */
        public static final int MEDIUM = 0x7f090044;

        /** The application context's mercury_magnitab_launch string value. */
        public static final int MERCURY_MAGNITAB_LAUNCH = 0x7f09000a;

        /** The application context's mercury_magnitab_lite string value. */
        public static final int MERCURY_MAGNITAB_LITE = 0x7f0900cf;

        /** The application context's mercury_pagereader_launch string value. */
        public static final int MERCURY_PAGEREADER_LAUNCH = 0x7f090009;

        /** The application context's mercury_screenreader string value. */
        public static final int MERCURY_SCREENREADER = 0x7f0900d0;

        /** The application context's minimum_zoom string value. */
        public static final int MINIMUM_ZOOM = 0x7f09009b;

        /** The application context's next_folder string value. */
        public static final int NEXT_FOLDER = 0x7f090078;

        /** The application context's next_image string value. */
        public static final int NEXT_IMAGE = 0x7f090076;

        /** The application context's norwegian string value. */
        public static final int NORWEGIAN = 0x7f090055;

        /** The application context's not_connected string value. */
        public static final int NOT_CONNECTED = 0x7f09006d;

        /** The application context's not_installed string value. */
        public static final int NOT_INSTALLED = 0x7f09007e;

        /** The application context's no_images string value. */
        public static final int NO_IMAGES = 0x7f09007b;

        /** The application context's no_networks string value. */
        public static final int NO_NETWORKS = 0x7f090071;

        /** The application context's no_text string value. */
        public static final int NO_TEXT = 0x7f090021;

        /** The application context's ocr_fast string value. */
        public static final int OCR_FAST = 0x7f0900c9;

        /** The application context's ocr_language string value. */
        public static final int OCR_LANGUAGE = 0x7f090039;

        /** The application context's ocr_slow string value. */
        public static final int OCR_SLOW = 0x7f0900ca;

        /** The application context's ocr_speed string value. */
        public static final int OCR_SPEED = 0x7f0900c8;

        /** The application context's ocr_timed_out string value. */
        public static final int OCR_TIMED_OUT = 0x7f090022;

        /** The application context's of string value. */
        public static final int OF = 0x7f090069;

        /** The application context's off string value. */
        public static final int OFF = 0x7f0900b9;

        /** The application context's ok string value. */
        public static final int OK = 0x7f09006f;

        /** The application context's on string value. */
        public static final int ON = 0x7f0900ba;

        /** The application context's orientation string value. */
        public static final int ORIENTATION = 0x7f090098;

        /** The application context's orientation_flipped string value. */
        public static final int ORIENTATION_FLIPPED = 0x7f09009a;

        /** The application context's orientation_original string value. */
        public static final int ORIENTATION_ORIGINAL = 0x7f090099;

        /** The application context's original string value. */
        public static final int ORIGINAL = 0x7f09003c;

        /** The application context's original_color string value. */
        public static final int ORIGINAL_COLOR = 0x7f090094;

        /** The application context's out string value. */
        public static final int OUT = 0x7f0900bc;

        /** The application context's page string value. */
        public static final int PAGE = 0x7f090068;

        /** The application context's pagereader_settings string value. */
        public static final int PAGEREADER_SETTINGS = 0x7f090096;

        /** The application context's page_reader_title string value. */
        public static final int PAGE_READER_TITLE = 0x7f09001d;

        /** The application context's picture_color string value. */
        public static final int PICTURE_COLOR = 0x7f090092;

        /** The application context's picture_saved string value. */
        public static final int PICTURE_SAVED = 0x7f09007c;

        /** The application context's please_enter_serial string value. */
        public static final int PLEASE_ENTER_SERIAL = 0x7f090061;

        /** The application context's please_wait string value. */
        public static final int PLEASE_WAIT = 0x7f090025;

        /** The application context's polish string value. */
        public static final int POLISH = 0x7f090088;

        /** The application context's portuguese string value. */
        public static final int PORTUGUESE = 0x7f09008a;

        /**
         * This id is 0x7f0900c1, just below ADAPTECH_SYSTEMS at 0x7f0900c2.
         */
        public static final int POWERED_BY_RALTEDEX = 0x7f0900c1;

        /** The application context's prev_folder string value. */
        public static final int PREV_FOLDER = 0x7f090077;

        /** The application context's prev_image string value. */
        public static final int PREV_IMAGE = 0x7f090075;

        /** The application context's rate string value. */
        public static final int RATE = 0x7f090032;

        /** The application context's reading_layout_reading_controls_editview string value. */
        public static final int READING_LAYOUT_READING_CONTROLS_EDITVIEW = 0x7f090012;

        /** The application context's reading_layout_reading_controls_eof string value. */
        public static final int READING_LAYOUT_READING_CONTROLS_EOF = 0x7f09001a;

        /** The application context's reading_mode string value. */
        public static final int READING_MODE = 0x7f090038;

        /** The application context's reading_no_text string value. */
        public static final int READING_NO_TEXT = 0x7f090023;

        /** The application context's read_image string value. */
        public static final int READ_IMAGE = 0x7f090074;

        /** The application context's recognizing string value. */
        public static final int RECOGNIZING = 0x7f090028;

        /** The application context's red string value. */
        public static final int RED = 0x7f09004b;

        /** The application context's red_on_black string value. */
        public static final int RED_ON_BLACK = 0x7f09003e;

        /** The application context's register string value. */
        public static final int REGISTER = 0x7f09005e;

        /** The application context's registered string value. */
        public static final int REGISTERED = 0x7f090065;

        /** The application context's registered_with string value. */
        public static final int REGISTERED_WITH = 0x7f090064;

        /** The application context's registration string value. */
        public static final int REGISTRATION = 0x7f09005d;

        /** The application context's registration_not_installed string value. */
        public static final int REGISTRATION_NOT_INSTALLED = 0x7f0900c4;

        /** The application context's rotate_image string value. */
        public static final int ROTATE_IMAGE = 0x7f0900d1;

        /** The application context's russian string value. */
        public static final int RUSSIAN = 0x7f09008c;

        /** The application context's save_picture string value. */
        public static final int SAVE_PICTURE = 0x7f090073;

        /** The application context's save_text string value. */
        public static final int SAVE_TEXT = 0x7f0900ce;

        /** The application context's selection string value. */
        public static final int SELECTION = 0x7f09005a;

        /** The application context's selector_layout_navigation_layout_next string value. */
        public static final int SELECTOR_LAYOUT_NAVIGATION_LAYOUT_NEXT = 0x7f090011;

        /** The application context's selector_layout_navigation_layout_previous string value. */
        public static final int SELECTOR_LAYOUT_NAVIGATION_LAYOUT_PREVIOUS = 0x7f090010;

        /** The application context's settings string value. */
        public static final int SETTINGS = 0x7f090040;

        /** The application context's single_tab string value. */
        public static final int SINGLE_TAB = 0x7f09005c;

        /** The application context's skipping_file string value. */
        public static final int SKIPPING_FILE = 0x7f090026;

        /** The application context's skype string value. */
        public static final int SKYPE = 0x7f09007f;

        /** The application context's slovakian string value. */
        public static final int SLOVAKIAN = 0x7f090091;

        /** The application context's small string value. */
        public static final int SMALL = 0x7f090046;

        /** The application context's spanish string value. */
        public static final int SPANISH = 0x7f090087;

        /** The application context's speech_options string value. */
        public static final int SPEECH_OPTIONS = 0x7f090041;

        /** The application context's start_magnifier string value. */
        public static final int START_MAGNIFIER = 0x7f090084;

        /** The application context's start_pagereader string value. */
        public static final int START_PAGEREADER = 0x7f090083;

        /** The application context's swedish string value. */
        public static final int SWEDISH = 0x7f090056;

        /** The application context's system_ui_disable string value. */
        public static final int SYSTEM_UI_DISABLE = 0x7f0900b2;

        /** The application context's system_ui_enable string value. */
        public static final int SYSTEM_UI_ENABLE = 0x7f0900b1;

        /** The application context's table_detection string value. */
        public static final int TABLE_DETECTION = 0x7f090013;

        /** The application context's text_color string value. */
        public static final int TEXT_COLOR = 0x7f090035;

        /** The application context's text_options string value. */
        public static final int TEXT_OPTIONS = 0x7f090042;

        /** The application context's tilt_mode string value. */
        public static final int TILT_MODE = 0x7f0900c3;

        /** The application context's text_size string value. */
        public static final int TEXT_SIZE = 0x7f090034;

        /** The application context's title_layout_backview string value. */
        public static final int TITLE_LAYOUT_BACKVIEW = 0x7f09000f;

        /** The application context's toggle string value. */
        public static final int TOGGLE = 0x7f09002f;

        /** The application context's toggle_color string value. */
        public static final int TOGGLE_COLOR = 0x7f0900c5;

        /** The application context's toggle_light string value. */
        public static final int TOGGLE_LIGHT = 0x7f09002c;

        /** The application context's toggle_reading_mode string value. */
        public static final int TOGGLE_READING_MODE = 0x7f0900c7;

        /** The application context's toggle_table_mode string value. */
        public static final int TOGGLE_TABLE_MODE = 0x7f0900c6;

        /** The application context's turkish string value. */
        public static final int TURKISH = 0x7f09008d;

        /** The application context's unregister string value. */
        public static final int UNREGISTER = 0x7f09005f;

        /** The application context's unregistered string value. */
        public static final int UNREGISTERED = 0x7f090066;

        /** The application context's usb_camera string value. */
        public static final int USB_CAMERA = 0x7f090059;

        /** The application context's version string value. */
        public static final int VERSION = 0x7f0900c0;

        /** The application context's vertical_mode string value. */
        public static final int VERTICAL_MODE = 0x7f09004f;

        /** The application context's video_layout_surface_view string value. */
        public static final int VIDEO_LAYOUT_SURFACE_VIEW = 0x7f09001c;

        /** The application context's voice string value. */
        public static final int VOICE = 0x7f090033;

        /** The application context's volume string value. */
        public static final int VOLUME = 0x7f090031;

        /** The application context's web_browser string value. */
        public static final int WEB_BROWSER = 0x7f090082;

        /** The application context's white string value. */
        public static final int WHITE = 0x7f090048;

        /** The application context's wrapped string value. */
        public static final int WRAPPED = 0x7f09004d;

        /** The application context's wrapped_single string value. */
        public static final int WRAPPED_SINGLE = 0x7f09004e;

        /** The application context's yellow string value. */
        public static final int YELLOW = 0x7f09004c;

        /** The application context's you_tube string value. */
        public static final int YOU_TUBE = 0x7f090081;

        /** The application context's zoom string value. */
        public static final int ZOOM = 0x7f0900b4;

        /** The application context's zoom1 string value. */
        public static final int ZOOM1 = 0x7f09009c;

        /** The application context's zoom2 string value. */
        public static final int ZOOM2 = 0x7f09009d;

        /** The application context's zoom3 string value. */
        public static final int ZOOM3 = 0x7f09009e;

        /** The application context's app_name string value. */
        public static final int app_name = 0x7f09009f;

        /** The application context's blackOnGreen string value. */
        public static final int blackOnGreen = 0x7f0900ab;

        /** The application context's blackOnWhite string value. */
        public static final int blackOnWhite = 0x7f0900ac;

        /** The application context's blackOnYellow string value. */
        public static final int blackOnYellow = 0x7f0900af;

        /** The application context's blueOnYellow string value. */
        public static final int blueOnYellow = 0x7f0900a9;

        /** The application context's camera string value. */
        public static final int camera = 0x7f0900a1;

        /** The application context's greenOnBlack string value. */
        public static final int greenOnBlack = 0x7f0900aa;

        /** The application context's highContrast string value. */
        public static final int highContrast = 0x7f0900a7;

        /** The application context's no_device string value. */
        public static final int no_device = 0x7f0900a3;

        /** The application context's original string value. */
        public static final int original = 0x7f0900b0;

        /** The application context's refresh string value. */
        public static final int refresh = 0x7f0900a2;

        /** The application context's select string value. */
        public static final int select = 0x7f0900a0;

        /** The application context's service_description string value. */
        public static final int service_description = 0x7f090086;

        /** The application context's whiteOnBlack string value. */
        public static final int whiteOnBlack = 0x7f0900ad;

        /** The application context's yellowOnBlack string value. */
        public static final int yellowOnBlack = 0x7f0900ae;

        /** The application context's yellowOnBlue string value. */
        public static final int yellowOnBlue = 0x7f0900a8;
    }

    /**
     * Style ids share the 0x7f0b prefix. The two entries are 0x0000 and 0x0001.
     */
    public static final class StyleIds {

        /**
         * Its id is one below AppTheme, 0x7f0b0000 against 0x7f0b0001.
         */
        public static final int AppBaseTheme = 0x7f0b0000;

        /**
            Application theme.
         */
        public static final int AppTheme = 0x7f0b0001;
    }

    /**
     * Holds attribute-id arrays together with index constants into them. Each index constant must
     * equal the position of the matching attribute id inside its array. If the array's order
     * changes, the index constants have to change with it; otherwise a lookup by index reads the
     * other attribute. For example, CameraBridgeViewBase[0] is 0x7f010000, which is
     * AttrIds.show_fps, so CameraBridgeViewBase_show_fps is 0.
     */
    public static final class StyleableIds {

        /** Attributes that can be used with a CameraBridgeViewBase.
             @see #CameraBridgeViewBase_camera_id
             @see #CameraBridgeViewBase_show_fps
         */
        public static final int[] CameraBridgeViewBase = {
            0x7f010000, 0x7f010001
        };

        /** The application context's camera_id attribute.
            @see #CameraBridgeViewBase
         */
        public static final int CameraBridgeViewBase_camera_id = 1;

        /** The application context's show_fps attribute.
            @see #CameraBridgeViewBase
         */
        public static final int CameraBridgeViewBase_show_fps = 0;
    }

    /**
     * XML resource ids share the 0x7f04 prefix. The three entries take the consecutive low values
     * 0x0000 to 0x0002, in the order listed.
     */
    public static final class XmlIds {

        /** The application context's accessibilityservice xml. */
        public static final int accessibilityservice = 0x7f040000;

        /** The application context's device_filter xml. */
        public static final int device_filter = 0x7f040001;

        /** The application context's usb_device_filter xml. */
        public static final int usb_device_filter = 0x7f040002;
    }

}
