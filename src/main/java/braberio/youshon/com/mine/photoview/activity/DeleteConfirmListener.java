/*
 * Acts on the answer given in the viewer's delete prompt. Confirming asks the presenter to delete
 * the photo on the current page, and cancelling closes the dialog.
 */
package braberio.youshon.com.mine.photoview.activity;

import braberio.youshon.com.framework.view.loading.PromptDialog;

class DeleteConfirmListener implements PromptDialog.PromptCallback {

    final ImagePagerActivity activity;


    DeleteConfirmListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The delete is skipped when the page index is not below the list size, so an empty list
        // never deletes anything.
        if (activity.photoList.size() > activity.pager.getCurrentItem()) {
            activity.presenter.deletePhoto(activity.photoList.get(activity.pager.getCurrentItem()), activity.photoList);
        }
    }

    @Override
    public void onCancel() {
        activity.deleteDialog.dismiss();
    }
}
