/*
 * Sends countdown text through an ICountDown callback, using CountDownTimer with a 1-second tick.
 * Start and end times are epoch seconds and are compared with getNowTime, which is also in
 * seconds. getCountdown chooses "not started", "running" or "ended" from the current time and
 * keeps its timer only in one static field, which each call overwrites. getKanCountDown returns
 * its own timer instead and reports plain comma-separated numbers.
 */
package com.dalnelix.zj.utils;

import android.os.CountDownTimer;

public class TimeCountdown {
    /**
     * Shared by every getCountdown call. The last timer started is the only one referenced.
     */
    private static CountDownTimer countDownTimer;

    public static void getCountdown(String starttime, String endtime, ICountDown countDown) {
        // A null string becomes 0, and a non-numeric string throws NumberFormatException. A start
        // of 0 always skips the "not started" branch.
        long starttimeLong = Long.valueOf(starttime == null ? "0" : starttime);
        long endtimeLong = Long.valueOf(endtime == null ? "0" : endtime);
        // 尚未开始：倒计时到开始时间
        if (getNowTime() < starttimeLong) {
            // Seconds are multiplied by 1000 to compare with milliseconds. When this countdown to
            // the start finishes it switches to the end countdown.
            countDownTimer = new CountDownTimer(starttimeLong * 1000 - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 倒计时
                    int myday = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                    // Splits the remaining time: 90061000 ms gives 1 day, 1 hour, 1 minute and 1
                    // second, shown as "距开始:1天1时1分1秒".
                    int myHour = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                    int myMinute = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
                    int mySecond = (int) (millisUntilFinished % (1000 * 60) / 1000);
                    String daojishi = "距开始:" + myday + "天" + myHour + "时"
                            + myMinute + "分" + mySecond + "秒";
                    countDown.getCountDown(daojishi);
                }

                // Calling getCountdown again rereads the clock. If the end has already passed by
                // then, the callback gets "已结束" right away and no second timer is started.
                @Override
                public void onFinish() {
                    //倒计时结束
                    getCountdown(starttime, endtime, countDown);
                }
            };
            countDownTimer.start();

        } else {
            // 已结束
            if (getNowTime() > endtimeLong ) {
                // Only an end strictly before now counts as ended here. When the end equals the
                // current second, a timer of under one second still starts.
                String daojishi = "已结束";
                countDown.getCountDown(daojishi);
                return;
            }

            // The duration runs from now to the end in milliseconds, and the last text sent is
            // "已结束" from onFinish.
            countDownTimer = new CountDownTimer(endtimeLong * 1000 - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 倒计时
                    int myday = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                    int myHour = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                    int myMinute = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
                    int mySecond = (int) (millisUntilFinished % (1000 * 60) / 1000);
                    String daojishi = "距结束:" + myday + "天" + myHour + "时"
                            + myMinute + "分" + mySecond + "秒";
                    countDown.getCountDown(daojishi);
                }

                @Override
                public void onFinish() {
                    //倒计时结束
                    String daojishi = "已结束";
                    countDown.getCountDown(daojishi);
                }
            };
            countDownTimer.start();
        }
    }


    public static CountDownTimer getKanCountDown(long endd, ICountDown iCountDown) {
        // endd is in epoch seconds. The callback receives "d,h,m,s" with no labels and "0,0,0,0"
        // on finish. The timer is handed back, so that its screen can cancel it.
        CountDownTimer countDownTim = new CountDownTimer(endd * 1000 - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时
                int myday = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                // Uses the same day/hour/minute/second split as getCountdown, so 90061000 ms is
                // sent as "1,1,1,1".
                int myHour = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                int myMinute = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
                int mySecond = (int) (millisUntilFinished % (1000 * 60) / 1000);
                String daojishi = myday + "," + myHour + ","
                        + myMinute + "," + mySecond;
                iCountDown.getCountDown(daojishi);
            }

            @Override
            public void onFinish() {
                //倒计时结束
                String daojishi = "0,0,0,0";
                iCountDown.getCountDown(daojishi);
            }
        };
        countDownTim.start();
        return countDownTim;
    }

    /**
     * Called on the thread that created the timer, because CountDownTimer posts its ticks through
     * a Handler on that thread's Looper.
     */
    public interface ICountDown {
        void getCountDown(String countDown);
    }

    public static long getNowTime() {
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s.
        return System.currentTimeMillis() / 1000;
    }
}
