package at.clock;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int text_color=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int custom_btn_genoa=0x7f020000;
        public static final int custom_btn_orange=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int mat_dh_bam_gio=0x7f020003;
        public static final int mat_dh_gold=0x7f020004;
        public static final int mat_dh_led=0x7f020005;
        public static final int mat_dh_silver=0x7f020006;
        public static final int mat_dh_titanium=0x7f020007;
        public static final int nen_dh=0x7f020008;
        public static final int nen_the_gioi=0x7f020009;
    }
    public static final class id {
        public static final int action_settings=0x7f09000c;
        public static final int dongho=0x7f090008;
        public static final int donghobamgio=0x7f090002;
        public static final int ds_chon_tp=0x7f090007;
        public static final int ds_chon_tp_02=0x7f090003;
        public static final int dt_chua_dh_tp=0x7f090006;
        public static final int item_dkclock=0x7f090009;
        public static final int item_dkstopwatch=0x7f09000b;
        public static final int item_dkworldclock=0x7f09000a;
        public static final int nut_bat_dau=0x7f090000;
        public static final int nut_them=0x7f090004;
        public static final int nut_thiet_lap_lai=0x7f090001;
        public static final int nut_xoa=0x7f090005;
    }
    public static final class layout {
        public static final int activity_dkstopwatch=0x7f030000;
        public static final int dkworld_clock=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int dkclock=0x7f080000;
        public static final int dkworld_clock=0x7f080001;
    }
    public static final class string {
        public static final int action_settings=0x7f060006;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060007;
        public static final int menu_item01=0x7f060001;
        public static final int menu_item02=0x7f060002;
        public static final int menu_item03=0x7f060003;
        public static final int title_activity_dkstopwatch=0x7f060004;
        public static final int title_activity_dkworld_clock=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int btnStyleGenoa=0x7f070003;
        public static final int btnStyleOrange=0x7f070002;
    }
}
