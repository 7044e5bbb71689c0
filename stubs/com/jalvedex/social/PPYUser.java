// Stand-in for the Papaya social SDK (com.jalvedex): a Papaya user (nickname and id).
package com.jalvedex.social;

public class PPYUser {
	private final String nickname;
	private final int uid;

	public PPYUser(int uid, String nickname) {
		this.uid = uid;
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public int getUserID() {
		return uid;
	}
}
