package braberio.youshon.com.framework.uibase.ui;

/** A BaseFragment that sets up the title bar (titleBar) of its host screen. */
public class BaseTitleFragment extends BaseFragment {
}
