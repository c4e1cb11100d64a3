/*
 * Row of the Robot table, keyed by robotId. YSDaoMaster stores new robots, lists them by type and
 * state, and updates state and useTime when one is used.
 */
package braberio.youshon.com.daobase.db;

/**
 * 机器人: state 1 unused, 2 used; type 1 opposite sex, 2 common.
 */
public class Robot {
    private long robotId;
    private int state;
    private int type;
    private long useTime;

    /**
     * Needed by YSDaoMaster.list, which makes this constructor accessible by reflection.
     */
    Robot() {
    }

    public Robot(long robotId, int state, int type, long useTime) {
        this.robotId = robotId;
        this.state = state;
        this.type = type;
        this.useTime = useTime;
    }

    public long getRobotId() {
        return robotId;
    }

    public long getUseTime() {
        return useTime;
    }
}
