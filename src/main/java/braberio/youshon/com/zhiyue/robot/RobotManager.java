/*
 * Singleton that hands out two kinds of robots to a non-VIP user: type 1, the one the method
 * comment calls opposite-sex, and type 2, the common kind. start() first restarts senders for
 * already-used robots that still have unsent messages. It then schedules at most one type-1 robot
 * per day and a batch of type-2 robots capped per day and in total. Delayed Runnables in this
 * package share the tasks list with the manager; stop() cancels every sender and sets the list to
 * null, which makes pending callbacks skip starting. In the database, queryRobot(type, 1) returns
 * the robots the inline comments call unused, and updateRobot(id, 2, time) moves a robot into the
 * state that queryRobot(type, 2) returns.
 */
package braberio.youshon.com.zhiyue.robot;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import braberio.youshon.com.daobase.db.Robot;
import braberio.youshon.com.daobase.db.YSDaoMaster;
import braberio.youshon.com.framework.session.SessionManager;
import braberio.youshon.com.framework.account.UserSession;
import braberio.youshon.com.httpclient.config.ConfigManager;
import braberio.youshon.com.httpclient.config.ServiceNames;
import braberio.youshon.com.httpclient.callback.FastJsonParser;
import braberio.youshon.com.httpclient.request.ApiRequest;
import braberio.youshon.com.utils.ImStatLogger;
import braberio.youshon.com.util.Logger;
import braberio.youshon.com.util.prefs.SharedPrefs;
import braberio.youshon.com.zhiyue.main.ZYApplication;

public class RobotManager {

	/**
	 * new Handler() binds to the Looper of the thread that creates it. Because the singleton is
	 * built in a static initializer, this class must first be loaded on a thread with a Looper.
	 */
	private Handler handler = new Handler();

	/**
	 * Shared with CommonRobotTask and the two sex-robot tasks. It is null between stop() and the
	 * next start().
	 */
	List<RobotMsgSender> tasks = new ArrayList<RobotMsgSender>();// 机器人消息发送线程集合

	private static final String TAG_SEX_ROBOT = "no_send_sex_robot";

	private static final String TAG = "RobotManager";

	private static RobotManager instance = new RobotManager();

	public static RobotManager getInstance() {
		return instance;
	}

	private RobotManager() {

	}

	/**
	 * VIP users skip all of this. The list is recreated before sendUnsentRobots, because that
	 * method adds to it without a null check.
	 */
	public void start() {
		if (!UserSession.getInstance().isVip()) {
			ImStatLogger.log(TAG, "Robot Manager start");
			if (tasks == null) {
				tasks = new ArrayList<RobotMsgSender>();
			}
			sendUnsentRobots();
			scheduleSexRobot();
			scheduleCommonRobot();
		}
	}

	/**
	 * Callbacks already posted to handler are not removed here; setting tasks to null is what
	 * stops them from starting senders.
	 */
	public void stop() {
		if (tasks != null && tasks.size() != 0) {
			try {
				for (RobotMsgSender rms : tasks) {
					if (rms != null) {
						rms.cancel();
						rms.interrupt();
					}
				}
				tasks.clear();
				tasks = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Covers robots of both types already in state 2. Each one with unsent messages gets a sender
	 * at once, without the random delay used elsewhere.
	 */
	private void sendUnsentRobots() {
		ImStatLogger.log(TAG, "startSendUnSendDoneRobot");
		ArrayList<Robot> sexRobotsUnSend = YSDaoMaster.getInstance().queryRobot(1, 2);
		if (sexRobotsUnSend != null && sexRobotsUnSend.size() > 0) {
			for (int i = 0; i < sexRobotsUnSend.size(); i++) {
				ArrayList us = YSDaoMaster.getInstance().queryRobotUnSendMsg(sexRobotsUnSend.get(i).getRobotId());
				if (us != null && us.size() > 0) {
					ImStatLogger.log(TAG, "start unreand sex robot thread: " + us.toString());
					RobotMsgSender rms = new RobotMsgSender(ZYApplication.getInstance().getApplicationContext(), us);
					tasks.add(rms);
					rms.startSending();
				}
			}

		}

		ArrayList<Robot> comonRobot = YSDaoMaster.getInstance().queryRobot(2, 2);
		if (comonRobot != null && comonRobot.size() > 0) {
			for (int i = 0; i < comonRobot.size(); i++) {
				ArrayList us = YSDaoMaster.getInstance().queryRobotUnSendMsg(comonRobot.get(i).getRobotId());
				if (us != null && us.size() > 0) {
					ImStatLogger.log(TAG, "start unread common robot thread: " + us.toString());
					RobotMsgSender rms = new RobotMsgSender(ZYApplication.getInstance().getApplicationContext(), us);
					tasks.add(rms);
					rms.startSending();
				}
			}
		}
	}

	/**
	 * 分配异性机器人
	 */
	private void scheduleSexRobot() {
		// Once the per-user flag is set, this method never dispatches for that user again. Dates
		// are cut from "yyyy-MM-dd HH:mm:ss" strings: substring(0, 10) is the day and
		// substring(11, 13) the hour. So "20:59:59" counts as hour 20, which is still <= 20.
		boolean alreadyGot = SharedPrefs.getBoolean(TAG_SEX_ROBOT + UserSession.getInstance().getUserId(), false);
		if (!alreadyGot) {
			ImStatLogger.log(TAG, "startSexRobot");
			long time = new Date().getTime();
			String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(time);// get current day
			String nowDate = new SimpleDateFormat("HH").format(time);
			SimpleDateFormat sdtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date tomorrow;
			long max_time = 0;
			try {
				tomorrow = sdtf.parse(todayDate + " 23:59:59");
				max_time = tomorrow.getTime();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			long registTime = SharedPrefs.getLong("user_regist_time", (long) -1);
			ArrayList<Robot> sex = YSDaoMaster.getInstance().queryRobot(1, 2);
			// More than five used robots ends the schedule. Exactly five matches none of the
			// branches below, so nothing is dispatched and no flag is set.
			if (sex.size() > 5) {
				SharedPrefs.putBoolean(TAG_SEX_ROBOT + UserSession.getInstance().getUserId(), true);
			} else {
				SimpleDateFormat sdf = null;

				if (sex.size() == 4) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String useDate1 = sdf.format(sex.get(1).getUseTime()).toString();
					String useDate2 = sdf.format(sex.get(2).getUseTime()).toString();
					String useDate3 = sdf.format(sex.get(3).getUseTime()).toString();

					// With four used robots, the schedule ends if robots 1 and 2 were used on
					// different days, or if robot 2 was used at hour 20 or earlier.
					if (!useDate1.substring(0, 10).equals(useDate2.substring(0, 10)) ||
							Integer.parseInt(useDate2.substring(11, 13)) <= 20) {
						SharedPrefs.putBoolean(TAG_SEX_ROBOT + UserSession.getInstance().getUserId(), true);
						return;// finish
					}

					if (Integer.parseInt(useDate3.substring(11, 13)) > 20) {
						SharedPrefs.putBoolean(TAG_SEX_ROBOT + UserSession.getInstance().getUserId(), true);// 在20:59:59之前没用完
						return;// finish
					}

					// Otherwise, a fifth robot is dispatched only from 21:00 onward.
					if (Integer.parseInt(nowDate) >= 21) {
						dispatchRobots(1, 1, time);
						return;
					}

				}

				if (sex.size() == 3) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String useDate1 = sdf.format(sex.get(1).getUseTime()).toString();
					String useDate2 = sdf.format(sex.get(2).getUseTime()).toString();

					// With three used robots: if robots 1 and 2 share a day, a new one is
					// dispatched on any later day. If they do not, one is dispatched only when
					// robot 2 was used today at hour 20 or earlier; otherwise the schedule ends.
					if (useDate1.substring(0, 10).equals(useDate2.substring(0, 10))) {
						if (!todayDate.equals(useDate1.substring(0, 10)) &&
								time > sex.get(1).getUseTime()) {
							dispatchRobots(1, 1, time);
						}
					} else {
						if (useDate2.substring(0, 10).equals(todayDate) &&
								Integer.parseInt(useDate2.substring(11, 13)) <= 20 &&
								time > sex.get(2).getUseTime()) {
							dispatchRobots(1, 1, time);
						} else {
							SharedPrefs.putBoolean(TAG_SEX_ROBOT + UserSession.getInstance().getUserId(), true);
							return;// finish
						}
					}

				}

				if (sex.size() == 2) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String useDate1 = sdf.format(sex.get(1).getUseTime()).toString();
					// Example with two used robots: robot 1 was used today at 18:10 and it is now
					// 21:30, so one robot is dispatched. If robot 1 was used today at 21:00 or
					// later, nothing happens until a later day.
					if (useDate1.substring(0, 10).equals(todayDate) && Integer.parseInt(useDate1.substring(11, 13)) <= 20
							&& Integer.parseInt(nowDate) >= 21 && time > sex.get(1).getUseTime()) {

						dispatchRobots(1, 1, time);
						return;
					} else if (useDate1.substring(0, 10).equals(todayDate) && Integer.parseInt(useDate1.substring(11, 13)) >= 21) {

						return;
					} else if (!useDate1.substring(0, 10).equals(todayDate) && time > sex.get(1).getUseTime()) {
						dispatchRobots(1, 1, time);
					}
				}

				if (sex.size() == 1) {
					sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String useDate = sdf.format(sex.get(0).getUseTime()).toString();
					if (!useDate.substring(0, 10).equals(todayDate) && time > sex.get(0).getUseTime()) {
						dispatchRobots(1, 1, time);
					}
				}
				// 今天结束前已注册且还没有异性机器人
				if (registTime < max_time && (sex == null || sex.size() == 0)) {
					dispatchRobots(1, 1, time);
				}
			}
		}
	}

	/**
	 * Applies only while fewer than 70 common robots have been used in total. The daily window
	 * runs from 23:59:59 yesterday to 23:59:59 today, giving a limit of 16 per window.
	 */
	private void scheduleCommonRobot() {
		int count = YSDaoMaster.getInstance().queryRobotUseCount(2);// 使用过的普通机器人总数
		if (count < 70) {
			Logger.log(TAG, "startCommonRobot");
			long time = new Date().getTime();
			String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(time);// get current day
			SimpleDateFormat sdtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date endOfDay;
			long max_time = 0;
			try {
				endOfDay = sdtf.parse(todayDate + " 23:59:59");
				max_time = endOfDay.getTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
			long min_time = max_time - (24 * 60 * 60 * 1000);
			/*********************** 查询24小时内，共使用过多少Robot ********************** **/
			int usedToday = YSDaoMaster.getInstance().queryRobotUseCountInTime(2, min_time, max_time);
			if (usedToday < 16) {
				// Example: usedToday = 12 and randomCount = 7 gives 19 > 16, so 16 - 12 = 4 are
				// dispatched. If count = 65 and randomCount = 6, then randomCount + count = 71 > 70,
				// so 70 - 65 = 5 are dispatched.
				int randomCount = randomCommonCount();// 随机分配的机器人数量
				// The first branch dispatches the full random count of 6 or 7 when neither limit
				// would be passed.
				if (usedToday + randomCount <= 16 && randomCount + count <= 70) {// 今天分配后不超出阈值
					dispatchRobots(2, randomCount, time);

				} else if (usedToday + randomCount > 16 && randomCount + count <= 70) {
					/*********************** 替换 当天阈值 *****************/
					int cappedCount = 16 - usedToday;
					dispatchRobots(2, cappedCount, time);
				} else if (randomCount + count > 70) {
					/*********************** 替换 总阈值 *****************/
					int cappedCount = 70 - count;
					dispatchRobots(2, cappedCount, time);
				}
			}
		}
	}

	/**
	 * 随机生成普通机器人的分配数量
	 * 
	 * @return 6 或 7
	 */
	private int randomCommonCount() {
		Random r = new Random();
		return 6 + r.nextInt(2);
	}

	/**
	 * 
	 * @param type 类型
	 * @param count 个数
	 * @param time 使用时间
	 */
	private void dispatchRobots(int type, final int count, final long time) {
		// Type 1 sends a single robot (the first unused one) after a delay of 0 to 180 s, and the
		// robot is only marked used when the task actually runs. If there are too few unused
		// robots, more are requested from the server with type 2.
		if (type == 1) {
			ArrayList<Robot> us = YSDaoMaster.getInstance().queryRobot(1, 1);// 查询未使用的异性机器人
			if (us.size() >= count) {
				handler.postDelayed(new SexRobotSendTask(this, us, time), new Random().nextInt(180 * 1000));
			} else {
				requestRobots(2, count, time);// 异性机器人不足时请求普通机器人
			}
		} else if (type == 2) {
			// Type 2 marks each chosen robot used at once, in the database and on the server, and
			// then starts each one after its own delay of 0 to 120 s.
			ArrayList<Robot> us = YSDaoMaster.getInstance().queryRobot(2, 1);// 查询未使用的普通机器人
			int len;
			if (us != null && us.size() >= count) {
				len = count;
			} else if (us != null && us.size() < count) {
				len = us.size();
			} else {
				len = 0;
			}
			for (int i = 0; i < len; i++) {
				YSDaoMaster.getInstance().updateRobot(us.get(i).getRobotId(), 2, time);
				markRobotUsed(us.get(i).getRobotId());
				handler.postDelayed(new CommonRobotTask(this, us, i), new Random().nextInt(120 * 1000));
			}
			// The shortfall count - len is requested with type 1. A null list gives len 0 and
			// skips the request.
			if (us != null && us.size() < count) {
				requestRobots(1, count - len, time);
			}

		}
	}

	/**
	 * dispatchRobot
	 * 
	 * @param type 类型
	 * @param count 个数
	 * @param time 使用时间
	 */
	final void dispatchRobotsNow(int type, int count, final long time) {

		// Package-private and used from other classes in this package. It differs from
		// dispatchRobots in using SexRobotDelayedTask and RobotSendStarter, shorter delays for
		// type 2 (up to 60 s), and no server request when there are too few unused robots.
		if (type == 1) {
			ArrayList<Robot> us = YSDaoMaster.getInstance().queryRobot(1, 1);// 查询未使用的异性机器人
			if (us.size() >= count) {
				handler.postDelayed(new SexRobotDelayedTask(this, us, time), new Random().nextInt(180 * 1000));
			}
		} else if (type == 2) {
			ArrayList<Robot> us = YSDaoMaster.getInstance().queryRobot(2, 1);// 查询未使用的普通机器人
			int len;
			if (us != null && us.size() >= count) {
				len = count;
			} else {
				if (us != null && us.size() < count) {
					len = us.size();
				} else {
					len = 0;
				}
			}
			for (int i = 0; i < len; i++) {
				YSDaoMaster.getInstance().updateRobot(us.get(i).getRobotId(), 2, time);
				markRobotUsed(us.get(i).getRobotId());
				handler.postDelayed(new RobotSendStarter(this, us, i), new Random().nextInt(60 * 1000));
			}
		}
	}

	/**
	 * 向服务器请求指定类型的机器人
	 * 
	 * @param type 类型
	 * @param count 个数
	 * @param time 使用时间
	 */
	private void requestRobots(int type, int count, final long time) {
		// Asks the robot service for robots of the given type. RobotMsgFetchCallback receives
		// type, count and time for the follow-up handling.
		Map<String, String> param = new HashMap<String, String>();
		param.put("a78", type + "");
		SessionManager.getInstance().sendRequest("robot", new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.getRobotMsg), 2, param),
				new RobotMsgFetchCallback(this, new FastJsonParser(), type, count, time));
	}

	/**
	 * Reports a robot id to the filterRobot service. dispatchRobots calls it together with
	 * updateRobot, so the server and the local database both record the use.
	 */
	final void markRobotUsed(long robotId) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("a27", robotId + "");
		SessionManager.getInstance().sendRequest("robot", new ApiRequest(ConfigManager.getInstance().getServiceUrl(ServiceNames.filterRobot), 2, param),
				new RobotBaseCallback(this, new FastJsonParser()));
	}

}
