/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), no registry serves it: only the members this app calls. */
package net.lucode.hackware.magicindicator;

import java.util.Arrays;
import java.util.List;

/**
 * Drives indicators that no pager drives: a page switch made by the app is handed to each of them
 * as if a pager had settled on that page.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mIndicators;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        mIndicators = Arrays.asList(indicators);
    }

    public void handlePageSelected(int index) {
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageSelected(index);
            indicator.onPageScrolled(index, 0f, 0);
        }
    }
}
