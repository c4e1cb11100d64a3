/*
 * Checks under Robolectric that numeric ids pinned in AppResources and ResourceIds resolve to the
 * resources in the build: the full name of a layout, the app name string, and a format string
 * filled with an argument.
 */
package braberio.youshon.com.res;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import braberio.youshon.com.framework.AppResources;

/** The ids the code pins as numbers name the resources the build made (a plain Application: no start-up needed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceBuildTest {

    @Test
    public void pinnedIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.yue.zhimo:layout/dialog_prompt", res.getResourceName(AppResources.Layout.dialog_prompt));
        assertEquals("知陌", res.getString(AppResources.String.app_name));
        // The argument 42 must be substituted into the format string, so a change to its
        // placeholder breaks this line.
        assertEquals("已下载42%", res.getString(AppResources.String.download_progress, 42));
        // Both id tables must hold the same number for this layout, so editing one without the
        // other fails here.
        assertEquals(AppResources.Layout.dialog_prompt, ResourceIds.LayoutRes.dialog_prompt);
    }
}
