/*
 * Keeps this app's reminders in the Android calendar provider: it finds or creates a local
 * calendar, inserts one-off or repeating events into it and attaches an alert reminder to each new
 * event. Events are tagged in CUSTOM_APP_PACKAGE with the package prefix plus a type string, and
 * that tag is how later queries and deletions find them. Each add runs in a fixed order: get the
 * calendar id, delete a matching earlier event of the same type, insert the event, then insert the
 * reminder using the new event's id. Results reach callers through OnCalendarRemindListener, and
 * the single shared instance comes from getInstance.
 */
package com.jaltevel.main.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.bean.CalendarBean
import java.util.TimeZone

/**
 * The constructor is private, so the companion's getInstance is the only way to get an instance;
 * the class holds no cached ids, so every call reads the provider again.
 */
class CalendarEventUtils private constructor() {

    /**
     * Prefix of every event tag. Queries and deletions match on the same prefix, so changing it
     * leaves events stored under the old prefix unreachable by this class.
     */
    private val CALENDARS_PKG_NAME = "com.jaltevel.zhiying"

    /**
     * Read once, when the instance is built, and stored as the NAME of any calendar this class
     * creates.
     */
    private  val CALENDARS_NAME: String = AppUtils.getAppName()

    /**
     * The same account name is used to create the calendar and to find it again; the two must
     * match or a new calendar is created on each add.
     */
    private val CALENDARS_ACCOUNT_NAME = "calendar.account@app.example"

    private val CALENDARS_ACCOUNT_TYPE = "jaltevel.zhiying"

    /**
     * Content URIs of the provider's calendars, events and reminders tables. The events string
     * names the same table as CalendarContract.Events.CONTENT_URI, which queryCalendarEvent uses.
     */
    private var calendarUrl = "content://com.android.calendar/calendars"

    private var calendarEventUrl = "content://com.android.calendar/events"

    private var calendarReminderUrl = "content://com.android.calendar/reminders"

    /**
     * 检查是否存在日历账户（不存在则添加）
     */
    private fun checkAndAddCalendarAccounts(context: Context): Int {
        // Looks up an existing calendar first and creates one only when the lookup returns -1.
        val oldId = checkCalendarAccounts(context)
        if (oldId >= 0) {
            return oldId
        } else {
            // addCalendarAccount returns a Long; -1 means the insert threw or returned no URI.
            val addId = addCalendarAccount(context)
            return if (addId >= 0) {
                // After a successful insert the id comes from a fresh lookup, not from addId, so
                // the result follows the same smallest-id rule as an existing calendar; the lookup
                // can still return -1.
                checkCalendarAccounts(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否存在日历账户
     */
    @Throws(SQLException::class)
    private fun checkCalendarAccounts(context: Context): Int {
        // Returns the smallest _ID among the local calendars on this class's account. Returns -1
        // when there are none or when any exception occurs.
        try {
            // The projection is null, so all columns come back. The sort order has no effect on
            // the result, because the ids are sorted again below.
            val cursor = context.contentResolver
                .query(Uri.parse(calendarUrl), null,
                    "${CalendarContract.Calendars.ACCOUNT_NAME}=? AND ${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
                    arrayOf(CALENDARS_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL),
                    "calendar_access_level ASC ")
            return try {
                val count = cursor?.count ?: 0
                if (count > 0) {
                    cursor?.moveToPosition(count - 1)
                    val ids = mutableListOf<Int>()
                    // Collects the _ID of every matching row.
                    for (i in 0 until count) {
                        cursor?.moveToPosition(i)
                        ids.add(cursor?.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID)) ?: -1)
                    }
                    // Sorting ascending puts the smallest id first; for rows with ids 7 and 3 the
                    // method returns 3.
                    ids.sort()
                    ids[0]
                } else {
                    -1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            } finally {
                // Closes the cursor on both the normal path and the exception path.
                cursor?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 添加日历账户
     */
    private fun addCalendarAccount(context: Context): Long {
        // Builds a visible, owner-level local calendar that syncs events and uses the device's
        // default time zone.
        val timeZone = TimeZone.getDefault()
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, context.resources.getString(R.string.string_calendar))
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)

        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        var calendar = Uri.parse(calendarUrl)
        // The provider accepts calendar inserts only from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type the provider checks
        // against.
        calendar = calendar.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_NAME,
                CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // On an exception the method returns -1 at once, and the null check below is skipped.
        val result: Uri? = try {
            context.contentResolver.insert(calendar, values)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
        return if (result == null){
            -1
        }else{
            // parseId reads the last path segment of the URI, so ".../calendars/12" gives 12.
            ContentUris.parseId(result)
        }
    }

    /**
     * Inserts one event into the given calendar. begintime and endtime go into DTSTART and DTEND,
     * which the provider reads as epoch milliseconds. Returns the new event's URI, or null when
     * the insert throws or returns nothing.
     */
    private fun insertSingleCalendarEvent(
        context: Context,
        eventType: String,
        calendar_id: Long,
        title: String,
        description: String,
        begintime: Long,
        endtime: Long
    ): Uri? {
        val timeZone = TimeZone.getDefault()
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calendar_id)
        event.put(CalendarContract.Events.DTSTART, begintime)
        event.put(CalendarContract.Events.DTEND, endtime)
        // 是否有提醒事件
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // This tag is how events are found again later. With eventType "account", the stored value
        // is "com.jaltevel.zhiying_account".
        event.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, "${CALENDARS_PKG_NAME}_${eventType}")
        event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        val newEvent: Uri? = try {
            context.contentResolver.insert(Uri.parse(calendarEventUrl), event)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return newEvent
    }

    /**
     * Same insert as insertSingleCalendarEvent, with a recurrence rule added; intervalUnit is
     * meant to be one of the CALENDAR_EVENT_INTERVAL constants.
     */
    private fun insertRepeatCalendarEvent(
        context: Context,
        eventType: String,
        calendarId: Long,
        title: String,
        description: String,
        beginTime: Long,
        endTime: Long,
        interval: Int,
        intervalUnit: String
    ): Uri? {
        val timeZone = TimeZone.getDefault()
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        event.put(CalendarContract.Events.DTSTART, beginTime)
        event.put(CalendarContract.Events.DTEND, endTime)
        // 是否有提醒事件
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
        event.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, "${CALENDARS_PKG_NAME}_${eventType}")
        // With interval 2 and intervalUnit "WEEKLY" this stores "FREQ=WEEKLY;INTERVAL=2", meaning
        // every second week starting at DTSTART.
        event.put(CalendarContract.Events.RRULE, "FREQ=${intervalUnit};INTERVAL=$interval")

        val newEvent: Uri? = try {
            context.contentResolver.insert(Uri.parse(calendarEventUrl), event)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return newEvent
    }

    /**
     * Returns every event whose tag matches eventType, as CalendarBean values. If the cursor is
     * null the list is empty; if reading throws, the exception is logged and the rows read so far
     * are returned.
     */
    private fun queryCalendarEvent(context: Context, eventType: String): ArrayList<CalendarBean> {
        val eventCursor = context.contentResolver
            .query(CalendarContract.Events.CONTENT_URI, null,
                "${CalendarContract.Events.CUSTOM_APP_PACKAGE}=?", arrayOf("${CALENDARS_PKG_NAME}_${eventType}"), null)
        if (eventCursor != null) {
            val eventList = ArrayList<CalendarBean>()
            try {
                if (eventCursor.count > 0) {
                    while (eventCursor.moveToNext()) {
                        // Defaults used when a column is missing or null: empty strings and 0
                        // times.
                        var eventId = 0L
                        var eventTitle = ""
                        var eventDesc = ""
                        var eventBeginTime = 0L
                        var eventEndTime: Long = 0L
                        var eventNameIndex = -1
                        var ruleIndex = -1
                        var begTimeIndex = -1
                        var idIndex = -1

                        //字段是否存在
                        if (eventCursor.getColumnIndex(CalendarContract.Events.TITLE)
                                .also { eventNameIndex = it } > 0
                        ) {
                            eventTitle =
                                eventCursor.getString(eventNameIndex) //取得活动的名称
                        }
                        //字段是否存在
                        if (eventCursor.getColumnIndex(CalendarContract.Events.RRULE)
                                .also { ruleIndex = it } > 0
                        ) {
                            // The RRULE value is stored as repeatRule, and it is empty for one-off
                            // events.
                            eventDesc =
                                eventCursor.getString(ruleIndex) ?: "" //取得活动的重复规则
                        }
                        //是否存在且不为空
                        if (eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)
                                .also { begTimeIndex = it } > 0
                            && !eventCursor.isNull(begTimeIndex)
                        ) {
                            eventBeginTime =
                                eventCursor.getLong(begTimeIndex) //取得活动开始时间
                        }
                        if (begTimeIndex > 0
                            && !eventCursor.isNull(eventCursor.getColumnIndex(CalendarContract.Events.DTEND))
                        ) {
                            eventEndTime =
                                eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTEND)) //取得活动结束时间
                        }
                        if (eventCursor.getColumnIndex(CalendarContract.Events._ID)
                                .also { idIndex = it } >= 0
                        ) {
                            eventId = eventCursor.getLong(idIndex) //取得活动的id
                        }
                        // The per-event URI is the events content URI with the id appended; id 42
                        // gives ".../events/42".
                        val eventUri: Uri = ContentUris.withAppendedId(
                            CalendarContract.Events.CONTENT_URI,
                            eventId
                        )

                        // The description column is not read here; the bean carries the title,
                        // times, id, URI and recurrence rule.
                        eventList.add(
                            CalendarBean(
                                eventId = eventId,
                                eventType = eventType,
                                eventTitle = eventTitle,
                                eventBeginTime = eventBeginTime,
                                eventEndTime = eventEndTime,
                                eventUri = eventUri.toString(),
                                repeatRule = eventDesc
                            )
                        )
                    }
                    //关闭资源
                    safeCloseCursor(eventCursor)
                }
            } catch (e: Exception) {
                LogUtils.d(e.toString())
            } finally {
                safeCloseCursor(eventCursor)
            }
            // Logs the whole result as JSON before returning it.
            LogUtils.d(" cacheDeleteEventList : ", GsonUtils.toJson(eventList))
            return eventList
        }
        return arrayListOf()
    }

    /**
     * Catches and logs any exception from close, so it does not escape the finally block that
     * calls it.
     */
    private fun safeCloseCursor(cursor: Cursor) {
        try {
            cursor.close()
        } catch (e: java.lang.Exception) {
            LogUtils.d(e.toString())
        }
    }


    /**
     * Adds a one-off event with an alert reminder. On failure it reports the stage that failed,
     * and on success it passes the new event id to onSuccess.
     */
    fun addSingleCalendarEvent(
        context: Context,
        calendarType: String,
        title: String,
        description: String,
        begintime: Long,
        endtime: Long,
        remind_minutes: Int,
        callback: OnCalendarRemindListener? = null
    ) {
        // -1 means no calendar could be found or created; nothing else is done in that case.
        val account = checkAndAddCalendarAccounts(context)
        if (account < 0) {
            // 没有日历账户，获取失败
            callback?.onFailed(OnCalendarRemindListener.Status.CALENDAR_ERROR)
            return
        }
        // 删除想同的
        queryCalendarEvent(context, calendarType).firstOrNull { it.eventTitle == title
                && it.eventBeginTime == begintime
                && it.eventEndTime == endtime}?.let {
            deleteCalendarEvent(context, it.eventId)
        }
        var eventID = ""
        var newEvent: Uri?
        if (!eventID.isNullOrEmpty()) {
            // 如果id存在，则不用创建新的日历事件
        } else {
            newEvent = insertSingleCalendarEvent(
                context,
                calendarType,
                account.toLong(),
                title,
                description,
                begintime,
                endtime
            )
            if (newEvent == null) {
                // 增加日历事件失败，新增事件失败
                callback?.onFailed(OnCalendarRemindListener.Status.EVENT_ERROR)
                return
            }
            // The event id as a decimal string; it becomes the reminder's EVENT_ID and the value
            // passed to onSuccess.
            eventID = ContentUris.parseId(newEvent).toString() + ""
        }

        val values = ContentValues()
        // MINUTES counts minutes before DTSTART, so 15 alerts a quarter of an hour before the
        // event starts.
        values.put(CalendarContract.Reminders.MINUTES, remind_minutes)
        values.put(CalendarContract.Reminders.EVENT_ID, eventID)
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        var uri: Uri? = null
        try {
            // An exception leaves uri null, which is reported as REMIND_ERROR. The event inserted
            // above is not removed in that case.
            uri = context.contentResolver.insert(Uri.parse(calendarReminderUrl), values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (uri == null) {
            // 添加闹钟提醒失败
            callback?.onFailed(OnCalendarRemindListener.Status.REMIND_ERROR)
            return
        }
        // 成功
        callback?.onSuccess(eventID)
    }

    /**
     * Adds a repeating event with an alert reminder. The flow is the same as
     * addSingleCalendarEvent, except that the event carries an RRULE built from interval and
     * intervalUnit.
     */
    fun addRepeatCalendarEvent(
        context: Context,
        calendarType: String,
        title: String,
        description: String,
        begintime: Long,
        endtime: Long,
        remind_minutes: Int,
        interval: Int,
        intervalUnit: String,
        callback: OnCalendarRemindListener? = null
    ) {
        val account = checkAndAddCalendarAccounts(context)
        if (account < 0) {
            // 没有日历账户，获取失败
            callback?.onFailed(OnCalendarRemindListener.Status.CALENDAR_ERROR)
            return
        }
        // 删除想同的
        queryCalendarEvent(context, calendarType).firstOrNull { it.eventTitle == title}?.let {
            deleteCalendarEvent(context, it.eventId)
        }
        var eventID = ""
        var newEvent: Uri?
        if (!eventID.isNullOrEmpty()) {
            // 如果id存在，则不用创建新的日历事件
        } else {
            newEvent = insertRepeatCalendarEvent(
                context,
                calendarType,
                account.toLong(),
                title,
                description,
                begintime,
                endtime,
                interval,
                intervalUnit
            )
            if (newEvent == null) {
                // 增加日历事件失败，新增事件失败
                callback?.onFailed(OnCalendarRemindListener.Status.EVENT_ERROR)
                return
            }
            eventID = ContentUris.parseId(newEvent).toString() + ""
        }

        val values = ContentValues()
        values.put(CalendarContract.Reminders.MINUTES, remind_minutes)
        values.put(CalendarContract.Reminders.EVENT_ID, eventID)
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        var uri: Uri? = null
        try {
            uri = context.contentResolver.insert(Uri.parse(calendarReminderUrl), values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (uri == null) {
            // 添加闹钟提醒失败
            callback?.onFailed(OnCalendarRemindListener.Status.REMIND_ERROR)
            return
        }
        // 成功
        callback?.onSuccess(eventID)
    }

    /**
     * Scans this type's events and deletes every one whose title, description and start time all
     * equal the arguments. An empty title deletes nothing, and a null description or null
     * startTime matches no row.
     */
    fun deleteCalendarEventRemind(
        context: Context,
        calendarType: String,
        title: String,
        description: String?,
        startTime: Long? = 0L,
        callback: OnCalendarRemindListener? = null
    ) {
        var eventCursor: Cursor? = null
        try { //获取游标
            // A null cursor leads to `?: return`, so the method returns without calling the
            // callback.
            eventCursor = context.contentResolver
                .query(
                    Uri.parse(calendarEventUrl),
                    null,
                    "${CalendarContract.Events.CUSTOM_APP_PACKAGE}=?",
                    arrayOf("${CALENDARS_PKG_NAME}_${calendarType}"),
                    null
                ) ?: return
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return
        }

        if (eventCursor == null) { //查询返回空值
            return
        }
        try {
            if (eventCursor.count > 0) {
                //遍历所有事件，找到title跟需要查询的title一样的项
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    // The title and description are read for each row and compared with the
                    // arguments in the loop below.
                    val eventTitlename: String? = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.TITLE)
                    )
                    val eventDescription: String? = eventCursor.getString(
                        eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)
                    )
                    val eventStartTime: Long = eventCursor.getLong(
                        eventCursor.getColumnIndex(CalendarContract.Events.DTSTART)
                    )
                    // title不为空
                    if(!TextUtils.isEmpty(title)){
                        // With title "A", description "d" and startTime 1000, only rows with
                        // exactly that title, description and DTSTART are deleted. With the
                        // default startTime 0, only rows whose DTSTART reads as 0 can match.
                        if (title == eventTitlename
                            // 描述存在且相同
                            && (description != null && description == eventDescription)
                            // 开始时间存在且相同
                            && (startTime != null && eventStartTime == startTime)
                        ) {
                            val idIndex: Int = eventCursor.getColumnIndex(CalendarContract.Events._ID)
                            val eventId: Int = eventCursor.getInt(idIndex)
                            //根据ID删除事件
                            val deleteUri = ContentUris.withAppendedId(Uri.parse(calendarEventUrl),eventId.toLong())
                            // Deletes by the event's id URI; rows is the count the provider
                            // reports.
                            val rows: Int = context.contentResolver.delete(deleteUri, null, null)
                            if (rows == -1) {
                                // 删除闹钟失败
                                callback?.onFailed(OnCalendarRemindListener.Status.REMIND_ERROR)
                                return
                            }
                            // Called once for each deleted row, so several matches produce several
                            // onSuccess calls, each with an empty id. If nothing matches, no
                            // callback is made.
                            callback?.onSuccess("")
                        }
                    }
                    eventCursor.moveToNext()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            // Closes the cursor whether the scan finishes, returns early or throws.
            eventCursor.close()
        }
    }


    /**
     * Deletes one event by its id. Exceptions are logged, and the caller gets no result.
     */
    fun deleteCalendarEvent(context: Context,eventId: Long) {
        try {
            val deleteUri = ContentUris.withAppendedId(Uri.parse(calendarEventUrl),eventId)
            context.contentResolver.delete(deleteUri, null, null)
        } catch (e: java.lang.Exception) {
            LogUtils.d(e.toString())
        }
    }

    /**
     * Reports whether an event row with this id still exists. Ids of 0 or below return false
     * without querying. Exceptions from the query are not caught here and reach the caller.
     */
    fun checkCalendarEvent(context: Context,eventId: Long): Boolean {
        if(eventId <= 0){
            return false
        }
        val eventUri = ContentUris.withAppendedId(Uri.parse(calendarEventUrl),eventId)
        val eventCursor: Cursor = context.contentResolver.query(
            eventUri,
            null,
            null,
            null,
            null
        ) ?: return false

        val count = eventCursor.count
        // Any row at the id URI counts as existing.
        val result = count > 0
        eventCursor.close()
        return result
    }

    /**
     * Receives the result of the add and delete calls. onSuccess gets the event id string after an
     * add, and an empty string after each deletion.
     */
    interface OnCalendarRemindListener {
        fun onFailed(errorCode: Status)
        fun onSuccess(eventId: String?)

        /**
         * Names the stage that failed: no calendar id, the event insert returned null, or the
         * reminder insert failed (deleteCalendarEventRemind also uses REMIND_ERROR when delete
         * returns -1).
         */
        enum class Status {
            // 插入日历错误
            CALENDAR_ERROR,
            // 插入日程错误
            EVENT_ERROR,
            // 提醒错误
            REMIND_ERROR
        }
    }

    companion object {

        /**
         * Created lazily on the first getInstance call.
         */
        private var instance: CalendarEventUtils? = null

        /**
         * Synchronized on the companion, so concurrent first calls share one instance; the !!
         * below cannot fail because the field is set just above while the lock is held.
         */
        @Synchronized
        fun getInstance(): CalendarEventUtils {
            if (null == instance) {
                instance = CalendarEventUtils()
            }
            return instance!!
        }

        /**
         * FREQ values for the RRULE, passed to addRepeatCalendarEvent as intervalUnit.
         */
        const val CALENDAR_EVENT_INTERVAL_DAY = "DAILY"
        const val CALENDAR_EVENT_INTERVAL_WEEK = "WEEKLY"
        const val CALENDAR_EVENT_INTERVAL_MONTH = "MONTHLY"
        const val CALENDAR_EVENT_INTERVAL_YEAR = "YEARLY"

        /**
         * Type suffix for event tags; with this value the tag becomes the package prefix followed
         * by "_account".
         */
        const val CALENDAR_EVENT_TYPE_ACCOUNT = "account"

    }
}
