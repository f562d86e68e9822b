/*
 * Carries the List<DesTempCla> type so fastjson can parse the generic list.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.DesTempCla

class SpellLabelListType : TypeReference<List<DesTempCla>>()
