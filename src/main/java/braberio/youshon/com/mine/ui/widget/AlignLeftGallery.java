package braberio.youshon.com.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * 靠左排列的横向相册：第一张贴左边显示，点击只报告位置
 */
public class AlignLeftGallery extends Gallery {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AlignLeftGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        if (first != null && getFirstVisiblePosition() == 0 && getSelectedItemPosition() == 0) {
            offsetChildren(getPaddingLeft() - first.getLeft());
        }
    }

    private void offsetChildren(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(position);
            }
        });
    }
}
