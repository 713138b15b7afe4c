package au.com.lorbelor.QuitSmokingHelper;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static final int icon           = 0x7f060000;
    }
    public static final class id {
        private id() {}
        public static final int TextView01     = 0x7f020000;
        public static final int TextView02     = 0x7f020001;
        public static final int TextView03     = 0x7f020002;
        public static final int TextView04     = 0x7f020003;
        public static final int TextView05     = 0x7f020004;
        public static final int TextView06     = 0x7f020005;
        public static final int TextView07     = 0x7f020006;
        public static final int TextView08     = 0x7f020007;
        public static final int TextView09     = 0x7f020008;
        public static final int button1        = 0x7f020009;
        public static final int button2        = 0x7f02000a;
        public static final int datePicker1    = 0x7f02000b;
        public static final int editText1      = 0x7f02000c;
        public static final int editText2      = 0x7f02000d;
        public static final int editText3      = 0x7f02000e;
        public static final int editText4      = 0x7f02000f;
        public static final int imageView1     = 0x7f020010;
        public static final int linearLayout1  = 0x7f020011;
        public static final int linearLayout2  = 0x7f020012;
        public static final int linearLayout3  = 0x7f020013;
        public static final int linearLayout4  = 0x7f020014;
        public static final int linearLayout5  = 0x7f020015;
        public static final int linearLayout6  = 0x7f020016;
        public static final int linearLayout7  = 0x7f020017;
        public static final int linearLayout8  = 0x7f020018;
        public static final int textView1      = 0x7f020019;
        public static final int textView2      = 0x7f02001a;
    }
    public static final class layout {
        private layout() {}
        public static final int main           = 0x7f030000;
        public static final int settings       = 0x7f030001;
    }
    public static final class string {
        private string() {}
        public static final int app_name                  = 0x7f040000;
        public static final int hello                     = 0x7f040001;
        public static final int str0                      = 0x7f040002;
        public static final int str25                     = 0x7f040003;
        public static final int str5                      = 0x7f040004;
        public static final int strAbout                  = 0x7f040005;
        public static final int strAverageMinsPerCigarette= 0x7f040006;
        public static final int strAverageTimePerCigarette= 0x7f040007;
        public static final int strAverageTimeSpent       = 0x7f040008;
        public static final int strCigarettesNotSmoked    = 0x7f040009;
        public static final int strCigarettesPerPack      = 0x7f04000a;
        public static final int strCigarettesSmokedPerDay = 0x7f04000b;
        public static final int strCostPerPack            = 0x7f04000c;
        public static final int strDateYouStoppedSmoking  = 0x7f04000d;
        public static final int strExit                   = 0x7f04000e;
        public static final int strInitCost               = 0x7f04000f;
        public static final int strInitSaved              = 0x7f040010;
        public static final int strInitTime               = 0x7f040011;
        public static final int strInitTimeSaved          = 0x7f040012;
        public static final int strMoneySaved             = 0x7f040013;
        public static final int strOK                     = 0x7f040014;
        public static final int strSettings               = 0x7f040015;
        public static final int strSmokefreetime          = 0x7f040016;
        public static final int strTimeSavedNotSmoking    = 0x7f040017;
        public static final int strTimeWithoutSmoking     = 0x7f040018;
    }
    public static final class style {
        private style() {}
        public static final int AppBaseTheme      = 0x7f050000;
        public static final int AppTheme          = 0x7f050001;
    }
}
