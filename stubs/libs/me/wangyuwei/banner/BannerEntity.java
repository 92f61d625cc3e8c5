// Stand-in for Banner's BannerEntity: one banner page. The image is not fetched, so imageUrl is only kept.
package me.wangyuwei.banner;

/**
 * Stand-in for Banner's BannerEntity: one banner page. The image is not fetched, so imageUrl is only kept.
 */
public class BannerEntity {
    public String imageUrl;
}
