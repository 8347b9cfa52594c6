/*
 * Static helpers that turn second counts, millisecond offsets and epoch timestamps into display
 * strings, several with Chinese labels. Date helpers build a new SimpleDateFormat or Calendar on
 * every call, using the device's default time zone. getArriveEndTime and formatTime compare the
 * target against the current moment to choose between a relative label and a full date.
 */
package com.quararix.mk.manage.common.util;

import android.content.Context;

import com.quararix.mk.manage.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Above one hour gives HH:mm:ss, otherwise mm:ss: 3725 gives "01:02:05", 125 gives "02:05".
     * Exactly 3600 takes the else branch and gives "60:00".
     */
    public static String formatWaitTime(long secondTime){
        try {
            if(secondTime > 3600){
                long h = secondTime/3600;
                long m = (secondTime%3600)/60;
                long s = secondTime%60;
                return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            }else{
                long m = secondTime/60;
                long s = secondTime%60;
                return String.format(Locale.CHINA, "%02d:%02d", m, s);
            }
        }catch (Exception e){
        }
        return "";
    }

    public static String formatCurrentTime(){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time=System.currentTimeMillis();
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is
        // formatted directly.
        return format.format(time);
    }

    public static String formatCurrentTimeDigits(){
        SimpleDateFormat format =  new SimpleDateFormat("yyyyMMddHHmmss");
        long time=System.currentTimeMillis();
        return format.format(time);
    }

    public static String formatCurrentDate(){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        long time=System.currentTimeMillis();
        return format.format(time);
    }

    public static String formatCurrentToYYYYMM(){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM");
        long time=System.currentTimeMillis();
        return format.format(time);
    }

    public static String formatOrderTime(long servetime){
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(servetime);
    }

    /** 订单预计到达时间 **/
    public static String getArriveEndTime(long arriveTime){
        // arriveTime is a millisecond offset from now. The same day-of-year gives "HH:mm".
        // Otherwise, an offset above 86,400,000 gives a month-and-day prefix, and anything less
        // gives "明天". For example, at 23:00 an offset of 7,200,000 lands at 01:00, which gives "明天
        // 01:00".
        Calendar calendar = Calendar.getInstance();
        Date dat = new Date(System.currentTimeMillis());//now
        calendar.setTime(dat);

        long time=System.currentTimeMillis()+arriveTime;

        Calendar calendar2 = Calendar.getInstance();
        Date dat2 = new Date(time);
        calendar2.setTime(dat2);

        String des = formatHourMinute(calendar2.get(Calendar.HOUR_OF_DAY))+":"+formatHourMinute(calendar2.get(Calendar.MINUTE));
        if(calendar2.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)){
            return des;
        }else if(arriveTime > 24*60*60*1000){
            // Calendar.MONTH is zero-based, hence the +1.
            return (calendar2.get(Calendar.MONTH)+1)+"月"+calendar2.get(Calendar.DAY_OF_MONTH)+"日"+" "+des;
        }else{
            return "明天"+" "+des;
        }
    }

    /** 订单开始时间 **/
    public static String formatTime(long time){
        // Same year and day gives "今天-H:mm" with the hour unpadded. Another day in the current
        // year gives "M月d日-weekday-H:mm". Any other year returns "". For example, 9:05 today
        // yields "今天-9:05".
        Calendar calendar = Calendar.getInstance();
        Date dat = new Date(System.currentTimeMillis());//now
        calendar.setTime(dat);

        Calendar calendar2 = Calendar.getInstance();
        Date dat2 = new Date(time);
        calendar2.setTime(dat2);

        if(calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)){
            if(calendar2.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)){
                return "今天"+"-"+calendar2.get(Calendar.HOUR_OF_DAY)+":"+formatHourMinute(calendar2.get(Calendar.MINUTE));
            }else{
                int month = calendar2.get(Calendar.MONTH)+1;
                int day = calendar2.get(Calendar.DAY_OF_MONTH);
                int hour = calendar2.get(Calendar.HOUR_OF_DAY);
                int minutes = calendar2.get(Calendar.MINUTE);
                return month+"月"+day+"日"+"-"+getWeek(calendar2.get(Calendar.DAY_OF_WEEK))+"-"+hour+":"+formatHourMinute(minutes);
            }
        }else{
            return "";
        }
    }

    /** 格式化小时分钟 **/
    public static String formatHourMinute(int input){
        // Pads single digits for clock display: 7 gives "07", 12 stays "12".
        if(input < 10){
            return "0"+input;
        }
        return String.valueOf(input);
    }

    public static String formatOnlineTime(int secondTime){
        // 3725 gives "1小时2分钟"; exactly 3600 gives "60分钟"; 59 gives "59秒"; 90 gives "1分钟", with
        // leftover seconds dropped.
        if(secondTime > 3600){
            return secondTime/3600+"小时"+((secondTime%3600)/60)+"分钟";
        }else if(secondTime < 60){
            return secondTime+"秒";
        }else{
            return secondTime/60+"分钟";
        }
    }

    public static String formatOnlineHours(Context context, int secondTime){
        // Dividing by 3600f passes a float to the R.string.hour pattern: 5400 seconds becomes 1.5.
        return String.format(context.getString(R.string.hour), secondTime/3600f);
    }

    private static String getWeek(int week){
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); 7 and any unexpected value
        // fall to the default label.
        switch (week){
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 1:
                return "周日";
            default:
                return "周六";
        }
    }
}
