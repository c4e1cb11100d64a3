package braberio.youshon.com.zhiyue.robot;

import java.util.ArrayList;

import braberio.youshon.com.daobase.db.Robot;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.zhiyue.main.ZYApplication;

class RobotSendStarter implements Runnable {

    final RobotManager manager;
    final ArrayList robots;
    final int index;

    RobotSendStarter(RobotManager robotManager, ArrayList robotList, int robotIndex) {
        manager = robotManager;
        robots = robotList;
        index = robotIndex;
    }

    @Override
    public void run() {
        RobotMsgSender robotMsgSender = new RobotMsgSender(ZYApplication.getInstance()
                .getApplicationContext(), YSDaoMaster.getInstance()
                .queryRobotUnSendMsg(((Robot) robots.get(index)).getRobotId()));
        if (manager.tasks != null) {
            manager.tasks.add(robotMsgSender);
            robotMsgSender.startSending();
            ImStatLogger.log("RobotManager", "send a common robot");
        }
    }
}
