package braberio.youshon.com.zhiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import braberio.youshon.com.AppHarness;
import braberio.youshon.com.login.ui.LoginActivity;

public class StartTest extends AppHarness {
    @Test
    public void freshStartReachesLoginChooser() throws Exception {
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void registerOpensHome() throws Exception {
        launch();
        click(braberio.youshon.com.login.LoginResources.Ids.one_key_reg_tv);
        click(braberio.youshon.com.login.LoginResources.Ids.okr_done_tv);
        until("home", () -> opened.get(opened.size() - 1).getComponent().getClassName().equals(MAIN));
        assertEquals(MAIN, opened.get(opened.size() - 1).getComponent().getClassName());
    }
}
