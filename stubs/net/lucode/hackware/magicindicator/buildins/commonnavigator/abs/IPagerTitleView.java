// Stand-in for the MagicIndicator tab bar library (not served by any registry): a tab's title, a
// View told when its tab becomes the selected one and when it stops being it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
