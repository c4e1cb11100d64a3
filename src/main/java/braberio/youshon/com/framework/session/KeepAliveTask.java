/*
 * Handler task that refreshes the session only while one is set. An empty session ends the
 * repeating chain.
 */
package braberio.youshon.com.framework.session;

import android.text.TextUtils;

class KeepAliveTask implements Runnable {
  final SessionManager manager;

  KeepAliveTask(SessionManager owner) {
    manager = owner;
  }

  public void run() {
    if (!TextUtils.isEmpty(manager.session)) {
      manager.keepSessionAlive();
    }
  }
}
