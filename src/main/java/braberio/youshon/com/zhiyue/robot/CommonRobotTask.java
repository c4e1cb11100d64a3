/*
 * RobotManager posts this Runnable through its Handler after a random delay, with a robot list and
 * an index into it. It builds a RobotMsgSender from that robot's unsent messages. The sender is
 * stored in the manager's shared task list and started only while that list is non-null, which
 * means only while the manager has not been stopped.
 */
package braberio.youshon.com.zhiyue.robot;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.Robot;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.zhiyue.main.ZYApplication;

class CommonRobotTask implements Runnable {
    final RobotManager owner;
    final ArrayList robots;
    final int index;

    CommonRobotTask(RobotManager owner, ArrayList robots, int index) {
        this.owner = owner;
        this.robots = robots;
        this.index = index;
    }

    @Override
    public void run() {
        RobotMsgSender rms = new RobotMsgSender(ZYApplication.getInstance().getApplicationContext(),
                YSDaoMaster.getInstance().queryRobotUnSendMsg(((Robot) robots.get(index)).getRobotId()));
        // stop() sets tasks to null, so a task that fires after stop builds the sender but never
        // starts it.
        if (owner.tasks != null) {
            owner.tasks.add(rms);
            rms.startSending();
            ImStatLogger.log("RobotManager", "send a common robot");
        }
    }
}
