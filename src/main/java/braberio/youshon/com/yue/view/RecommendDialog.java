/*
 * Centred, title-less dialog that shows four users. users[0] gets a large blurred rounded photo
 * with a circular copy of the same photo on top, and users[1] to users[3] get three small rounded
 * squares. All sizes are computed from the screen width when the dialog is constructed, and images
 * load right away. The hi button hands the four userIds to the listener and then dismisses the
 * dialog.
 */
package braberio.youshon.com.yue.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import braberio.youshon.com.httpclient.entity.YueGlobalEntity;
import braberio.youshon.com.imageloader.image.DisplayOptions;
import braberio.youshon.com.imageloader.image.ImageLoader;
import braberio.youshon.com.imageloader.image.LoaderImageView;
import braberio.youshon.com.utils.ScreenUtils;
import braberio.youshon.com.yue.AppResourceIds;

public class RecommendDialog extends Dialog implements View.OnClickListener {
    private LoaderImageView bigImage;
    private LoaderImageView bigInsideImage;
    private RelativeLayout bigInsideLayout;
    private RelativeLayout bigOuterLayout;
    private LoaderImageView small1Image;
    private LoaderImageView small2Image;
    private LoaderImageView small3Image;
    private TextView hiButton;
    /**
     * Side in px of the square circular image; computed in initViews as the big area's height
     * minus 20dp.
     */
    private int innerSize = 0;
    /**
     * Width in px of the big image area: the screen width minus 130dp.
     */
    private int layoutWidth = 0;

    private OnSelectListener listener;

    /**
     * Expected to hold at least four entries, read by index 0 to 3.
     */
    private ArrayList<YueGlobalEntity> users;

    public RecommendDialog(Context context, ArrayList<YueGlobalEntity> users) {
        super(context);
        this.users = users;
        initViews();
    }

    private void initViews() {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // A transparent window background leaves only the shapes drawn by the layout visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        setContentView(AppResourceIds.LayoutRes.dialog_recommend_view);
        bigImage = (LoaderImageView) findViewById(AppResourceIds.IdRes.ydc_big_img_iv);
        bigInsideImage = (LoaderImageView) findViewById(AppResourceIds.IdRes.ydc_big_img_insade_iv);
        bigInsideLayout = (RelativeLayout) findViewById(AppResourceIds.IdRes.ydc_big_insade_rl);
        bigOuterLayout = (RelativeLayout) findViewById(AppResourceIds.IdRes.ydc_big_out_rl);
        small1Image = (LoaderImageView) findViewById(AppResourceIds.IdRes.ydc_small_1_iv);
        small2Image = (LoaderImageView) findViewById(AppResourceIds.IdRes.ydc_small_2_iv);
        small3Image = (LoaderImageView) findViewById(AppResourceIds.IdRes.ydc_small_3_iv);
        hiButton = (TextView) findViewById(AppResourceIds.IdRes.ydc_hi_tv);
        hiButton.setOnClickListener(this);

        int mainWidth = ScreenUtils.getScreenWidth(getContext());
        // Example, if dp2px(160) returns 480 (as at density 3) on a 1080px screen: (1080 - 480) /
        // 3 = 200px per small square.
        int smallImageWidth = (int) ((mainWidth - ScreenUtils.dp2px(getContext(), 160)) / 3f);

        // With dp2px(130) = 390, this gives 1080 - 390 = 690px.
        layoutWidth = (mainWidth - ScreenUtils.dp2px(getContext(), 130));

        LinearLayout.LayoutParams smallImageLp1 = new LinearLayout.LayoutParams(smallImageWidth, smallImageWidth);
        LinearLayout.LayoutParams smallImageLp2 = new LinearLayout.LayoutParams(smallImageWidth, smallImageWidth);
        LinearLayout.LayoutParams smallImageLp3 = new LinearLayout.LayoutParams(smallImageWidth, smallImageWidth);


        // The height is 52% of the width: 690 * 0.52 = 358.8, truncated to 358.
        LinearLayout.LayoutParams bigImageOuterlp = new LinearLayout.LayoutParams(layoutWidth, (int) (layoutWidth * 0.52f));
        RelativeLayout.LayoutParams bigImageInnerlp = new RelativeLayout.LayoutParams(layoutWidth, (int) (layoutWidth * 0.52f));
        // Continuing the example, assuming dp2px(20) = 60: 358 - 60 = 298px. The square wrapper
        // below adds 6dp, giving 316px with a 3dp border on each side.
        innerSize = (int) (layoutWidth * 0.52f) - ScreenUtils.dp2px(getContext(), 20);
        RelativeLayout.LayoutParams bigImagelp = new RelativeLayout.LayoutParams(innerSize, innerSize);
        bigImagelp.addRule(RelativeLayout.CENTER_IN_PARENT);

        int bigImageInsadeSize = innerSize + ScreenUtils.dp2px(getContext(), 6);
        RelativeLayout.LayoutParams bigImageInsadelp = new RelativeLayout.LayoutParams(bigImageInsadeSize, bigImageInsadeSize);
        bigImageInsadelp.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Only the second and third squares get a 15dp left margin, giving two gaps. The row then
        // totals 3 * (W - 160dp) / 3 + 30dp = W - 130dp, which matches layoutWidth apart from
        // truncation.
        smallImageLp2.setMargins(ScreenUtils.dp2px(getContext(), 15), 0, 0, 0);
        smallImageLp3.setMargins(ScreenUtils.dp2px(getContext(), 15), 0, 0, 0);

        small1Image.setLayoutParams(smallImageLp1);
        small2Image.setLayoutParams(smallImageLp2);
        small3Image.setLayoutParams(smallImageLp3);

        // bigImage gets the full width x height params, bigInsideImage the centred innerSize
        // square, and bigInsideLayout the centred square 6dp larger.
        bigOuterLayout.setLayoutParams(bigImageOuterlp);
        bigInsideLayout.setLayoutParams(bigImageInsadelp);
        bigImage.setLayoutParams(bigImageInnerlp);
        bigInsideImage.setLayoutParams(bigImagelp);

        loadImages();
    }

    private void loadImages() {
        // With fewer than four users nothing is loaded and every image view stays empty.
        if (users != null && users.size() >= 4) {
            ImageLoader.getInstance().display(small1Image, users.get(1).getPhotoUrl(), new DisplayOptions.Builder().setCornerRadius(ScreenUtils.dp2px(getContext(), 10)).build());
            ImageLoader.getInstance().display(small2Image, users.get(2).getPhotoUrl(), new DisplayOptions.Builder().setCornerRadius(ScreenUtils.dp2px(getContext(), 10)).build());
            ImageLoader.getInstance().display(small3Image, users.get(3).getPhotoUrl(), new DisplayOptions.Builder().setCornerRadius(ScreenUtils.dp2px(getContext(), 10)).build());

            // The same photo is loaded twice: blurred with rounded corners as the backdrop, and as
            // a circle in the centred inner view.
            ImageLoader.getInstance().display(bigImage, users.get(0).getPhotoUrl(), new DisplayOptions.Builder().setBlur(true).setBlurRadius(50).setCornerRadius(ScreenUtils.dp2px(getContext(), 10)).build());
            ImageLoader.getInstance().display(bigInsideImage, users.get(0).getPhotoUrl(), new DisplayOptions.Builder().setCircle(true).build());

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResourceIds.IdRes.ydc_hi_tv) {
            if (listener != null) {
                // The ids go out in the same order as the photos: the big one first, then the
                // three small ones.
                listener.onSelected(new long[]{users.get(0).userId, users.get(1).userId, users.get(2).userId, users.get(3).userId});
            }
            // The dialog closes whether or not a listener is set.
            dismiss();
        }
    }

    /**
     * May be called after construction; the listener is only read when the hi button is clicked.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelected(long[] users);
    }

}
