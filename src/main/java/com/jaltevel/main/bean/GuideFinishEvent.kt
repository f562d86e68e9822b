package com.jaltevel.main.bean

//退出引导
class GuideFinishEvent {

}
