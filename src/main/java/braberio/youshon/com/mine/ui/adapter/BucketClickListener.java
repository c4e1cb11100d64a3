/*
 * Opens the image grid for one album when its cover is tapped, passing the bucket's image list as
 * the "imagelist" extra.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import braberio.youshon.com.httpclient.entity.ImageBucket;
import braberio.youshon.com.httpclient.entity.ImageItem;
import braberio.youshon.com.mine.ui.activity.AlbumImageItemActivity;

class BucketClickListener implements View.OnClickListener{
    final ImageBucket bucket;
    final AlbumBucketAdapter owner;

    BucketClickListener(AlbumBucketAdapter owner,ImageBucket bucket){
        this.owner=owner;
        this.bucket=bucket;
    }

    @Override
    public void onClick(View v) {
        List<ImageItem> imageList = bucket.imageList;
        // A null or empty album opens nothing.
        if(imageList==null || imageList.size()<=0){
            return;
        }

        Intent intent = new Intent(owner.activity, AlbumImageItemActivity.class);
        // The cast requires the list's runtime class to be Serializable; otherwise it throws
        // ClassCastException here.
        intent.putExtra("imagelist", (Serializable) imageList);
        owner.activity.startActivity(intent);
    }
}
