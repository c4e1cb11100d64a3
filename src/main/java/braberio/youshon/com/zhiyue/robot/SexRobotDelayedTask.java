/*
 * Runnable posted by RobotManager.dispatchRobotsNow after a random delay of up to 180 s. It only
 * ever uses the first robot in the list. A sender for that robot's unsent messages starts only
 * while the manager's task list exists. Only after starting does it record the robot as used, both
 * locally with the dispatch time and on the server, so a robot whose task fires after stop() stays
 * unused.
 */
package braberio.youshon.com.zhiyue.robot;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.Robot;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.zhiyue.main.ZYApplication;

class SexRobotDelayedTask implements Runnable {
    final RobotManager owner;
    final ArrayList robots;
    final long time;

    SexRobotDelayedTask(RobotManager owner, ArrayList robots, long time) {
        this.owner = owner;
        this.robots = robots;
        this.time = time;
    }

    @Override
    public void run() {
        RobotMsgSender rms = new RobotMsgSender(ZYApplication.getInstance().getApplicationContext(),
                YSDaoMaster.getInstance().queryRobotUnSendMsg(((Robot) robots.get(0)).getRobotId()));
        if (owner.tasks != null) {
            owner.tasks.add(rms);
            rms.startSending();
            ImStatLogger.log("RobotManager", "send a sex robot");
            // Uses the dispatch time passed in, not the time the task ran, so the recorded use
            // time is earlier than the actual start by up to the posting delay.
            YSDaoMaster.getInstance().updateRobot(((Robot) robots.get(0)).getRobotId(), 2, time);
            owner.markRobotUsed(((Robot) robots.get(0)).getRobotId());
        }
    }
}
