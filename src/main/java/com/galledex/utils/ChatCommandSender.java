package com.galledex.utils;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/** 发送cmd命令 */
public class ChatCommandSender {
	
	private static final String TAG = "SendMode";

	/**
	 * 发送命令到服务器
	 * 
	 * @param id
	 *            chatType为单聊时，此id为对方用户id
	 * @param cmd
	 *            指令
	 * @param mac
	 *            对方mac地址
	 */
	public static void sendCommand(final String id, final String cmd,
			final String mac) {
		// 创建cmd消息
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		// 组装action内容
		String action = buildCommand(cmd, mac);
		 // The action string is carried as a CMD message body rather than visible chat text.
		 CmdMessageBody body = new CmdMessageBody(action);
		// 设置单聊
		message.setReceipt(id);
		// 添加消息体
		message.addBody(body);
		// The callback ignores success and errors, so a failed send is never reported to the
		// caller.
		EMChatManager.getInstance().sendMessage(message, new SilentSendCallbackA());
	}
	
	/**发送模式更改通知给服务器*/
	public static void sendHbCommand(final String id, final String name,
			final String mac, final String uid, final String motor_num,
			final String device_name, final String nickname, final String sex) {
		
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		// 组装action内容
		String action = buildHbAction(name, mac, uid, motor_num, device_name,
				nickname, sex);
		// Logs the full action, including uid, nickname and sex.
		AppLogger.info(TAG, "robin...SendModeHB2()...action="+action);
		 CmdMessageBody body = new CmdMessageBody(action);
		// 设置单聊
		message.setReceipt(id);
		// 添加消息体
		message.addBody(body);
		// Failures are silently dropped as with sendCommand.
		EMChatManager.getInstance().sendMessage(message, new SilentSendCallbackB());
	}
	
	/** 发送用户信息到 服务器(用户登录设备时 需要把用户信息发给服务器)*/
	public static void sendUserInfo(final String id, final String mac,
			final String uid, final String motor_num,
			final String name, final String nickname,
			final String sex) {
		
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
		// 组装action内容
		String action = buildUserInfo(mac, uid, motor_num, name,
				nickname, sex);
		CmdMessageBody body = new CmdMessageBody(action);
		// 设置单聊
		message.setReceipt(id);
		// 添加消息体
		message.addBody(body);
		// Sends to the single-chat recipient id; results are ignored.
		EMChatManager.getInstance().sendMessage(message, new SilentSendCallbackC());
	}

	/***
	 * 组装用户信息txt 如下：
	 * mac@uid:uid@motor_num:motor_num@device_name:device_name@nickname:nickname@sex:sex
	 * 
	 * @param String
	 *            mac ：设备的mac地址
	 * @param String
	 *            uid : 该用户在服务器上的id
	 * @param String
	 *            motor_num : 设备(微泵)的序列号
	 * @param String
	 *            device_name : 设备的名字
	 * @param String
	 *            nickname ： 用户的昵称
	 * @param String
	 *            sex : 用户的性别
	 */
	public static String buildUserInfo(String mac, String uid,
			String motor_num, String device_name, String nickname,
			String sex) {
		StringBuilder sb = new StringBuilder();

		// Fields are joined with '@' and not escaped, so a value containing '@' or ':' makes the
		// text ambiguous; null appears as "null".
		sb.append(mac).append("@uid:").append(uid).append("@motor_num:")
				.append(motor_num).append("@device_name:").append(device_name)
				.append("@nickname:").append(nickname).append("@sex:")
				.append(sex);
		return sb.toString();
	}

/** 组装hb在服务器上的历史记录需要的内容
 * @param String name   hese生成的mode名称
 * @param String mac    设备的mac地址
 * @param String uid    该用户在服务器上的id
 * @param String motor_num    设备(微泵)的序列号
 * @param String device_name  设备的名字
 * @param String nickname  用户的昵称 
 * @param String sex   用户的性别  */
	public static String buildHbAction(String name, String mac,
			String uid, String motor_num, String device_name,
			String nickname, String sex) {
		StringBuilder sb = new StringBuilder();

		// Same layout as buildUserInfo but prefixed with "mode:" and with a mode_name field after
		// the mac.
		sb.append("mode:").append(mac).append("@mode_name:").append(name)
				.append("@uid:").append(uid).append("@motor_num:")
				.append(motor_num).append("@device_name:").append(device_name)
				.append("@nickname:").append(nickname).append("@sex:")
				.append(sex);
		return sb.toString();
	}

	/** 组装需要发送的普通指令 */
	public static String buildCommand(String action, String mac) {
		StringBuilder sb = new StringBuilder();
		// Gives "mac@action", e.g. mac "AA" and action "on" gives "AA@on".
		sb.append(mac);
		sb.append("@");
		sb.append(action);
		return sb.toString();
	}

}
