/*
 * Passes the ids chosen in a RecommendDialog to the presenter's runTaskAsync, ignoring a null or
 * empty selection so no task is started for nothing.
 */
package braberio.youshon.com.yue.presenter;

import braberio.youshon.com.yue.view.RecommendDialog;

class IdSelectionListener implements RecommendDialog.OnSelectListener{

    final GlobalYuePresenter owner;

    IdSelectionListener(GlobalYuePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(long[] ids) {
        if(ids == null || ids.length == 0)
            return;
        owner.runTaskAsync(ids);
    }
}
