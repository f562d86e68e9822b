/*
 * Has no fields, so receivers react to the event's type alone.
 */
package com.jaltevel.main.bean

class NeedBuyScoreEvent //余额不足广播
