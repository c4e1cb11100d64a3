/*
 * Keeps a per-user SQLite store whose tables are generated from the entity classes by reflection,
 * reached through one shared singleton. initDao must run before any query or write. It opens the
 * helper for a user; closeDao drops it, and after that db() yields null and the methods fall back
 * to empty lists, null, 0, -1 or no-op. Generic helpers map objects to rows: insertOrReplace
 * writes every column of an entity by field name, list rebuilds entities column by column, and
 * number reads one scalar. The public methods are thin SQL wrappers over these.
 */
package braberio.youshon.com.daobase.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import braberio.youshon.com.daobase.db.entity.RecentChatEntity;
import braberio.youshon.com.daobase.db.entity.RobotMessage;

/**
 * The local database of the signed-in user, one file per user ("ys_<userId>.db"). Each entity
 * class is a table of the same name whose columns are its non-transient fields. While no user is
 * signed in, queries find nothing and writes are dropped.
 */
public class YSDaoMaster {
    /**
     * Parallel to KEYS: table i gets KEYS[i] as its primary key, so both arrays must grow together
     * and keep the same order. Table names are the classes' simple names, which is also how
     * insertOrReplace and list find a class's table.
     */
    private static final Class<?>[] TABLES = {UserInfo.class, LoveInfo.class, PhotoList.class, FriendInfo.class,
            Message.class, RecentContact.class, SayHiInfo.class, Robot.class, RobotMessage.class, WXOrderInfoEntity.class};
    private static final String[] KEYS = {"userId", "userId", "id", "userId",
            "msgId", "userId", "userId", "robotId", "msgId", "outTradeNo"};
    /**
     * The eighteen columns written by insertOrReplaceUserInfoFromYue. Its UPDATE and INSERT are
     * both built from this one string, so the caller's argument order must follow it.
     */
    private static final String YUE_COLUMNS = "id,marriageStatus,educationLevel,city,province,age,hasRoom,hasCar,nickName,"
            + "wageMax,wageMin,userId,profession,height,photoUrl,vip,userType,distance";
    private static final YSDaoMaster instance = new YSDaoMaster();

    /**
     * initDao sets helper and userId together and closeDao clears them together, so a non-null
     * helper always has a non-null userId.
     */
    private SQLiteOpenHelper helper;
    private String userId;

    public static YSDaoMaster getInstance() {
        return instance;
    }

    /**
     * Reopening for the same user does nothing; a different user closes the current helper first.
     * SQLiteOpenHelper creates the file lazily, on the first db() call, and only then runs
     * onCreate.
     */
    public synchronized void initDao(Context context, String userId) {
        if (helper != null && this.userId.equals(userId)) {
            return;
        }
        closeDao();
        this.userId = userId;
        helper = new SQLiteOpenHelper(context, "ys_" + userId + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (int i = 0; i < TABLES.length; i++) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLES[i].getSimpleName() + " (");
                    for (Field f : columns(TABLES[i])) {
                        Class<?> t = f.getType();
                        // String maps to TEXT, Double to REAL, and every other type, primitive or
                        // boxed, to INTEGER. For FriendInfo this gives userId INTEGER, type
                        // INTEGER, PRIMARY KEY (userId), with columns in getDeclaredFields order.
                        sql.append(f.getName()).append(t == String.class ? " TEXT, " : t == Double.class ? " REAL, " : " INTEGER, ");
                    }
                    db.execSQL(sql.append("PRIMARY KEY (").append(KEYS[i]).append("))").toString());
                }
            }

            // With the version fixed at 1 this never runs, so tables in an existing file keep the
            // columns they were created with.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void closeDao() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        userId = null;
    }

    /**
     * Synchronized with initDao and closeDao, so it never sees a half-replaced helper. It returns
     * null while no user is open, and each caller checks for that.
     */
    private synchronized SQLiteDatabase db() {
        return helper == null ? null : helper.getWritableDatabase();
    }

    /**
     * An entity's columns are its declared fields that are neither static nor transient, made
     * accessible so private fields can be read and written. Inherited fields are left out, and the
     * order is whatever getDeclaredFields returns, which is why columns are matched by name.
     */
    private static ArrayList<Field> columns(Class<?> c) {
        ArrayList<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Write path shared by the updates; it does nothing while no database is open. args are bound
     * as SQL parameters in order.
     */
    private void exec(String sql, Object... args) {
        SQLiteDatabase db = db();
        if (db != null) {
            db.execSQL(sql, args);
        }
    }

    /**
     * Each argument becomes its String.valueOf text, e.g. 5L becomes "5", because rawQuery binds
     * only strings.
     */
    private Cursor query(String sql, Object... args) {
        SQLiteDatabase db = db();
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return db == null ? null : db.rawQuery(sql, strings);
    }

    /**
     * where is appended verbatim after SELECT * FROM <simple class name>, so it carries its own
     * WHERE or ORDER BY, and an empty string lists the whole table.
     */
    private <T> ArrayList<T> list(Class<T> c, String where, Object... args) {
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = query("SELECT * FROM " + c.getSimpleName() + " " + where, args);
        if (cursor == null) {
            return list;
        }
        try {
            // Entities need a no-argument constructor. It may be non-public, as Robot's is,
            // because it is made accessible here.
            java.lang.reflect.Constructor<T> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            ArrayList<Field> fields = columns(c);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    Class<?> t = f.getType();
                    // A NULL column leaves the field at its constructed value: null for boxed
                    // types, 0 for primitives.
                    if (!cursor.isNull(i)) {
                        // The reader is chosen by field type: long and Long use getLong, Double
                        // getDouble, String getString, and every other type, including int and
                        // Integer, getInt.
                        f.set(row, t == String.class ? cursor.getString(i)
                                : t == long.class || t == Long.class ? (Object) cursor.getLong(i)
                                : t == Double.class ? (Object) cursor.getDouble(i) : (Object) cursor.getInt(i));
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures mean an entity class breaks the constructor or field rules
            // above. They surface unchecked, and the finally block still closes the cursor.
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private <T> T first(Class<T> c, String where, Object... args) {
        // Reads every matching row and keeps the first, so where should match at most one row or
        // bring its own ORDER BY.
        ArrayList<T> list = list(c, where, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private long number(String sql, Object... args) {
        Cursor cursor = query(sql, args);
        if (cursor == null) {
            return 0;
        }
        try {
            // First column of the first row, used for COUNT, SUM and single-value lookups. With no
            // database or no row the result is 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts an entity of one of the table classes, replacing the row with the same key. null is
     * ignored.
     */
    public void insertOrReplace(Object entity) {
        if (entity == null) {
            return;
        }
        // Columns and table name come from the runtime class, so the entity must be exactly one of
        // the TABLES classes, not a subclass.
        ArrayList<Field> fields = columns(entity.getClass());
        String[] names = new String[fields.size()];
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < names.length; i++) {
                names[i] = fields.get(i).getName();
                // Every field is written, null ones as NULL, so replacing a row with a partly
                // filled object clears the columns it lacks.
                values[i] = fields.get(i).get(entity);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // One placeholder per column: n NUL characters each become ",?" and the leading comma is
        // cut, so 3 columns give "?,?,?".
        String marks = new String(new char[names.length]).replace("\0", ",?").substring(1);
        exec("INSERT OR REPLACE INTO " + entity.getClass().getSimpleName() + " (" + String.join(",", names)
                + ") VALUES (" + marks + ")", values);
    }

    /**
     * args: the 18 values of YUE_COLUMNS in that order, then the userId again. Updates the user's
     * row in place (other columns are kept) or inserts it.
     */
    public synchronized void insertOrReplaceUserInfoFromYue(Object[] args) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        // The replace turns "id,marriageStatus,…" into "id=?,marriageStatus=?,…", and the appended
        // "=?" closes the last column. That gives 18 placeholders, plus a 19th for userId. Bind
        // positions are 1-based, hence i + 1.
        SQLiteStatement update = db.compileStatement("UPDATE UserInfo SET " + YUE_COLUMNS.replace(",", "=?,") + "=? WHERE userId=?");
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(update, i + 1, args[i]);
        }
        // When no row exists for that user, the 18 columns are inserted alone, each name replaced
        // by "?", and copyOf drops the trailing userId. Columns outside YUE_COLUMNS start as NULL
        // on insert but are kept on update.
        if (update.executeUpdateDelete() == 0) {
            db.execSQL("INSERT INTO UserInfo (" + YUE_COLUMNS + ") VALUES (" + YUE_COLUMNS.replaceAll("\\w+", "?") + ")",
                    Arrays.copyOf(args, 18));
        }
        update.close();
    }

    public UserInfo queryUserInfoByUserid(String userId) {
        // userId is bound as text; the INTEGER column's affinity converts it for the comparison.
        return first(UserInfo.class, "WHERE userId = ?", userId);
    }

    public UserInfo queryUserDetailInfo(String userId) {
        return queryUserInfoByUserid(userId);
    }

    public boolean queryHasUserinfo(long userId) {
        return number("SELECT COUNT(*) FROM UserInfo WHERE userId = ?", userId) > 0;
    }

    /**
     * @return {nickName, photoUrl}, or null without a stored user
     */
    public String[] queryUserNickNameAndAvatarUrl(long userId) {
        UserInfo user = queryUserInfoByUserid(String.valueOf(userId));
        return user == null ? null : new String[]{user.getNickName(), user.getPhotoUrl()};
    }

    /**
     * Stores now as the last say-hi time of each user; 0 entries (no user) are skipped.
     */
    public void updateUserInfoLastSayHiTime(long... userIds) {
        // One timestamp serves the whole call, so every id in the batch gets the same time. A
        // duplicate id just rewrites the same row, and an empty call writes nothing.
        long now = System.currentTimeMillis();
        for (long id : userIds) {
            if (id != 0) {
                exec("INSERT OR REPLACE INTO SayHiInfo (userId, lastSayhiTime) VALUES (?, ?)", id, now);
            }
        }
    }

    public ArrayList<SayHiInfo> queryLastSayHi() {
        return list(SayHiInfo.class, "");
    }

    public SayHiInfo queryLastSayHiByUserId(String userId) {
        return first(SayHiInfo.class, "WHERE userId = ?", userId);
    }

    /**
     * @return the friend type (1 greeted, 2 free chat), or -1 when the user is no friend
     */
    public int queryFriendTypeByUserid(String userId) {
        // -1 covers both no open database and no FriendInfo row, so callers cannot tell them
        // apart.
        Cursor cursor = query("SELECT type FROM FriendInfo WHERE userId = ?", userId);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    public void delFriendByUserId(String userId) {
        exec("DELETE FROM FriendInfo WHERE userId = ?", userId);
    }

    /**
     * One page of the messages between me and other, newest first: page 0 holds the newest limit.
     */
    public ArrayList<Message> queryChatMessageByLimit(int limit, int page, long me, long other) {
        // msgTime is TEXT, so it is cast to compare numerically: 999 then sorts below 1000, where
        // text order would put "999" above "1000". Equal times fall back to the larger rowid
        // first. With limit 20 and page 2, 40 rows are skipped and the 41st to 60th newest are
        // returned.
        return list(Message.class, "WHERE (fromId = ? AND toId = ?) OR (fromId = ? AND toId = ?)"
                + " ORDER BY CAST(msgTime AS INTEGER) DESC, rowid DESC LIMIT ? OFFSET ?", me, other, other, me, limit, page * limit);
    }

    public boolean queryMessageIdIsExist(String msgId) {
        return number("SELECT COUNT(*) FROM Message WHERE msgId = ?", msgId) > 0;
    }

    /**
     * @return how many messages userId has sent
     */
    public long querySendMsgCount(String userId) {
        return number("SELECT COUNT(*) FROM Message WHERE fromId = ?", userId);
    }

    /**
     * Sets the state (2 delivered) and, when given, the server's time of the message.
     */
    public void updateMsgAck(String msgId, int msgType, String msgTime) {
        // A null msgTime binds NULL, so COALESCE keeps the stored time; a non-null value replaces
        // it.
        exec("UPDATE Message SET msgType = ?, msgTime = COALESCE(?, msgTime) WHERE msgId = ?", msgType, msgTime, msgId);
    }

    public void updateMsgVoiceIsRead(String msgId) {
        exec("UPDATE Message SET isRead = 1 WHERE msgId = ?", msgId);
    }

    public void updateMsgVoiceUrl(String msgId, String url) {
        exec("UPDATE Message SET url = ? WHERE msgId = ?", url, msgId);
    }

    /**
     * Deletes every message between the two users, in both directions.
     */
    public void delChatMessageByUserId(String userId, String myId) {
        exec("DELETE FROM Message WHERE (fromId = ? AND toId = ?) OR (fromId = ? AND toId = ?)", userId, myId, myId, userId);
    }

    /**
     * One page of the recent chats, latest message first, with the peer's profile and friend type.
     */
    public ArrayList<RecentChatEntity> queryRecentChatByLimit(int limit, int page) {
        // Ordered by the time kept in RecentContact, cast for numeric order, with the same limit
        // and page arithmetic as queryChatMessageByLimit.
        return recentChats("ORDER BY CAST(r.msgTime AS INTEGER) DESC LIMIT ? OFFSET ?", limit, page * limit);
    }

    public RecentChatEntity queryRecentChatByUserId(long userId) {
        ArrayList<RecentChatEntity> list = recentChats("WHERE r.userId = ?", userId);
        return list.isEmpty() ? null : list.get(0);
    }

    private ArrayList<RecentChatEntity> recentChats(String tail, Object... args) {
        ArrayList<RecentChatEntity> list = new ArrayList<>();
        // The LEFT JOINs keep a contact even when its message, profile or friend row is missing;
        // those columns then come back NULL. Each join is on a primary key, so one contact gives
        // one row.
        Cursor c = query("SELECT r.userId, m.type, r.text, r.msgTime, u.nickName, u.photoUrl, u.vip, r.unreadcount,"
                + " u.city, u.province, f.type, u.userType FROM RecentContact r LEFT JOIN Message m ON m.msgId = r.msgId"
                + " LEFT JOIN UserInfo u ON u.userId = r.userId LEFT JOIN FriendInfo f ON f.userId = r.userId " + tail, args);
        if (c == null) {
            return list;
        }
        while (c.moveToNext()) {
            // Columns are read by position: index 1 is the message type m.type and index 10 the
            // friend type f.type. The SELECT list and this constructor call must change together.
            list.add(new RecentChatEntity(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(10), c.getInt(11)));
        }
        c.close();
        return list;
    }

    public int queryRecentContactUnreadCount(long userId) {
        return (int) number("SELECT unreadcount FROM RecentContact WHERE userId = ?", userId);
    }

    public int queryTotalUnread() {
        return (int) number("SELECT SUM(unreadcount) FROM RecentContact");
    }

    public void cleanRecentUnReadNumber(long userId) {
        exec("UPDATE RecentContact SET unreadcount = 0 WHERE userId = ?", userId);
    }

    public void delRecentChatByUserId(long userId) {
        exec("DELETE FROM RecentContact WHERE userId = ?", userId);
    }

    /**
     * Adds the robot unless it is stored already.
     *
     * @return true when the robot was stored already, so its messages are too
     */
    public boolean insertRobotIfAbsent(Robot robot) {
        // A robot that is already stored is left untouched, keeping its state and useTime.
        if (number("SELECT COUNT(*) FROM Robot WHERE robotId = ?", robot.getRobotId()) > 0) {
            return true;
        }
        insertOrReplace(robot);
        return false;
    }

    /**
     * @return the robots of a type (1 opposite sex, 2 common) in a state (1 unused, 2 used), in the
     * order they were used
     */
    public ArrayList<Robot> queryRobot(int type, int state) {
        // useTime ascending, so the robot used longest ago comes first; rowid breaks ties.
        return list(Robot.class, "WHERE type = ? AND state = ? ORDER BY useTime, rowid", type, state);
    }

    public void updateRobot(long robotId, int state, long useTime) {
        // State 2 marks the robot as used, and both use counts below count only that state.
        exec("UPDATE Robot SET state = ?, useTime = ? WHERE robotId = ?", state, useTime, robotId);
    }

    public int queryRobotUseCount(int type) {
        return (int) number("SELECT COUNT(*) FROM Robot WHERE type = ? AND state = 2", type);
    }

    public int queryRobotUseCountInTime(int type, long from, long to) {
        // BETWEEN includes both ends, so a robot used at exactly from or to counts.
        return (int) number("SELECT COUNT(*) FROM Robot WHERE type = ? AND state = 2 AND useTime BETWEEN ? AND ?", type, from, to);
    }

    public ArrayList<RobotMessage> queryRobotUnSendMsg(long robotId) {
        // msgType 1 is unsent; rowid order returns the messages in the order they were stored.
        return list(RobotMessage.class, "WHERE robotId = ? AND msgType = 1 ORDER BY rowid", robotId);
    }

    public void updateRobotHasReadMsg(String msgId) {
        exec("UPDATE RobotMessage SET msgType = 2 WHERE msgId = ?", msgId);
    }

    /**
     * The database belongs to one user, so these are that user's orders.
     */
    public ArrayList<WXOrderInfoEntity> queryUserOrders(long userId) {
        return list(WXOrderInfoEntity.class, "");
    }

    public void delWXOrderInfoByUserId(long userId, String outTradeNo) {
        exec("DELETE FROM WXOrderInfoEntity WHERE outTradeNo = ?", outTradeNo);
    }
}
