package braberio.youshon.com.framework.model;

public class BoolBox {
    public BoolBox(boolean value) {
        this.enabled = value;
    }

    /**
     * The false default never survives, because the constructor always assigns this field.
     */
    private boolean enabled = false;

    public boolean getEnabled() {
        return enabled;
    }
}
