/*
 * Carries the type PicGen so fastjson can parse a generation response.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.PicGen

class PicGenTypeReference : TypeReference<PicGen>()
