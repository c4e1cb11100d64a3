/*
 * Mutable holder for one row of the recent-chat list. The constructor fills the conversation data,
 * while the pinned and delete-selection flags start false and change only through their setters.
 */
package braberio.youshon.com.daobase.db.entity;

/**
 * 最近聊天列表的实体类
 */
public class RecentChatEntity {
	private long userId;
	private String type;//消息类型
	private String text;//消息内容
	private String msgTime;//消息发送或接收时间
	private int unreadcount;//未读的消息数
	private String nickName;//聊天对象昵称
	private String photoUrl;//聊天对象头像
	private int vip;
	private int city;
	private int province;
	private int ftype;
	private int userType;
	/**
	 * Not a constructor parameter, so every new row starts unpinned until setPinned(true) is
	 * called.
	 */
	private boolean pinned = false;
	/**
	 * Like pinned, this starts false; only setDelSel changes it.
	 */
	private boolean delSel = false;

	/**
	 * The parameter order differs from the field order: vip comes before unreadcount, and both are
	 * int, so swapped arguments still compile. For example, passing 1 then 5 in those two slots
	 * gives vip 1 and unreadcount 5.
	 */
	public RecentChatEntity(long userId, String type, String text, String msgTime, String nickName, String photoUrl, int vip, int unreadcount, int city, int province, int ftype, int userType) {
		super();
		this.userId = userId;
		this.type = type;
		this.text = text;
		this.msgTime = msgTime;
		this.unreadcount = unreadcount;
		this.nickName = nickName;
		this.photoUrl = photoUrl;
		this.vip = vip;
		this.city = city;
		this.province = province;
		this.ftype = ftype;
		this.userType = userType;
	}

	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}
	public int getUnreadcount() {
		return unreadcount;
	}
	public void setUnreadcount(int unreadcount) {
		this.unreadcount = unreadcount;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getCity() {
		return city;
	}

	public void setCity(int city) {
		this.city = city;
	}

	public int getProvince() {
		return province;
	}

	public void setProvince(int province) {
		this.province = province;
	}

	public int getFtype() {
		return ftype;
	}

	public void setFtype(int ftype) {
		this.ftype = ftype;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public boolean isPinned() {
		return pinned;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public boolean isDelSel() {
		return delSel;
	}

	public void setDelSel(boolean delSel) {
		this.delSel = delSel;
	}

	/**
	 * Lists the twelve constructor-filled fields only. Two rows that differ only in pinned or
	 * delSel print the same text, so this string cannot tell them apart.
	 */
	@Override
	public String toString() {
		return "RecentChatEntity{" +
				"userId=" + userId +
				", type='" + type + '\'' +
				", text='" + text + '\'' +
				", msgTime='" + msgTime + '\'' +
				", unreadcount=" + unreadcount +
				", nickName='" + nickName + '\'' +
				", photoUrl='" + photoUrl + '\'' +
				", vip=" + vip +
				", city=" + city +
				", province=" + province +
				", ftype=" + ftype +
				", userType=" + userType +
				'}';
	}
}
