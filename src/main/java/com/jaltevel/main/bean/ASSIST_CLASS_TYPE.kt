package com.jaltevel.main.bean

/**
 * 功能模块id
 */
object ASSIST_CLASS_TYPE {

    //写作
    const val ASSIST_CLASS_TYPE_WRITE = 1

    //学生党
    const val ASSIST_CLASS_TYPE_STUDENT = 2

    //办公
    const val ASSIST_CLASS_TYPE_OFFICE = 3

    //家长
    const val ASSIST_CLASS_TYPE_PARENT = 4

    //新闻记者
    const val ASSIST_CLASS_TYPE_JOURNALISTS = 5

    //老师
    const val ASSIST_CLASS_TYPE_TEACHER = 6

    //编程开发
    const val ASSIST_CLASS_TYPE_PROGRAM = 7

    //摸鱼
    const val ASSIST_CLASS_TYPE_LOAF = 8

    //生活
    const val ASSIST_CLASS_TYPE_LIFE = 9

    //营销团队
    const val ASSIST_CLASS_TYPE_MARKETERS = 10

    //绘画
    const val ASSIST_CLASS_TYPE_DRAW = 11

    //数据分析
    const val ASSIST_CLASS_TYPE_DATA_ANALYSIS = 12

    //小红书
    const val ASSIST_CLASS_TYPE_XHS = 13

    //抖音
    const val ASSIST_CLASS_TYPE_DY = 14

    //毕业论文
    const val ASSIST_CLASS_TYPE_THESIS = 15

    //公众号
    const val ASSIST_CLASS_TYPE_GZH = 16
}
