// Stand-in for Banner's click listener: position is the index of the clicked entity.
package me.wangyuwei.banner;

/**
 * Stand-in for Banner's click listener: position is the index of the clicked entity.
 */
public interface OnBannerClickListener {
    void onClick(int position);
}
