/*
 * Converts java.util.Date values to java.time dates in the JVM's default time zone. It also builds
 * day ranges relative to today's system date: last week, last month, N months back, and the
 * current ISO week and month. Each range is a commons-lang3 Pair with the first day on the left
 * and the last day on the right. The variants ending in 2 return strings instead. Every result
 * depends on the system clock and default zone at the moment of the call.
 */
package com.quarirex.gen.code.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Date;

import org.apache.commons.lang3.tuple.Pair;

public abstract class DateTools
{
    /**
     * Second precision only, so anything parsed or formatted with this pattern loses milliseconds.
     */
    public static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Date --> LocalDate
     */
    public static LocalDate date2localDate(Date date)
    {
        // A null date throws NullPointerException here. The calendar day comes from the default
        // zone, so the same instant can give different days on machines in different zones.
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Date --> LocalDate
     */
    public static String date2localDate2(Date date)
    {
        return date2localDate(date).toString();
    }

    /**
     * Date --> LocalDateTime
     */
    public static LocalDateTime date2localDateTime(Date date)
    {
        // Round-trips through the formatted string, which truncates sub-second parts: an instant
        // at 12:00:05.789 local time comes back as 12:00:05.
        return LocalDateTime.parse(date2localDateTime2(date), DateTimeFormatter.ofPattern(FORMAT_DATETIME));
    }

    /**
     * Date --> LocalDateTime
     */
    public static String date2localDateTime2(Date date)
    {
        return DateTimeFormatter.ofPattern(FORMAT_DATETIME).format(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime());
    }

    /**
     * 获取昨天
     */
    public LocalDate yesterday()
    {
        // Unlike the other members these are instance methods, so they need an object of a
        // concrete subclass of this abstract class.
        return LocalDate.now().minusDays(1);
    }

    public String yesterday2()
    {
        return yesterday().toString();
    }

    /**
     * 上周的时间
     */
    public static Pair<LocalDate, LocalDate> lastWeek()
    {
        //获取当前时间
        LocalDate now = LocalDate.now();
        //当前星期的值
        int value = now.getDayOfWeek().getValue();
        //上周的起始时间（上周的最后一天减去之前6天）
        LocalDate s = now.minusDays(value + 6);
        //上周的最后一天
        LocalDate e = now.minusDays(value);
        // On a Wednesday (value 3), s is 9 days back, the previous Monday, and e is 3 days back,
        // the previous Sunday. On a Sunday (value 7), e is the Sunday a week earlier and s the
        // Monday six days before that.
        return Pair.of(s, e);
    }

    /**
     * 上周的时间
     */
    public static Pair<String, String> lastWeek2()
    {
        return Pair.of(lastWeek().getLeft().toString(), lastWeek().getRight().toString());
    }

    /**
     * 上个月时间
     */
    public static Pair<LocalDate, LocalDate> lastMonth()
    {
        //当前时间
        LocalDate now = LocalDate.now();
        //上个月的同一天（跨年时年份也随之回退）
        LocalDate target = now.minusMonths(1);
        //上个月的月份的整数值
        int monthValue = target.getMonthValue();
        //上个月所在的年份
        int year = target.getYear();
        //上个月的第一天
        LocalDate before = LocalDate.of(year, monthValue, 1);
        //上个月的最后一天
        LocalDate end = before.with(TemporalAdjusters.lastDayOfMonth());
        // Only the year and month of target are used, so the day clamping done by minusMonths does
        // not matter: March 31 becomes February 28 or 29, and the result is still all of February.
        // In January the result is December of the previous year.
        return Pair.of(before, end);
    }

    /**
     * 前N个月时间
     */
    public static Pair<LocalDate, LocalDate> lastNMonth(int month)
    {
        //当前时间
        LocalDate now = LocalDate.now();
        //N个月前的同一天（跨年时年份也随之回退）
        LocalDate target = now.minusMonths(month);
        //目标月份的整数值
        int monthValue = target.getMonthValue();
        //目标月份所在的年份
        int year = target.getYear();
        //目标月份的第一天
        LocalDate before = LocalDate.of(year, monthValue, 1);
        //目标月份的最后一天
        return Pair.of(before, before.with(TemporalAdjusters.lastDayOfMonth()));
    }

    /**
     * 上个月时间
     */
    public static Pair<String, String> lastMonth2()
    {
        return Pair.of(lastMonth().getLeft().toString(), lastMonth().getRight().toString());
    }

    /**
     * 计算时间差
     */
    public static Long betwenOfDay(Date left, Date right)
    {
        // Compares calendar days, not elapsed hours: 23:00 on one day and 01:00 the next give 1.
        // Swapping the arguments gives the same value.
        return Math.abs(date2localDate(left).toEpochDay() - date2localDate(right).toEpochDay());
    }

    /**
     * 获取星期一(一周的第一天)
     */
    public static LocalDate firstDayOfWeek()
    {
        // With the ISO week, value 1 is Monday and 7 is Sunday, and with() stays inside the
        // current week. On a Sunday this returns the Monday six days earlier.
        return LocalDate.now().with(WeekFields.ISO.dayOfWeek(), 1);
    }

    /**
     * 获取星期一(一周的第一天)
     */
    public static String firstDayOfWeek2()
    {
        return firstDayOfWeek().toString();
    }

    /**
     * 获取星期7(一周的最后一天)
     */
    public static LocalDate endDayOfWeek()
    {
        // Moves forward within the ISO week to Sunday, so on a Sunday this returns today.
        return LocalDate.now().with(WeekFields.ISO.dayOfWeek(), 7);
    }

    /**
     * 获取星期7(一周的最后一天)
     */
    public static String endDayOfWeek2()
    {
        return endDayOfWeek().toString();
    }

    /**
     * 获取本月第一天
     */
    public static LocalDate firstDayOfMonth()
    {
        LocalDate now = LocalDate.now();
        // Keeps the year and month of today and sets the day to 1.
        return LocalDate.of(now.getYear(), now.getMonth(), 1);
    }

    /**
     * 获取本月第一天
     */
    public static String firstDayOfMonth2()
    {
        return firstDayOfMonth().toString();
    }

    /**
     * 获取本月最后一天
     */
    public static LocalDate endDayOfMonth()
    {
        LocalDate now = LocalDate.now();
        // Takes the month length into account, giving 28 or 29 for February depending on the leap
        // year.
        return now.with(TemporalAdjusters.lastDayOfMonth());
    }

    /**
     * 获取本月最后一天
     */
    public static String endDayOfMonth2()
    {
        return endDayOfMonth().toString();
    }

    /**
     * 获取本月时间
     */
    public static Pair<LocalDate, LocalDate> month()
    {
        // Both ends come from separate LocalDate.now() calls.
        return Pair.of(firstDayOfMonth(), endDayOfMonth());
    }

    /**
     * 获取本月时间
     */
    public static Pair<String, String> month2()
    {
        return Pair.of(firstDayOfMonth2(), endDayOfMonth2());
    }

    /**
     * 获取本周时间
     */
    public static Pair<LocalDate, LocalDate> week()
    {
        return Pair.of(firstDayOfWeek(), endDayOfWeek());
    }

    /**
     * 获取本周时间
     */
    public static Pair<String, String> week2()
    {
        // Both strings are in LocalDate's yyyy-MM-dd form, Monday first, Sunday second.
        return Pair.of(firstDayOfWeek2(), endDayOfWeek2());
    }
}
