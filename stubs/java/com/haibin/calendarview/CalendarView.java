/* Stand-in for CalendarView (com.haibin.calendarview), no registry serves it: only the members this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid, weeks starting on Sunday, with the days of the neighbouring months in grey. A tap
 * selects a day; a horizontal fling shows the next or previous month. With a range listener set,
 * taps pick the start and then the end of a range; otherwise one day is selected, today at first.
 * Days outside the range given to setRange can't be selected. Days in the scheme map get a dot.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.rgb(0x1F, 0xB0, 0x8A);
    private static final int ROWS = 6;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private Calendar mRangeStart;
    private Calendar mRangeEnd;
    private int mMinKey = 0;
    private int mMaxKey = Integer.MAX_VALUE;
    private Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarRangeSelectListener mRangeListener;

    private final float mDensity;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShownYear = mCurYear;
        mShownMonth = mCurMonth;
        mSelected = day(mCurYear, mCurMonth, mCurDay);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * mDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar tapped = dayAt(e.getX(), e.getY());
                if (tapped != null) {
                    onDayClick(tapped);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // In CalendarView's default select mode, a page change also selects a day of the
                // new month and reports it to onCalendarSelect with isClick false; this stub only
                // moves the shown month and tells no listener.
                showMonth(mShownYear, mShownMonth + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Switches the view to picking a range of days. */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        // In CalendarView this setter only stores the listener, and range picking needs the range
        // select mode, set in XML or by setSelectRangeMode; this stub switches to range picking
        // here and clears the single selection.
        mRangeListener = listener;
        mSelected = null;
        invalidate();
    }

    /** Only days from the first to the second date, both included, can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = day(minYear, minMonth, minDay).toKey();
        mMaxKey = day(maxYear, maxMonth, maxDay).toKey();
        int shown = mShownYear * 100 + mShownMonth;
        if (shown < minYear * 100 + minMonth || shown > maxYear * 100 + maxMonth) {
            showMonth(minYear, minMonth);
        }
        invalidate();
    }

    /** Replaces the marked days; the keys are the days' toString. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Month may run past 1 to 12; the year follows. */
    private void showMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        mShownYear = c.get(java.util.Calendar.YEAR);
        mShownMonth = c.get(java.util.Calendar.MONTH) + 1;
        invalidate();
    }

    /** The day in the grid cell at index 0..41 of the shown month. */
    private Calendar cellDay(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShownYear, mShownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, index - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private float weekBarHeight() {
        return 32 * mDensity;
    }

    private float rowHeight() {
        return (getHeight() - weekBarHeight()) / ROWS;
    }

    private Calendar dayAt(float x, float y) {
        if (y < weekBarHeight() || getWidth() == 0) {
            return null;
        }
        int column = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = Math.min(ROWS - 1, (int) ((y - weekBarHeight()) / rowHeight()));
        return cellDay(row * 7 + column);
    }

    private void onDayClick(Calendar tapped) {
        int key = tapped.toKey();
        if (key < mMinKey || key > mMaxKey) {
            if (mRangeListener != null) {
                mRangeListener.onCalendarSelectOutOfRange(tapped);
            } else if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(tapped);
            }
            return;
        }
        if (tapped.getYear() != mShownYear || tapped.getMonth() != mShownMonth) {
            showMonth(tapped.getYear(), tapped.getMonth());
        }
        if (mRangeListener != null) {
            boolean isEnd = mRangeStart != null && mRangeEnd == null && key >= mRangeStart.toKey();
            if (isEnd) {
                mRangeEnd = tapped;
            } else {
                mRangeStart = tapped;
                mRangeEnd = null;
            }
            invalidate();
            mRangeListener.onCalendarRangeSelect(tapped, isEnd);
        } else {
            mSelected = tapped;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(tapped, true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight() + ROWS * 46 * mDensity);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * CalendarView draws each month through a MonthView class named in XML, or its default one,
     * with colors from attributes; this stub always draws this one fixed look.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textCenter = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), weekBarHeight() / 2 - textCenter, mTextPaint);
        }
        float rowHeight = rowHeight();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        int startKey = mRangeStart == null ? -1 : mRangeStart.toKey();
        int endKey = mRangeEnd == null ? startKey : mRangeEnd.toKey();
        int selectedKey = mSelected == null ? -1 : mSelected.toKey();
        int todayKey = day(mCurYear, mCurMonth, mCurDay).toKey();
        for (int i = 0; i < ROWS * 7; i++) {
            Calendar cell = cellDay(i);
            int key = cell.toKey();
            float cx = cellWidth * (i % 7 + 0.5f);
            float cy = weekBarHeight() + rowHeight * (i / 7 + 0.5f);
            boolean inMonth = cell.getMonth() == mShownMonth;
            boolean selectable = key >= mMinKey && key <= mMaxKey;
            boolean selected = key == selectedKey || key == startKey || key == endKey;

            if (key > startKey && key < endKey) {
                mShapePaint.setColor(Color.argb(48, Color.red(ACCENT), Color.green(ACCENT), Color.blue(ACCENT)));
                canvas.drawRect(cx - cellWidth / 2, cy - radius, cx + cellWidth / 2, cy + radius, mShapePaint);
            }
            if (selected) {
                mShapePaint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, radius, mShapePaint);
            }
            Calendar marked = mSchemeDates.get(cell.toString());
            if (marked != null && marked.hasScheme()) {
                mShapePaint.setColor(selected ? Color.WHITE : ACCENT);
                canvas.drawCircle(cx, cy + radius * 0.65f, 2 * mDensity, mShapePaint);
            }

            int textColor = selected ? Color.WHITE
                    : !inMonth || !selectable ? Color.LTGRAY
                    : key == todayKey ? ACCENT : Color.DKGRAY;
            mTextPaint.setColor(textColor);
            canvas.drawText(String.valueOf(cell.getDay()), cx, cy - textCenter, mTextPaint);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** For a range whose length breaks a limit; this view sets no such limit. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
