package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.MemberCost

/**
 * The subclass keeps the List<MemberCost> type argument for fastjson at runtime.
 */
class SinglePriceListType : TypeReference<List<MemberCost>>()
