/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), no registry serves it: only the members this app calls. */
package net.lucode.hackware.magicindicator;

/**
 * Turns a pager's page events into per-index events for a navigator: the page that is left, the
 * one that is entered, the one that is selected and the one that loses the selection.
 */
public class NavigatorHelper {
    private int mTotalCount;
    private int mCurrentIndex;
    private boolean mSkimOver;
    private OnNavigatorScrollListener mNavigatorScrollListener;

    public void setNavigatorScrollListener(OnNavigatorScrollListener navigatorScrollListener) {
        mNavigatorScrollListener = navigatorScrollListener;
    }

    /** With skim over, the pages a jump passes over also get enter and leave events. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigatorScrollListener == null || positionOffset <= 0f || position + 1 >= mTotalCount) {
            return;
        }
        // Between position and position + 1: the left page is being left as the right one enters.
        boolean nearCurrent = position == mCurrentIndex || position + 1 == mCurrentIndex;
        if (mSkimOver || nearCurrent) {
            boolean leftToRight = position == mCurrentIndex;
            mNavigatorScrollListener.onLeave(position, mTotalCount, positionOffset, leftToRight);
            mNavigatorScrollListener.onEnter(position + 1, mTotalCount, positionOffset, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        int last = mCurrentIndex;
        mCurrentIndex = position;
        if (mNavigatorScrollListener == null || position < 0 || position >= mTotalCount) {
            return;
        }
        if (last != position && last >= 0 && last < mTotalCount) {
            mNavigatorScrollListener.onDeselected(last, mTotalCount);
        }
        mNavigatorScrollListener.onSelected(position, mTotalCount);
    }

    public void onPageScrollStateChanged(int state) {
        // The selection and the offsets arrive through onPageSelected and onPageScrolled, so the
        // scroll state itself changes nothing here.
    }

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
