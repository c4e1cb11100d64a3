/*
 * Handles a banner tap for CycleViewPager, and acts only while the pager is in looping mode. A
 * type 1 banner starts DownloadService with the banner's download URL as an extra. A type 2 banner
 * opens its web URL with a view intent. A null banner or any other type does nothing.
 */
package braberio.youshon.com.mine.viewpager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import braberio.youshon.com.util.StringUtil;
import braberio.youshon.com.framework.upapp.DownloadService;
import braberio.youshon.com.httpclient.entity.PayBannerEntity;

/**
 * 监听器
 * 监听banner点击
 */
final class BannerActionListener implements CycleViewPager.BannerClickListener {
    final CycleViewPager pager;
    final Context context;

    BannerActionListener(CycleViewPager pager, Context context) {
        this.pager = pager;
        this.context = context;
    }

    @Override
    public void onBannerClick(PayBannerEntity banner, int referId, View view) {
        // Taps are ignored while looping is off; BannerUtils turns looping on before it wires up
        // this listener.
        if (pager.isLooping()) {
            if (banner != null) {
                if (banner.getType() == 1) {
                    //开启服务下载
                    Intent intent = new Intent(
                            context,
                            DownloadService.class);
                    intent.putExtra("downurl", banner.getDownurl());
                    // The intent is built before the null check, but the service starts only when
                    // a context is present.
                    if (context != null) {
                        context.startService(intent);
                    }
                } else if (banner.getType() == 2) {
                    // An empty web URL skips the launch; otherwise the system picks an app that
                    // can view the URI, such as a browser.
                    if (!StringUtil.isEmpty(banner.getNeturl())) {
                        Uri uri = Uri.parse(banner.getNeturl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }
}
