/*
 * Forwards ViewPager2 page events to a MagicIndicator, so the indicator's scroll position and
 * selected item follow the pager.
 */
package com.garrotix.doctor.utils.indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 将 MagicIndicator 与 ViewPager2 的页面事件绑定。
 * */
public class ViewPager2Helper {

    /**
     * Registers a new callback on every call and removes none, so calling bind twice for the same
     * pager and indicator forwards each event twice.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            /**
             * 当这个页面正在滑动时调用的方法。
             *
             * 参数position表示当前处于左侧的页面位置，获取的是一个int值，该值可用于获得当前首选页面。
             *
             * positionOffset表示从当前左侧页面偏移的量，获取的是一个float值。
             *
             * positionOffsetPixels表示从当前左侧页面移动的像素量，获取的是一个int值。
             * @param position
             * @param positionOffset
             * @param positionOffsetPixels
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each override calls super first and then passes the same arguments through
                // unchanged, so position, offset and state keep exactly ViewPager2's meaning.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            /**
             * 当这个页面被选中时调用的方法。
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            /**
             * 当页面滚动状态改变时调用的方法。
             * @param state
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        
    }
}
