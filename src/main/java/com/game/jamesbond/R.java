package com.game.jamesbond;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg_graphic=0x7f020000;
        public static final int card102=0x7f020001;
        public static final int card103=0x7f020002;
        public static final int card104=0x7f020003;
        public static final int card105=0x7f020004;
        public static final int card106=0x7f020005;
        public static final int card107=0x7f020006;
        public static final int card108=0x7f020007;
        public static final int card109=0x7f020008;
        public static final int card110=0x7f020009;
        public static final int card111=0x7f02000a;
        public static final int card112=0x7f02000b;
        public static final int card113=0x7f02000c;
        public static final int card114=0x7f02000d;
        public static final int card202=0x7f02000e;
        public static final int card203=0x7f02000f;
        public static final int card204=0x7f020010;
        public static final int card205=0x7f020011;
        public static final int card206=0x7f020012;
        public static final int card207=0x7f020013;
        public static final int card208=0x7f020014;
        public static final int card209=0x7f020015;
        public static final int card210=0x7f020016;
        public static final int card211=0x7f020017;
        public static final int card212=0x7f020018;
        public static final int card213=0x7f020019;
        public static final int card214=0x7f02001a;
        public static final int card302=0x7f02001b;
        public static final int card303=0x7f02001c;
        public static final int card304=0x7f02001d;
        public static final int card305=0x7f02001e;
        public static final int card306=0x7f02001f;
        public static final int card307=0x7f020020;
        public static final int card308=0x7f020021;
        public static final int card309=0x7f020022;
        public static final int card310=0x7f020023;
        public static final int card311=0x7f020024;
        public static final int card312=0x7f020025;
        public static final int card313=0x7f020026;
        public static final int card314=0x7f020027;
        public static final int card402=0x7f020028;
        public static final int card403=0x7f020029;
        public static final int card404=0x7f02002a;
        public static final int card405=0x7f02002b;
        public static final int card406=0x7f02002c;
        public static final int card407=0x7f02002d;
        public static final int card408=0x7f02002e;
        public static final int card409=0x7f02002f;
        public static final int card410=0x7f020030;
        public static final int card411=0x7f020031;
        public static final int card412=0x7f020032;
        public static final int card413=0x7f020033;
        public static final int card414=0x7f020034;
        public static final int card_back=0x7f020035;
        public static final int double07=0x7f020036;
        public static final int drag_card=0x7f020037;
        public static final int drop_switch=0x7f020038;
        public static final int ic_launcher=0x7f020039;
        public static final int options=0x7f02003a;
        public static final int options_bg=0x7f02003b;
        public static final int options_button_down=0x7f02003c;
        public static final int options_button_up=0x7f02003d;
        public static final int play_bg=0x7f02003e;
        public static final int play_button_down=0x7f02003f;
        public static final int play_button_up=0x7f020040;
        public static final int select_card=0x7f020041;
        public static final int sound_off=0x7f020042;
        public static final int sound_on=0x7f020043;
        public static final int win4=0x7f020044;
    }
    public static final class id {
        public static final int action_settings=0x7f090020;
        public static final int custom_options=0x7f090016;
        public static final int custom_toast_layout=0x7f090000;
        public static final int difficultyOp=0x7f090018;
        public static final int double07=0x7f09000a;
        public static final int easyOp=0x7f09001a;
        public static final int editText=0x7f090008;
        public static final int editText1=0x7f09001f;
        public static final int editText2=0x7f09000b;
        public static final int editTextAgent=0x7f090009;
        public static final int editTextDrag=0x7f090013;
        public static final int editTextDrop=0x7f090015;
        public static final int editTextGame=0x7f09000d;
        public static final int editTextPlay=0x7f09000f;
        public static final int editTextSelect=0x7f090011;
        public static final int endGameButton=0x7f090005;
        public static final int endGameLayout=0x7f090002;
        public static final int endGameText=0x7f090004;
        public static final int hardOp=0x7f09001c;
        public static final int howToPlay=0x7f09000e;
        public static final int howToPlay1=0x7f090010;
        public static final int howToPlay2=0x7f090012;
        public static final int howToPlay3=0x7f090014;
        public static final int imageView1=0x7f09001e;
        public static final int loading_toast_layout=0x7f090006;
        public static final int mediumOp=0x7f09001b;
        public static final int newGameButton=0x7f090003;
        public static final int radioGroup1op=0x7f090019;
        public static final int switchR=0x7f090017;
        public static final int textToShow=0x7f090001;
        public static final int title_bar=0x7f09001d;
        public static final int toast_image=0x7f090007;
        public static final int win4=0x7f09000c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int custom_toast=0x7f030001;
        public static final int end_game_dialog=0x7f030002;
        public static final int loading_toast=0x7f030003;
        public static final int menu=0x7f030004;
        public static final int options_dialog=0x7f030005;
        public static final int title_bar=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080000;
        public static final int menu=0x7f080001;
    }
    public static final class raw {
        public static final int button=0x7f040000;
        public static final int cardplace=0x7f040001;
        public static final int cardslide=0x7f040002;
        public static final int jamesbond=0x7f040003;
        public static final int lose=0x7f040004;
        public static final int press=0x7f040005;
        public static final int shufflecards=0x7f040006;
        public static final int tick=0x7f040007;
        public static final int win=0x7f040008;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int loading_name=0x7f060002;
        public static final int menu_label=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070001;
        public static final int AppTheme=0x7f070002;
        public static final int Theme_MyTheme=0x7f070000;
    }
}
