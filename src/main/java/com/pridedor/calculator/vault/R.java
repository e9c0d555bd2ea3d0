package com.pridedor.calculator.vault;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class id {
        private id() {
        }

        public static final int appLockCount = 2131361922;
        public static final int appLockCard = 2131361924;
        public static final int intruderCount = 2131362304;
        public static final int intruderCard = 2131362306;
        public static final int adContainer = 2131362348;
        public static final int homeSnackBar = 2131362396;
        public static final int rateUs = 2131362456;
        public static final int settings = 2131362457;
        public static final int otherCount = 2131362562;
        public static final int OtherCard = 2131362564;
        public static final int picturesCount = 2131362591;
        public static final int photoCard = 2131362593;
        public static final int musicCount = 2131362819;
        public static final int musicCard = 2131362821;
        public static final int videosCount = 2131362883;
        public static final int videoCard = 2131362885;
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class menu {
        private menu() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class raw {
        private raw() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    public static final class styleable {
        public static final int[] attrSetOne = {
                2130968952, 2130968956, 2130968959, 2130968966,
                2130969644
        };
        public static final int[] attrSetTwo = {
                2130968847, 2130969108, 2130969324, 2130969325,
                2130969331, 2130969333, 2130969479, 2130969535,
                2130969718
        };

        private styleable() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }
}
