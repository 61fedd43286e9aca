/* Stand-in for the UI kit core (com.tencent.qcloud.tuicore), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuichat.R;

/**
 * A page's title bar: back on the left (R.id.page_title_left_text), the title (R.id.page_title)
 * and a right group (R.id.page_title_right_group), all from the layout it is inflated with.
 */
public class TitleBarLayout extends LinearLayout {

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.page_title_left_text).setOnClickListener(v -> {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.page_title)).setText(title);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        findViewById(R.id.page_title_right_group).setOnClickListener(listener);
    }
}
