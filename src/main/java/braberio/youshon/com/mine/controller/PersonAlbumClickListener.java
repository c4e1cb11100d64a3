/*
 * Opens PersonAlbumActivity for the user shown on the user page. The intent carries IS_ADD set to
 * true and the owner's userId as PERSON_ID.
 */
package braberio.youshon.com.mine.controller;

import android.content.Intent;
import android.view.View;

import braberio.youshon.com.mine.ui.activity.PersonAlbumActivity;

class PersonAlbumClickListener implements View.OnClickListener {
    final UserPagerPresenter owner;

    PersonAlbumClickListener( UserPagerPresenter owner ) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view ) {
        Intent intent = new Intent( this.owner.activity, PersonAlbumActivity.class );
        intent.putExtra( "IS_ADD", true );
        intent.putExtra( "PERSON_ID", this.owner.userId );
        this.owner.activity.startActivity( intent );
    }
}
