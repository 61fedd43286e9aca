/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), no registry serves it: only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * A view that MagicIndicator hosts and hands the pager's page events to.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator after its count or titles changed. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
