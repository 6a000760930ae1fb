// Stand-in for Umeng game analytics' UMGameAgent: records each call (see MobclickAgent.recorded).
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent extends MobclickAgent {

	/**
	 * Only records the call, whereas UMGameAgent sets up game analytics here and sends the later
	 * calls to Umeng as events.
	 */
	public static void init(Context context) {
		record("init");
	}

	public static void setTraceSleepTime(boolean enabled) {
		record("setTraceSleepTime", enabled);
	}

	public static void startLevel(String level) {
		record("startLevel", level);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level);
	}

	public static void failLevel(String level) {
		record("failLevel", level);
	}

	public static void pay(double cash, double coin, int source) {
		record("pay", cash, coin, source);
	}

	public static void pay(double cash, String item, int amount, double price, int source) {
		record("pay", cash, item, amount, price, source);
	}

	public static void bonus(double coin, int trigger) {
		record("bonus", coin, trigger);
	}

	public static void buy(String item, int amount, double price) {
		record("buy", item, amount, price);
	}

	public static void use(String item, int amount, double price) {
		record("use", item, amount, price);
	}
}
