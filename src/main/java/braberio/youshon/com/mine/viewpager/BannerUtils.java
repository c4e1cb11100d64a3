/*
 * Builds a looping, auto-playing banner carousel. It copies the given banners and creates one
 * image view per banner, plus a copy of the last one in front and a copy of the first at the end.
 * It then hands the views and copies to CycleViewPager. The padded list lets the pager wrap from
 * last to first, because its page handling maps the two copies back onto real banners.
 */
package braberio.youshon.com.mine.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import braberio.youshon.com.httpclient.entity.PayBannerEntity;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.mine.MineResources;

public class BannerUtils {
    /**
     * 单广告位 轮播
     */
    public static void bindBanners(Context context, View view, CycleViewPager mPage, List<PayBannerEntity> banners) {
        List<PayBannerEntity> bannersToBind = new ArrayList<PayBannerEntity>();
        List<ImageView> bannerViews = new ArrayList<ImageView>();

        // Each banner is copied field by field, so reassigning fields on the caller's entities
        // later does not change the bound copies. An empty list makes the later lookup of the last
        // element throw, so at least one banner is required.
        for (int i = 0; i < banners.size(); i++) {
            PayBannerEntity banner = new PayBannerEntity();
            banner.BannerImage = banners.get(i).BannerImage;
            banner.name = banners.get(i).name;
            banner.type = banners.get(i).type;
            banner.actions = banners.get(i).actions;
            banner.downurl = banners.get(i).downurl;
            banner.neturl = banners.get(i).neturl;
            bannersToBind.add(banner);
        }
        //头部添加末尾图片
        bannerViews.add(BannerUtils.createBannerView(context, bannersToBind.get(bannersToBind.size() - 1).BannerImage));

        //添加普通轮播图片
        for (int i = 0; i < bannersToBind.size(); i++) {
            // Real banners occupy view indexes 1 to n, matching the currentPosition - 1 lookup
            // used on click.
            bannerViews.add(BannerUtils.createBannerView(context, bannersToBind.get(i).BannerImage));
        }

        //末尾添加头部图片
        bannerViews.add(BannerUtils.createBannerView(context, bannersToBind.get(0).BannerImage));
        // Looping must be on before setBanners, which gives two fewer dots than views and starts
        // at page 1. For example, 3 banners give 5 views, 3 dots, and page 1 showing banner 0.
        mPage.setLooping(true);
        mPage.setBanners(bannerViews, bannersToBind, new BannerActionListener(mPage, context));
        // The first tick is posted with the interval current at this point (the 5000 ms field
        // default); the 3000 ms set next applies from the following tick.
        mPage.startAutoPlay(true);
        mPage.setInterval(3000);
        mPage.layoutIndicators();
    }

    /**
     * 创建banner对应的view
     *
     * @param imageUrl banner对应的链接
     */
    public static LoaderImageView createBannerView(Context context, String imageUrl) {
        // The inflated layout's root must be a LoaderImageView, or this cast fails.
        LoaderImageView bannerIv = (LoaderImageView) LayoutInflater.from(context)
                .inflate(MineResources.layout.view_banner, null);
        ImageLoader.getInstance().display(bannerIv, imageUrl);
        return bannerIv;
    }
}
