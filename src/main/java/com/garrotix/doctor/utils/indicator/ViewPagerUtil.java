/*
 * Configures MagicIndicator tab bars and dot indicators and ties them to a source of page changes.
 * The text variants build a CommonNavigator whose adapter creates one coloured title view per
 * entry plus a rounded underline. Every colour argument is a resource id, and every size except
 * the text size is converted from dp to pixels. initMagicIndicator and the three dot variants pass
 * page events from a ViewPager2 to the indicator through ViewPager2Helper.bind.
 * initMagicIndicatorNoPager has no pager and moves the selection through a FragmentContainerHelper
 * when a title is tapped. Each method installs its navigator with setNavigator, replacing the
 * indicator's previous navigator.
 */
package com.garrotix.doctor.utils.indicator;

import android.content.Context;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.custom.LineRoundNavigator;
import com.garrotix.doctor.custom.ScaleCircleNavigator;
import com.garrotix.doctor.utils.DpUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ViewPagerUtil {

    public interface IndicatorClickListener {

        void onClick(int index);

    }

    /**
     * Text tab bar for content that is not in a pager. titleFormat turns titleList items of any
     * type into labels, and taps are reported with the index and its item to
     * indicatorClickListener, which may be null. yOffset, lineWidth, lineHeight and radius are dp
     * values, and textSize goes straight to the title view's setTextSize.
     */
    public static <T> void initMagicIndicatorNoPager(Context context,
                                                     MagicIndicator magicIndicator,
                                                     boolean adjust,
                                                     List<T> titleList,
                                                     int normalColorId,
                                                     int backColor,
                                                     int selectTxColor,
                                                     int lineColor,
                                                     int textSize,
                                                     int lineWidth,
                                                     int lineHeight,
                                                     int yOffset,
                                                     double radius,
                                                     FragmentContainerHelper helper,
                                                     IndicatorTitleFormat<T> titleFormat,
                                                     IndicatorClickExListener<T> indicatorClickListener
    ) {
        magicIndicator.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), backColor, null));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // A scroll pivot of 0.25 makes the navigator scroll overflowing titles so the selected one
        // sits about a quarter of the way across the bar.
        commonNavigator.setScrollPivotX(0.25f);
        // With adjust set to true, the titles share the bar's width evenly and do not scroll. With
        // false, each title keeps its own width and the bar can scroll.
        commonNavigator.setAdjustMode(adjust);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles, so getTitleView is never asked for an index. For
                // a list of three items, it is asked for indexes 0 to 2.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // titleFormat receives both the position and the item, so it must be non-null
                // whenever the list has entries.
                simplePagerTitleView.setText(titleFormat.format(index, titleList.get(index)));
                simplePagerTitleView.setNormalColor(ResourcesCompat.getColor(context.getResources(), normalColorId, null));
                simplePagerTitleView.setSelectedColor(ResourcesCompat.getColor(context.getResources(), selectTxColor, null));
                simplePagerTitleView.setTextSize(textSize);
                // Adds 12 dp of horizontal padding on each side. The pager variant below uses 16
                // dp.
                simplePagerTitleView.setPadding((int) DpUtils.dp2px(12f), 0, (int) DpUtils.dp2px(12f), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs first. helper.handlePageSelected then
                        // switches the selection, and that call moves the underline here because
                        // no pager is bound.
                        if (indicatorClickListener != null) {
                            indicatorClickListener.onClick(index, titleList.get(index));
                        }
                        helper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at exactly lineWidth, whatever the title's
                // width. yOffset lifts the line from the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, yOffset));
                // The underline takes its own colour resource here, separate from the selected
                // text colour.
                indicator.setColors(ResourcesCompat.getColor(context.getResources(), lineColor, null));
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
                // radius is a dp value given as a double. It is converted to pixels and rounds the
                // ends of the line.
                indicator.setRoundRadius(UIUtil.dip2px(context, radius));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Receives the tapped index together with the list item at that index.
     */
    public interface IndicatorClickExListener<T> {

        void onClick(int index, T item);

    }

    /**
     * Produces the label text for the item shown at the given index.
     */
    public interface IndicatorTitleFormat<T> {

        String format(int index, T item);

    }

    /**
     * Text tab bar driven by a ViewPager2. Taps and swipes both flow through the pager: a tap only
     * changes the pager's page, and the callbacks that bind installs then move the selection and
     * underline. Sizes follow the same units as initMagicIndicatorNoPager.
     */
    public static void initMagicIndicator(Context context,
                                          MagicIndicator magicIndicator,
                                          boolean adjust,
                                          String[] title,
                                          ViewPager2 viewPager2,
                                          int normalTxColor,
                                          int backColor,
                                          int selectTxColor,
                                          int textSize,
                                          int lineWidth,
                                          int lineHeight,
                                          int yOffset,
                                          double radius) {
        magicIndicator.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), backColor, null));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(adjust);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array gives an empty bar. Otherwise there is one title per array element,
                // and indexes run from 0 to length - 1.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(title[index]);
                simplePagerTitleView.setNormalColor(ResourcesCompat.getColor(context.getResources(), normalTxColor, null));
                simplePagerTitleView.setSelectedColor(ResourcesCompat.getColor(context.getResources(), selectTxColor, null));
                simplePagerTitleView.setTextSize(textSize);
                simplePagerTitleView.setPadding((int) DpUtils.dp2px(16f), 0, (int) DpUtils.dp2px(16f), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changes only the pager. The indicator follows through the forwarded
                        // callbacks, so a tap and a swipe update it the same way.
                        viewPager2.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, yOffset));
                // The underline reuses the selected text colour, so this variant has no separate
                // line colour parameter.
                indicator.setColors(ResourcesCompat.getColor(context.getResources(), selectTxColor, null));
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
                indicator.setRoundRadius(UIUtil.dip2px(context, radius));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //绑定viewpager
        ViewPager2Helper.bind(magicIndicator, viewPager2);
    }


    /**
     * Dot indicator with titleCount circles, all drawn in the colour from normalColor. The
     * highlighted dot follows the pager through ViewPager2Helper.
     */
    public static void initMagicRoundIndicator(Context context,
                                               MagicIndicator magicIndicator,
                                               ViewPager2 viewPager2,
                                               int normalColor,
                                               int backColor,
                                               int titleCount) {
        magicIndicator.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), backColor, null));
        CircleNavigator circleNavigator = new CircleNavigator(context);
        circleNavigator.setCircleCount(titleCount);
        circleNavigator.setCircleColor(ResourcesCompat.getColor(context.getResources(), normalColor, null));
        magicIndicator.setNavigator(circleNavigator);
        //绑定viewpager
        ViewPager2Helper.bind(magicIndicator, viewPager2);
    }

    /**
     * Same steps as initMagicRoundIndicator but with ScaleCircleNavigator. Only the selected dot's
     * colour is set here.
     */
    public static void initMagicWidthRoundIndicator(Context context,
                                                    MagicIndicator magicIndicator,
                                                    ViewPager2 viewPager2,
                                                    int selectColor,
                                                    int backColor,
                                                    int titleCount) {
        magicIndicator.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), backColor, null));
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(context);
        circleNavigator.setCircleCount(titleCount);
        circleNavigator.setSelectedCircleColor(ResourcesCompat.getColor(context.getResources(), selectColor, null));
        magicIndicator.setNavigator(circleNavigator);
        //绑定viewpager
        ViewPager2Helper.bind(magicIndicator, viewPager2);
    }

    /**
     * Uses LineRoundNavigator with only a count. No background or colours are set here, so the
     * indicator keeps its existing background.
     */
    public static void initMagicWidthRoundExIndicator(Context context,
                                                      MagicIndicator magicIndicator,
                                                      ViewPager2 viewPager2,
                                                      int titleCount) {
        LineRoundNavigator lineRoundNavigator = new LineRoundNavigator(context);
        lineRoundNavigator.setCircleCount(titleCount);
        magicIndicator.setNavigator(lineRoundNavigator);
        //绑定viewpager
        ViewPager2Helper.bind(magicIndicator, viewPager2);
    }
}
