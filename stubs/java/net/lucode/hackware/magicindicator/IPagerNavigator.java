// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve: only what this app calls.
package net.lucode.hackware.magicindicator;

/**
 * What a MagicIndicator shows: a View that follows the pager's page events, which the indicator
 * passes on.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
