package circumflex.application.yamanotesensoundlite;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_en_akihabara=0x7f020000;
        public static final int btn_en_ebisu=0x7f020001;
        public static final int btn_en_gotanda=0x7f020002;
        public static final int btn_en_harajyuku=0x7f020003;
        public static final int btn_en_komagome=0x7f020004;
        public static final int btn_en_meguro=0x7f020005;
        public static final int btn_en_okachimachi=0x7f020006;
        public static final int btn_en_osaki=0x7f020007;
        public static final int btn_en_shibuya=0x7f020008;
        public static final int btn_en_shinagawa=0x7f020009;
        public static final int btn_en_shinbashi=0x7f02000a;
        public static final int btn_en_shinjyuku=0x7f02000b;
        public static final int btn_en_sugamo=0x7f02000c;
        public static final int btn_en_takadanobaba=0x7f02000d;
        public static final int btn_en_tokyo=0x7f02000e;
        public static final int btn_en_ueno=0x7f02000f;
        public static final int btn_en_yurakucho=0x7f020010;
        public static final int btn_shinjyuku=0x7f020011;
        public static final int icon=0x7f020012;
        public static final int sign_akihabara=0x7f020013;
        public static final int sign_ebisu=0x7f020014;
        public static final int sign_gotanda=0x7f020015;
        public static final int sign_harajyuku=0x7f020016;
        public static final int sign_komagome=0x7f020017;
        public static final int sign_meguro=0x7f020018;
        public static final int sign_okachimachi=0x7f020019;
        public static final int sign_osaki=0x7f02001a;
        public static final int sign_shibuya=0x7f02001b;
        public static final int sign_shinagawa=0x7f02001c;
        public static final int sign_shinbashi=0x7f02001d;
        public static final int sign_shinjyuku=0x7f02001e;
        public static final int sign_sugamo=0x7f02001f;
        public static final int sign_takadanobaba=0x7f020020;
        public static final int sign_tokyo=0x7f020021;
        public static final int sign_ueno=0x7f020022;
        public static final int sign_yurakucho=0x7f020023;
    }
    public static final class id {
        public static final int Button00=0x7f060000;
        public static final int Button01=0x7f060001;
        public static final int Button02=0x7f060002;
        public static final int Button03=0x7f060003;
        public static final int Button04=0x7f060004;
        public static final int Button05=0x7f060005;
        public static final int Button06=0x7f060006;
        public static final int Button08=0x7f060007;
        public static final int Button10=0x7f060008;
        public static final int Button14=0x7f060009;
        public static final int Button15=0x7f06000a;
        public static final int Button20=0x7f06000b;
        public static final int Button21=0x7f06000c;
        public static final int Button22=0x7f06000d;
        public static final int Button24=0x7f06000e;
        public static final int Button25=0x7f06000f;
        public static final int Button26=0x7f060010;
        public static final int LinearLayout01=0x7f060012;
        public static final int layoutswitcher=0x7f060013;
        public static final int main_ad=0x7f060011;
        public static final int panel00=0x7f060014;
        public static final int panel01=0x7f060015;
        public static final int panel02=0x7f060016;
        public static final int panel03=0x7f060017;
        public static final int panel04=0x7f060018;
        public static final int panel05=0x7f060019;
        public static final int panel06=0x7f06001a;
        public static final int panel08=0x7f06001b;
        public static final int panel10=0x7f06001c;
        public static final int panel14=0x7f06001d;
        public static final int panel15=0x7f06001e;
        public static final int panel20=0x7f06001f;
        public static final int panel21=0x7f060020;
        public static final int panel22=0x7f060021;
        public static final int panel24=0x7f060022;
        public static final int panel25=0x7f060023;
        public static final int panel26=0x7f060024;
        public static final int scroll_ad=0x7f060025;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int scroll_x=0x7f030001;
        public static final int scroll_y=0x7f030002;
    }
    public static final class raw {
        public static final int y00_shinagawa=0x7f040000;
        public static final int y01_osaki=0x7f040001;
        public static final int y02_gotanda=0x7f040002;
        public static final int y03_meguro=0x7f040003;
        public static final int y04_ebisu=0x7f040004;
        public static final int y05_shibuya=0x7f040005;
        public static final int y06_harajuku=0x7f040006;
        public static final int y08_shinjuku=0x7f040007;
    }
    public static final class string {
        public static final int admobAdUnitId=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int app_title=0x7f050002;
        public static final int btn00=0x7f05000a;
        public static final int btn01=0x7f05000b;
        public static final int btn02=0x7f05000c;
        public static final int btn03=0x7f05000d;
        public static final int btn04=0x7f05000e;
        public static final int btn05=0x7f05000f;
        public static final int btn06=0x7f050010;
        public static final int btn08=0x7f050011;
        public static final int btn10=0x7f050012;
        public static final int btn14=0x7f050013;
        public static final int btn15=0x7f050014;
        public static final int btn20=0x7f050015;
        public static final int btn21=0x7f050016;
        public static final int btn22=0x7f050017;
        public static final int btn24=0x7f050018;
        public static final int btn25=0x7f050019;
        public static final int btn26=0x7f05001a;
        public static final int full_version_url=0x7f050009;
        public static final int menu00=0x7f050004;
        public static final int menu01=0x7f050005;
        public static final int menu02=0x7f050006;
        public static final int ng_ringtone=0x7f050008;
        public static final int ok_ringtone=0x7f050007;
        public static final int toast_view=0x7f050003;
    }
}
