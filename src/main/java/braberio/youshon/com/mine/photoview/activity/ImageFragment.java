/*
 * Shows one image of the pager in a zoomable view. newInstance stores the URL in the arguments,
 * onCreate reads it back, and onCreateView inflates the layout and adds tap-to-close when enabled.
 * onActivityCreated then hands the URL and view to the image loader, so loading starts only once
 * the view exists.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import braberio.youshon.com.mine.MineResources;
import braberio.youshon.com.mine.photoview.photoview.PinchImageView;

public class ImageFragment extends Fragment {
    private PinchImageView imageView;
    private String url;
    private ProgressBar loadingBar;

    static public ImageFragment newInstance(String url) {
        final ImageFragment f = new ImageFragment();
        final Bundle args = new Bundle();
        // Keeping the URL in the arguments bundle lets it survive recreation, when the framework
        // rebuilds the fragment through its no-argument constructor.
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the URL stays null and is passed to the image loader as is.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(MineResources.layout.image_detail_fragment, container, false);
        imageView = (PinchImageView) view.findViewById(MineResources.id.image);
        // The static flag is read each time a view is created, so ImagePagerActivity must have set
        // it before the pages are built.
        if (ImagePagerActivity.clickToFinish) {
            imageView.setOnClickListener(new FragmentCloseListener(this));
        }
        loadingBar = (ProgressBar) view.findViewById(MineResources.id.loading);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
