/*
 * Carries the generic type List<MemberCost> so fastjson can parse single-purchase prices.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.MemberCost

class SinglePriceListTypeReference : TypeReference<List<MemberCost>>()
