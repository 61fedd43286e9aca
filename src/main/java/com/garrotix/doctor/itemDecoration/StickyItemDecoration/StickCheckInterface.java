package com.garrotix.doctor.itemDecoration.StickyItemDecoration;

/**
 * Positions may be adapter or layout positions, and NO_POSITION (-1) is passed through unchanged.
 * The title for the position after a group must not be null, because it is compared with equals.
 */
public interface StickCheckInterface {
    /**
     * Describe: 当前位置是否是GroupTag所标志的第一个item
     *
     * @param pos the pos
     * @return the boolean true is a group tag first item; false not a group tag first item.
     */
    public boolean isFirstPosition(int pos);

    /**
     * Describe: 当前位置是否是GroupTag所标志的最后一个item
     *
     * @param pos the pos
     * @return the boolean true is a group tag last item; false not a group tag last item.
     */
    public boolean isLastPosition(int pos);

    /**
     * Describe: 当前item对应的GroupTag显示内容
     *
     * @param pos the pos
     * @return the string the GroupTag String title.
     */
    public String getGroupTitle(int pos);
}
