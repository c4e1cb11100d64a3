/*
 * Toggles the selection of one album image when its thumbnail is tapped. It updates the check
 * mark, the item's isSelected flag, and the static count and path list on AlbumImageAdapter.
 * Selecting is refused with a toast once 9 images are chosen. Deselecting removes the path, and
 * the count is clamped so it never drops below zero.
 */
package braberio.youshon.com.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import braberio.youshon.com.utils.ToastUtil;
import braberio.youshon.com.httpclient.entity.ImageItem;
import braberio.youshon.com.mine.MineResources;

class ImageSelectListener implements View.OnClickListener{
    final int position;
    final AlbumImageAdapter.ImageViewHolder holder;
    final AlbumImageAdapter owner;

    ImageSelectListener(AlbumImageAdapter owner,int position,AlbumImageAdapter.ImageViewHolder holder){
        this.owner=owner;
        this.position=position;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        ImageItem item= owner.imageItems.get(position);
        // An image without a path can be neither selected nor deselected.
        if(!TextUtils.isEmpty(item.imagePath)){
            owner.selectedPath=item.imagePath;
            // The item's own flag decides the direction of the toggle, but the adapter's
            // check-mark binding reads selectedPaths, so both are changed together here.
            if(item.isSelected){
                holder.checkView.setVisibility(View.GONE);
                item.isSelected=false;
                owner.selectedCount --;
                owner.selectedPaths.remove(owner.selectedPath);
                if(owner.selectedCount<0){
                    owner.selectedCount =0;
                }
            }
            else{
                // For example, with 9 images already chosen a tenth tap only shows the warning,
                // while at 8 the tap selects the ninth.
                if(owner.selectedCount >= 9){
                    ToastUtil.show(owner.activity, owner.activity.getResources().getString(MineResources.string.album_war));
                }else{
                    if(owner.selectedCount <9){
                        owner.selectedCount++;
                        holder.checkView.setVisibility(View.VISIBLE);
                        item.isSelected=true;
                        owner.selectedPaths.add(owner.selectedPath);
                    }
                }
            }
        }
    }
}
