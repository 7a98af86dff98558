/*
 * Runs a countdown whose ticks are posted as messages to a Handler on the main looper, so onTick
 * and onFinish always arrive on the main thread. start and startMoment fix an absolute stop time
 * on the elapsedRealtime clock, then resume posts the first message. Each handled message
 * recomputes the remaining time from that stop time, calls onTick, and schedules the next message
 * minus the time the callback took. pause and cancel only remove pending messages; cancel also
 * sets a flag that makes any later message a no-op until start clears it. Public methods and the
 * handler synchronize on the timer instance.
 */
package com.seldevex.app.other.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 自定义计时器，支持暂停、恢复及从某个时间点开始计时
 */
public abstract class CustomCountDownTimer {

    /**
     * Total countdown duration in millis.
     */
    private final long mMillisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long mCountdownInterval;

    private boolean mCancelled = false;

    /**
     * Absolute end point on the elapsedRealtime clock. pause does not move it, so time spent
     * paused still counts against the countdown.
     */
    private long mStopTimeInFuture;

    /**
     * The only message code used, so removeMessages(MSG) clears every pending tick.
     */
    private static final int MSG = 1;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // The flag keeps a later resume from restarting ticks; only start clears it.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized void pause() {
        mHandler.removeMessages(MSG);
    }

    public final synchronized void resume() {
        //starting
        mHandler.removeMessages(MSG);
        // Sent with no delay, so the first onTick fires on the next main-loop pass with the full
        // remaining time.
        mHandler.sendEmptyMessage(MSG);
    }

    @NonNull
    public final synchronized CustomCountDownTimer start() {
        return start(mMillisInFuture);
    }

    /**
     * Start the countdown. 在一个新的倒计时
     * 从当前时间开始计数
     */
    @NonNull
    public final synchronized CustomCountDownTimer start(final long millisInFuture) {
        mCancelled = false;
        //边界
        if (millisInFuture <= 0) {
            mHandler.removeMessages(MSG);
            onFinish();
            return this;
        }

        //stop at (resume point + counterTime)
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;

        resume();
        return this;
    }

    /**
     * 从某个事件点开始计时
     *
     * @param startTimeInMills 某个事件点
     */
    @NonNull
    public final synchronized CustomCountDownTimer startMoment(final long startTimeInMills) {
        // startTimeInMills must be on the elapsedRealtime clock. For example, a 60000 ms timer
        // started 10000 ms ago restarts with 50000 ms left.
        final long elapsedTime = SystemClock.elapsedRealtime() - startTimeInMills;
        //edge
        if (elapsedTime >= mMillisInFuture) {
            mHandler.removeMessages(MSG);
            onFinish();
            return this;
        }
        return start(mMillisInFuture - elapsedTime);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    //倒计时结束
    public abstract void onFinish();

    //callback
    //==============================================================================================
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CustomCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                //剩余时长
                final long remainMillis = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (remainMillis <= 0) {
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(remainMillis);

                    //花费时长
                    final long costMills = SystemClock.elapsedRealtime() - lastTickStart;
                    final long interval;

                    if (remainMillis < mCountdownInterval) {
                        // Near the end the next message targets the stop time itself. With 400 ms
                        // left and a 30 ms callback, the delay is 370 ms; after it the remaining
                        // time is about zero and onFinish runs.
                        final long delay = remainMillis - costMills;
                        interval = delay < 0 ? 0 : delay;
                    } else {
                        // With an interval of 1000 and a 30 ms callback, the delay is 970. A 2300
                        // ms callback gives -1300, which the loop raises to -300 and then 700.
                        long delay = mCountdownInterval - costMills;
                        // 耗时超过间隔时跳到下一个间隔，可能错过n次回调
                        while (delay < 0) delay += mCountdownInterval;
                        interval = delay;
                    }

                    sendMessageDelayed(obtainMessage(MSG), interval);
                }
            }
        }
    };
}
