package braberio.youshon.com.framework.model;

public class OneLoginEvent {
    public OneLoginEvent(boolean value) {
        this.oneLogin = value;
    }

    /**
     * The false default never survives, because the constructor always assigns this field.
     */
    private boolean oneLogin = false;

    public boolean isOneLogin() {
        return oneLogin;
    }
}
