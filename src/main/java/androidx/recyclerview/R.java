package androidx.recyclerview;

public final class R {

    private R() {}

    public static final class attr {
        /** 该属性标识 RecyclerView 是否启用快速滚动 */
        public static final int fastScrollEnabled = 0x7f04025d;
        /** 该属性标识水平拖动区的图形 */
        public static final int fastScrollHorizontalThumbDrawable = 0x7f04025e;
        /** 该属性标识水平拖动区域的轨迹 */
        public static final int fastScrollHorizontalTrackDrawable = 0x7f04025f;
        /** 该属性标识垂直拖动区域的图形 */
        public static final int fastScrollVerticalThumbDrawable = 0x7f040260;
        /** 该属性标识垂直拖动区域的轨迹 */
        public static final int fastScrollVerticalTrackDrawable = 0x7f040261;
        /** 该属性标识RecyclerView的布局管理器 */
        public static final int layoutManager = 0x7f04030b;
        /** 该属性标识是否逆向呈现 */
        public static final int reverseLayout = 0x7f040462;
        /** 该属性标识跨度的个数 */
        public static final int spanCount = 0x7f0404ac;
        public static final int stackFromEnd = 0x7f0404f6;

        /** 该主题标识 RecyclerView 的样式 */
        public static final int recyclerViewStyle = 0x7f04045c;

        private attr() {}
    }

    public static final class dimen {
        /** 该属性表示 FastScroll 风格的默认厚度 */
        public static final int fastscroll_default_thickness = 0x7f0700eb;
        /** 该属性表示 FastScroll 风格的边距 */
        public static final int fastscroll_margin = 0x7f0700ec;
        /** 该属性表示 FastScroll 风格的最少范围 */
        public static final int fastscroll_minimum_range = 0x7f0700ed;
        /** 该属性表示 ItemTouchHelper 一帧的最大滚动距离 */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070104;
        /** 该属性表示 ItemTouchHelper 滑出的最大速度 */
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070105;
        /** 该属性表示 ItemTouchHelper 滑出的速度 */
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070106;

        private dimen() {}
    }

    public static final class id {
        /** 该属性标识 ItemTouchHelper 之前的 elevation */
        public static final int item_touch_helper_previous_elevation = 0x7f090304;

        private id() {}
    }

    public static final class styleable {

        /**
         * <p>该属性标识是否在填充的时候有剪切。
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * <p>This may also be a reference to a resource (in the form
         * "<code>@[package:]type:name</code>") or
         * theme attribute (in the form
         * "<code>?[package:][type:]name</code>")
         * containing a value of this type.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        /** 该属性标识子级获取焦点的方式 */
        public static final int RecyclerView_android_descendantFocusability = 2;
        /** 该属性标识方向 */
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {
                0x010100c4, 0x010100eb, 0x010100f1, 0x7f04025d,
                0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261,
                0x7f04030b, 0x7f040462, 0x7f0404ac, 0x7f0404f6
        };

        private styleable() {}
    }
}
