/*
 * Click handler that finishes the activity hosting the fragment, closing the whole image viewer.
 */
package braberio.youshon.com.mine.photoview.activity;

import android.view.View;

class FragmentCloseListener implements View.OnClickListener {

    final ImageFragment fragment;


    FragmentCloseListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
