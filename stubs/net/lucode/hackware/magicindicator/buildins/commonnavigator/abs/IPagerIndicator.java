// Stand-in for the MagicIndicator tab bar library (not served by any registry): a mark drawn over
// the tabs (a View that implements this).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
