/*
 * Fills in prompt templates for numbered tools. Each of the six public methods takes a tool id, a
 * system prompt, a description and a list of values the user entered. It returns a Pair holding
 * the rewritten system prompt and the rewritten description. Each method is a single when over
 * ids. A branch first checks that the list has enough entries; if it does not, or if the id has no
 * branch, both inputs come back unchanged. Placeholders are either curly-brace names, usually
 * replaced in both strings, or bracketed sample text, usually replaced only in the system prompt.
 * The class keeps no state, and only office branch 33 writes back into the list.
 */
package com.jaltevel.main.viewmodel.tools

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.DateUtil
import java.util.Date

/**
 * No method here reads a field or the repository type parameter, so the methods need no setup and
 * can be called in any order. A result depends only on the arguments, plus the current date for
 * office id 314.
 */
class CreateOfficeViewModel : BaseViewModel<RepositoryImpl>() {

    /**
     * Handles the office tools. Kotlin's String.replace is literal and case-sensitive, and it
     * swaps every occurrence. So a placeholder that appears twice is filled twice, and one that is
     * absent leaves the string as it was. List entries beyond those a branch reads are ignored. An
     * empty entry simply deletes its placeholder.
     */
    fun replaceOfficeContent(
        officeId: Int,
        systemPrompt: String,
        description: String,
        resultList: MutableList<String>
    ): Pair<String, String> {
        // The builders are created fresh on each call, so nothing carries over between calls.
        // stringBuilder only ever receives the system prompt side and stringBuilder2 the
        // description side. A branch uses each builder at most once, so the 字数: label appears at
        // most once per string.
        val stringBuilder = StringBuilder()
        val stringBuilder2 = StringBuilder()
        // Ids are matched exactly. An id with no branch here falls to else and returns the inputs
        // untouched, and that includes ids handled by the other replace methods.
        when (officeId) {
            310 -> {
                // Entry 0 supplies the value and entry 1 supplies the label. Example: systemPrompt
                // "Write about {theme}" with list ["spring", "800"] gives "Write about
                // spring字数:800". No space or line break is inserted before the label, so any
                // separator must already end the template.
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{theme}", resultList[0])
                    val finalResult = description.replace("{theme}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                // With fewer than two entries the label is not appended either. The caller gets
                // the raw templates back with {theme} still in place.
                return Pair(systemPrompt, description)
            }
            // Same shape as 310, but it fills {title} instead of {theme}. The label value again
            // comes from entry 1.
            311 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{title}", resultList[0])
                    val finalResult = description.replace("{title}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Entry 0 fills {question} in both strings, and entry 1 feeds the label, so two
            // entries are required even though only one is a placeholder value.
            314 -> {
                if (resultList.size >= 2) {
                    // {time_frame} takes the current date as DateUtil.formatDate renders it with
                    // the yyyy年MM月dd日 pattern, not a list entry. With a one-entry list both
                    // placeholders stay unreplaced, including the date.
                    val currentResult = systemPrompt
                        .replace("{question}", resultList[0])
                        .replace("{time_frame}", DateUtil.formatDate("yyyy年MM月dd日", Date()))
                    val finalResult = description
                        .replace("{question}", resultList[0])
                        .replace("{time_frame}", DateUtil.formatDate("yyyy年MM月dd日", Date()))
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // From here through 41, the placeholders are the sample text itself in square
            // brackets, and only the system prompt is rewritten. The description in the returned
            // pair is the argument unchanged, and no label is added.
            32 -> {
                if (resultList.size >= 3) {
                    // The bracketed [除夕] is replaced before the bare word. If the order were
                    // reversed, the bare step would fill the text inside the brackets and leave
                    // the brackets around the value. Both [回家团聚] and [家庭聚会] take entry 1.
                    val currentResult = systemPrompt
                        .replace("[除夕]", resultList[0])
                        .replace("除夕", resultList[0])
                        .replace("[回家团聚]", resultList[1])
                        .replace("[家庭聚会]", resultList[1])
                        .replace("[1天]", resultList[2])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            33 -> {
                if (resultList.size >= 3) {
                    // Removes every 平台 from entry 0 and stores the result back into the caller's
                    // list, so the caller sees the trimmed value after this returns. A repeat call
                    // with the same list changes nothing more, because the text is already gone.
                    resultList[0] = resultList[0].replace("平台", "")
                    // 短视频 is matched as a bare word, so every occurrence in the prompt becomes
                    // entry 0, not just one slot. Each \\n in the long pattern is a Kotlin escape
                    // for a backslash followed by n. The pattern therefore matches only a template
                    // that holds those two characters literally between the four bracketed lines.
                    val currentResult = systemPrompt
                        .replace("短视频", resultList[0])
                        .replace(
                            "[1、介绍付费内容类型、用户激励机制、价格策略等]\\n[2、付费模式应吸引用户并提供明显的价值]\\n[3、避免过度侵扰用户的免费体验]\\n[4、提供多样化的付费选项以满足不同用户的需求]",
                            resultList[1]
                        )
                        .replace(
                            "长期实行免费模式，之前其他平台有过失败的付费模式实践，请你避免引起用户的反感",
                            resultList[2]
                        )
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Two bracketed slots, filled from entries 0 and 1. As in every branch, replacement is
            // all-or-nothing: a one-entry list leaves both slots untouched.
            34 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[连续10天熬夜但新功能无法上线]", resultList[0])
                        .replace("[更多技术支持]", resultList[1])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Same shape as 34. The two bracketed sample phrases must appear in the template
            // exactly, brackets included, or that part stays as written.
            35 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[交友软件产品经理]", resultList[0])
                        .replace("[成为AI行业资深产品经理]", resultList[1])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Two bracketed slots from entries 0 and 1. The description is returned untouched.
            36 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[适合办公室快节奏工作精神压力大的打工人]", resultList[0])
                        .replace("[减轻压力，让人恢复活力]", resultList[1])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // One entry is enough because the whole two-line bracketed block, joined by a literal
            // backslash-n, is swapped for entry 0 as one unit. If the template holds a real line
            // break there, the block is not found.
            37 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace(
                            "[1、提供让注意力集中的时间管理技巧和让工作高效的任务分配原则]\\n[2、策略应简单易行，能够适应不同工作环境和个人习惯]",
                            resultList[0]
                        )
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Three bracketed slots from entries 0 to 2. Each is an exact literal, so a template
            // whose sample text differs by even one character keeps that slot.
            38 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[正念冥想]", resultList[0])
                        .replace("[减轻焦虑和压力，提高心理韧性，改善工作态度]", resultList[1])
                        .replace("[提供正念冥想词，方案需贴近实际，操作简便，易于持续实施]", resultList[2])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Needs all four entries. A list of three leaves every slot unchanged, including [b站].
            39 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[b站]", resultList[0])
                        .replace("[年轻群体、科技爱好者]", resultList[1])
                        .replace("[利用AI分析最佳发布时间，使用关键词优化视频描述]", resultList[2])
                        .replace("[策略需要考虑平台算法，实现最大化的观众覆盖]", resultList[3])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // 职业经理人 is matched bare rather than in brackets, so every occurrence anywhere in the
            // prompt becomes entry 0. The two bracketed slots take entries 1 and 2.
            40 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("职业经理人", resultList[0])
                        .replace("[市场拓展、产品创新、团队建设]", resultList[1])
                        .replace("[提升市场占有率10%、发布3款新产品、提高团队满意度]", resultList[2])
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Entry 3 replaces the long bracketed instruction as one literal. Any edit to that
            // sentence in the template, down to its punctuation, stops the match and leaves the
            // sentence in place.
            41 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[菠萝App产品经理]", resultList[0])
                        .replace("[1、用户留存增加30% 2、新增用户数50万人；]", resultList[1])
                        .replace(
                            "[1、通过改进产品交互界面用户留存增加35%； 2、新用户增加30万人]",
                            resultList[2]
                        )
                        .replace(
                            "[请从目标回顾、关键结果评估、过程和执行回顾、学习和改进、下一步规划、反馈和沟通几方面进行总结；确保客观准确，既展现成就，也指出改进空间，便于下一阶段工作的优化。]",
                            resultList[3]
                        )
                    return Pair(currentResult, description)
                }
                return Pair(systemPrompt, description)
            }
            // Unlike 32 to 41, branches 42 to 44 apply the same bracketed replacements to the
            // description as well, so the pair returns two rewritten strings.
            42 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[查理芒格的经典观点或建议]", resultList[0])
                        .replace("[语录在投资决策中的具体应用]", resultList[1])
                        .replace(
                            "[广泛投资者，特别是对价值投资有兴趣的新手和经验丰富的投资者]",
                            resultList[2]
                        )
                    // This chain mirrors the system prompt chain step for step. When editing,
                    // change both: a slot altered in only one chain leaves the other string still
                    // showing the sample text.
                    val finalResult = description
                        .replace("[查理芒格的经典观点或建议]", resultList[0])
                        .replace("[语录在投资决策中的具体应用]", resultList[1])
                        .replace(
                            "[广泛投资者，特别是对价值投资有兴趣的新手和经验丰富的投资者]",
                            resultList[2]
                        )
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Two bracketed slots from entries 0 and 1, replaced in both strings and in the same
            // order.
            43 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[同事突然把不属于你的任务压给你]", resultList[0])
                        .replace("[对我的目标没有帮助，不是我的职责范畴]", resultList[1])
                    val finalResult = description
                        .replace("[同事突然把不属于你的任务压给你]", resultList[0])
                        .replace("[对我的目标没有帮助，不是我的职责范畴]", resultList[1])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Three bracketed slots, entries 0 to 2, replaced in both strings. [薪资提升30%] is
            // matched literally, percent sign included.
            44 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[结束所有面试环节进入谈薪环节]", resultList[0])
                        .replace("[强调自己能为公司创造的价值]", resultList[1])
                        .replace("[薪资提升30%]", resultList[2])
                    val finalResult = description
                        .replace("[结束所有面试环节进入谈薪环节]", resultList[0])
                        .replace("[强调自己能为公司创造的价值]", resultList[1])
                        .replace("[薪资提升30%]", resultList[2])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // The slot is bracketed, yet both strings are rewritten and the 字数: label with entry 1
            // is appended. This matches the curly-brace pattern of 310 rather than its bracketed
            // neighbours.
            45 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("[脱贫攻坚工作培训]", resultList[0])
                    val finalResult = description.replace("[脱贫攻坚工作培训]", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Replacements run in order on the growing string, so text inserted by an earlier step
            // is searched by later steps. For example, an entry 0 of "{work}" would itself be
            // replaced by entry 2.
            252 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("{position}", resultList[0])
                        .replace("{summarize}", resultList[1])
                        .replace("{work}", resultList[2])
                        .replace("{characteristic}", resultList[3])
                    // Same four replacements on the description, so both strings end up with
                    // identical values and no label.
                    val finalResult = description
                        .replace("{position}", resultList[0])
                        .replace("{summarize}", resultList[1])
                        .replace("{work}", resultList[2])
                        .replace("{characteristic}", resultList[3])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Three entries but only two placeholders, because entry 2 goes to the label. Example:
            // ["Q3", "new app", "500"] fills {theme} with Q3 and {work_achievements} with "new
            // app", and each string ends with 字数:500.
            253 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                        .replace("{work_achievements}", resultList[1])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                        .replace("{work_achievements}", resultList[1])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Same shape as 310, with {content} as the placeholder. Ids 254, 260, 262 and 307 run
            // identical code.
            254 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{content}", resultList[0])
                    val finalResult = description.replace("{content}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Three placeholders, entries 0 to 2, in both strings, with no label.
            255 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{position}", resultList[0])
                        .replace("{plan}", resultList[1])
                        .replace("{ask}", resultList[2])
                    val finalResult = description
                        .replace("{position}", resultList[0])
                        .replace("{plan}", resultList[1])
                        .replace("{ask}", resultList[2])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            256 -> {
                if (resultList.size >= 2) {
                    // The pattern "1. {content1}\\r\\n2.[{content2}" matches only text holding a
                    // literal backslash-r and backslash-n, and it also needs the opening bracket
                    // before {content2}. Entry 1 replaces that whole list-shaped span in one step,
                    // while entry 0 fills {career} separately.
                    val currentResult = systemPrompt
                        .replace("{career}", resultList[0])
                        .replace("1. {content1}\\r\\n2.[{content2}", resultList[1])
                    val finalResult = description
                        .replace("{career}", resultList[0])
                        .replace("1. {content1}\\r\\n2.[{content2}", resultList[1])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Entries 0 and 1 fill {job} and {num1}, and entry 2 is the label value. With only two
            // entries nothing is replaced, not even {job}.
            257 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{job}", resultList[0])
                        .replace("{num1}", resultList[1])
                    val finalResult = description
                        .replace("{job}", resultList[0])
                        .replace("{num1}", resultList[1])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // {position} and {work} come from entries 0 and 1, and entry 2 feeds the label. Same
            // layout as 257 with different placeholder names.
            258 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{position}", resultList[0])
                        .replace("{work}", resultList[1])
                    val finalResult = description
                        .replace("{position}", resultList[0])
                        .replace("{work}", resultList[1])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Same layout as 258, except that entry 1 fills {content} instead of {work}.
            259 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{position}", resultList[0])
                        .replace("{content}", resultList[1])
                    val finalResult = description
                        .replace("{position}", resultList[0])
                        .replace("{content}", resultList[1])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Identical to 254: entry 0 fills {content}, and entry 1 follows 字数: in both strings.
            260 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{content}", resultList[0])
                    val finalResult = description.replace("{content}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            261 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt.replace("{content}", resultList[0])
                    val finalResult = description.replace("{content}", resultList[0])
                    // Entry 1 is appended straight after the filled template with no separator,
                    // and then the label and entry 2 follow. Example: "Polish {content}" with
                    // ["hello", "formal", "300"] gives "Polish helloformal字数:300".
                    return Pair(
                        stringBuilder.append(currentResult).append(resultList[1]).append("字数:")
                            .append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append(resultList[1]).append("字数:")
                            .append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Identical to 254 and 260.
            262 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{content}", resultList[0])
                    val finalResult = description.replace("{content}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // {company} and {product} take entries 0 and 1, and entry 2 feeds the label in both
            // strings.
            263 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{company}", resultList[0])
                        .replace("{product}", resultList[1])
                    val finalResult = description
                        .replace("{company}", resultList[0])
                        .replace("{product}", resultList[1])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[2]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[2]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Two placeholders from entries 0 and 1, with no label.
            264 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                        .replace("{people}", resultList[1])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                        .replace("{people}", resultList[1])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            265 -> {
                if (resultList.size >= 2) {
                    // The bare phrase is the slot, so every occurrence of it is replaced in both
                    // strings. The builders are filled step by step and read at the return, which
                    // gives the same shape as 310.
                    val currentResult = systemPrompt.replace("肢体语言和语音语调", resultList[0])
                    stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString()
                    val finalResult = description.replace("肢体语言和语音语调", resultList[0])
                    stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    return Pair(stringBuilder.toString(), stringBuilder2.toString())
                }
                return Pair(systemPrompt, description)
            }
            // Three placeholders from entries 0 to 2. Entry 3 is used only for the label, so four
            // entries are needed.
            266 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                        .replace("{scenario}", resultList[1])
                        .replace("{duration}", resultList[2])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                        .replace("{scenario}", resultList[1])
                        .replace("{duration}", resultList[2])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[3]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[3]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Three placeholders from entries 0 to 2, in both strings, with no label.
            267 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("{text}", resultList[0])
                        .replace("{characteristic}", resultList[1])
                        .replace("{style}", resultList[2])
                    val finalResult = description
                        .replace("{text}", resultList[0])
                        .replace("{characteristic}", resultList[1])
                        .replace("{style}", resultList[2])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            268 -> {
                if (resultList.size >= 2) {
                    // Produces the same result as 310, doing the replace inside append. Because
                    // the builders are local, appending here cannot affect any other call.
                    val currentResult = stringBuilder.append(
                        systemPrompt.replace("{theme}", resultList[0])
                    ).append("字数:").append(resultList[1]).toString()
                    val finalResult = stringBuilder2.append(
                        description.replace("{theme}", resultList[0])
                    ).append("字数:").append(resultList[1]).toString()
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Ids 302, 303, 304, 306 and 307 follow the 310 pattern: one placeholder from entry 0
            // and the label from entry 1. 302 duplicates 310 and 303 duplicates 311.
            302 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{theme}", resultList[0])
                    val finalResult = description.replace("{theme}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            303 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{title}", resultList[0])
                    val finalResult = description.replace("{title}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Fills {career} from entry 0. The same placeholder name is also used by 256 and 305.
            304 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{career}", resultList[0])
                    val finalResult = description.replace("{career}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            // Four placeholders from entries 0 to 3, in both strings, with no label.
            305 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("{industry}", resultList[0])
                        .replace("{career}", resultList[1])
                        .replace("{target}", resultList[2])
                        .replace("{requirement}", resultList[3])
                    val finalResult = description
                        .replace("{industry}", resultList[0])
                        .replace("{career}", resultList[1])
                        .replace("{target}", resultList[2])
                        .replace("{requirement}", resultList[3])
                    return Pair(currentResult, finalResult)
                }
                return Pair(systemPrompt, description)
            }
            // Fills {project} from entry 0 and appends the label with entry 1.
            306 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{project}", resultList[0])
                    val finalResult = description.replace("{project}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            307 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt.replace("{content}", resultList[0])
                    val finalResult = description.replace("{content}", resultList[0])
                    return Pair(
                        stringBuilder.append(currentResult).append("字数:").append(resultList[1]).toString(),
                        stringBuilder2.append(finalResult).append("字数:").append(resultList[1]).toString()
                    )
                }
                return Pair(systemPrompt, description)
            }
            else -> {
                // Unknown office id: both strings are returned exactly as passed, with no label.
                return Pair(systemPrompt, description)
            }
        }
    }

    /**
     * Same contract as replaceOfficeContent, but no branch appends a label or touches the list.
     * Curly-brace branches rewrite both strings, and bracketed branches rewrite only the system
     * prompt.
     */
    fun replaceDyContent(
        officeId: Int,
        systemPrompt: String,
        description: String,
        resultList: MutableList<String>
    ): Pair<String, String> {
        when (officeId) {
            // The bracketed slots, [5分钟] included, are literal sample text. Entry 2 replaces that
            // duration text whole, so the template need not contain a number for it.
            56 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[具体内容]", resultList[0])
                        .replace("[讲解/示范/动画]", resultList[1])
                        .replace("[5分钟]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // {name} and {highlights} from entries 0 and 1, replaced in both strings.
            272 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{name}", resultList[0])
                        .replace("{highlights}", resultList[1])
                    val finalResult = description
                        .replace("{name}", resultList[0])
                        .replace("{highlights}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // {topic} and {number} from entries 0 and 1. The number is inserted as the given
            // string, with no parsing or check.
            323 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{topic}", resultList[0])
                        .replace("{number}", resultList[1])
                    val finalResult = description
                        .replace("{topic}", resultList[0])
                        .replace("{number}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Each bracket lists options separated by slashes. The whole bracket, with every
            // option, is replaced by one entry, so the template text must match exactly for the
            // swap to happen.
            87 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[纪录片/短片/教育视频/音乐视频]", resultList[0])
                        .replace("[社会问题/个人经历/学习技巧/音乐]", resultList[1])
                        .replace("[青少年/成人/专业人士]", resultList[2])
                        .replace("[简述内容、主要角色、视频风格]", resultList[3])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Two bracketed slots from entries 0 and 1. The description is returned unchanged.
            88 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[学习技巧]", resultList[0])
                        .replace("[学生]", resultList[1])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // {product} and {advantages} from entries 0 and 1, in both strings.
            308 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{product}", resultList[0])
                        .replace("{advantages}", resultList[1])
                    val finalResult = description
                        .replace("{product}", resultList[0])
                        .replace("{advantages}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // One entry fills {condition} in both strings. An empty list returns the templates
            // unchanged.
            309 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{condition}", resultList[0])
                    val finalResult = description
                        .replace("{condition}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Four bracketed slots, with entry 3 replacing the [2分钟] duration text. All four
            // entries are required.
            58 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[情侣/家庭/友情]", resultList[0])
                        .replace("[分离/误会/重逢]", resultList[1])
                        .replace("[沟通/努力/宽恕]", resultList[2])
                        .replace("[2分钟]", resultList[3])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Three bracketed slots from entries 0 to 2, system prompt only.
            59 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[健康食品]", resultList[0])
                        .replace("[食品的营养价值，优惠折扣]", resultList[1])
                        .replace("[召唤购买行动]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Three bracketed slots from entries 0 to 2. Only the system prompt changes.
            60 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[直播的主题或活动名]", resultList[0])
                        .replace("[今日特别活动或抽奖信息]", resultList[1])
                        .replace("[提醒粉丝的重要通告或公告]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Same layout as 60, with a different set of three bracketed slots.
            80 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[今日直播总结]", resultList[0])
                        .replace("[对观众的感谢]", resultList[1])
                        .replace("[预告下一次直播内容或时间]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Three bracketed slots from entries 0 to 2. The description passes through as given.
            81 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[直播开始和结束时间]", resultList[0])
                        .replace("[各个环节的主题和时间分配]", resultList[1])
                        .replace("[预留的互动或广告时段]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Two bracketed slots from entries 0 and 1, system prompt only.
            82 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("[今日直播的核心话题]", resultList[0])
                        .replace("[预设的观众提问或讨论问题]", resultList[1])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Three slots, with entry 2 replacing the [3分钟] text as given.
            83 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[日常生活/旅行/美食/手工制作]", resultList[0])
                        .replace("[分享经验/展示技巧/记录过程]", resultList[1])
                        .replace("[3分钟]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Entry 2 replaces the [200字左右] length slot as plain text; nothing here checks it is a
            // number.
            84 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[最近的亚运会赛事]", resultList[0])
                        .replace("[根据新闻内容制作吸引眼球的标题]", resultList[1])
                        .replace("[200字左右]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // The placeholder is spelled {expection}, and the template must use that exact
            // spelling for entry 0 to land. {content} takes entry 1.
            274 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{expection}", resultList[0])
                        .replace("{content}", resultList[1])
                    val finalResult = description
                        .replace("{expection}", resultList[0])
                        .replace("{content}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Ids 275, 276 and 277 each need one entry and fill a single placeholder, {article},
            // {text} or {content}, in both strings.
            275 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{article}", resultList[0])
                    val finalResult = description
                        .replace("{article}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            276 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{text}", resultList[0])
                    val finalResult = description
                        .replace("{text}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            277 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{content}", resultList[0])
                    val finalResult = description
                        .replace("{content}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            else -> {
                // Unknown id: both inputs are returned unchanged.
                return Pair(systemPrompt, description)
            }
        }
    }

    /**
     * Same contract again. Ids 57 and 162 use bracketed slots and change only the system prompt;
     * the rest use curly-brace names in both strings.
     */
    fun replaceXhsContent(
        officeId: Int,
        systemPrompt: String,
        description: String,
        resultList: MutableList<String>
    ): Pair<String, String> {
        when (officeId) {
            // Four bracketed slots from entries 0 to 3. All four must be present or nothing is
            // replaced.
            57 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[美妆]", resultList[0])
                        .replace("[明星仿妆]", resultList[1])
                        .replace("[至少5个步骤]", resultList[2])
                        .replace("[列出所使用的主要产品]", resultList[3])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Three bracketed slots, system prompt only.
            162 -> {
                if (resultList.size >= 3) {
                    val currentResult = systemPrompt
                        .replace("[用户行为、市场竞争等]", resultList[0])
                        .replace("[具有深度和广度，提供实用的策略建议]", resultList[1])
                        .replace("[清晰、专业]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Ids 248, 250, 251 and 269 run identical code: entry 0 fills {theme} in both strings.
            248 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            249 -> {
                if (resultList.size >= 2) {
                    // The pattern "{number}个" includes the character after the brace, so entry 0
                    // replaces both. Example: "give {number}个 on {theme}" with ["three", "travel"]
                    // becomes "give three on travel".
                    val currentResult = systemPrompt
                        .replace("{number}个", resultList[0])
                        .replace("{theme}", resultList[1])
                    val finalResult = description
                        .replace("{number}个", resultList[0])
                        .replace("{theme}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            250 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            251 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            269 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Ids 270 and 271 are identical: {theme} and {text} from entries 0 and 1, in both
            // strings.
            270 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                        .replace("{text}", resultList[1])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                        .replace("{text}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            271 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                        .replace("{text}", resultList[1])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                        .replace("{text}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            else -> {
                // Unknown id: inputs are returned as given.
                return Pair(systemPrompt, description)
            }
        }
    }

    /**
     * Every branch here uses curly-brace placeholders and rewrites both strings the same way.
     * There are no labels and no bracketed slots.
     */
    fun replaceThesisStudyContent(officeId: Int, systemPrompt: String, description: String, resultList: MutableList<String>): Pair<String, String> {
        when (officeId) {
            278 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            279 -> {
                // Four placeholders from entries 0 to 3. A list of three leaves all of them,
                // {study} included, unreplaced.
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("{study}", resultList[0])
                        .replace("{practice}", resultList[1])
                        .replace("{life}", resultList[2])
                        .replace("{number}", resultList[3])
                    val finalResult = description
                        .replace("{study}", resultList[0])
                        .replace("{practice}", resultList[1])
                        .replace("{life}", resultList[2])
                        .replace("{number}", resultList[3])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            // Ids 280, 281 and 282 each fill one placeholder from entry 0, {position}, {job} or
            // {content}, in both strings.
            280 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{position}", resultList[0])
                    val finalResult = description
                        .replace("{position}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            281 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{job}", resultList[0])
                    val finalResult = description
                        .replace("{job}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            282 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{content}", resultList[0])
                    val finalResult = description
                        .replace("{content}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Four placeholders from entries 0 to 3. Values are inserted as strings, so {age}
            // takes whatever text the caller supplies.
            283 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("{name}", resultList[0])
                        .replace("{age}", resultList[1])
                        .replace("{hobby}", resultList[2])
                        .replace("{practice}", resultList[3])
                    val finalResult = description
                        .replace("{name}", resultList[0])
                        .replace("{age}", resultList[1])
                        .replace("{hobby}", resultList[2])
                        .replace("{practice}", resultList[3])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            else -> {
                // Unknown id: inputs are returned as given.
                return Pair(systemPrompt, description)
            }
        }
    }

    /**
     * All branches use curly-brace placeholders in both strings. Id 278 also appears in
     * replaceThesisStudyContent.
     */
    fun replaceGzhContent(officeId: Int, systemPrompt: String, description: String, resultList: MutableList<String>): Pair<String, String> {
        when (officeId) {
            // Same code as id 278 in replaceThesisStudyContent, so either method gives identical
            // output for this id.
            278 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // One entry fills {require} in both strings.
            317 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{require}", resultList[0])
                    val finalResult = description
                        .replace("{require}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // {keyword} and {number} from entries 0 and 1.
            318 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{keyword}", resultList[0])
                        .replace("{number}", resultList[1])
                    val finalResult = description
                        .replace("{keyword}", resultList[0])
                        .replace("{number}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // {require} and {number} from entries 0 and 1. Both entries are needed or neither
            // placeholder is filled.
            319 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{require}", resultList[0])
                        .replace("{number}", resultList[1])
                    val finalResult = description
                        .replace("{require}", resultList[0])
                        .replace("{number}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // One entry fills {topic}. Id 321 adds {number} from entry 1.
            320 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{topic}", resultList[0])
                    val finalResult = description
                        .replace("{topic}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            321 -> {
                if (resultList.size >= 2) {
                    val currentResult = systemPrompt
                        .replace("{topic}", resultList[0])
                        .replace("{number}", resultList[1])
                    val finalResult = description
                        .replace("{topic}", resultList[0])
                        .replace("{number}", resultList[1])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            else -> {
                // Unknown id: inputs are returned as given.
                return Pair(systemPrompt, description)
            }
        }
    }

    /**
     * Mixes curly-brace ids, which rewrite both strings, with bracketed ids 149 to 159, which
     * rewrite only the system prompt.
     */
    fun replaceLifeContent(officeId: Int, systemPrompt: String, description: String, resultList: MutableList<String>): Pair<String, String> {
        when (officeId) {
            322 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{name}", resultList[0])
                    val finalResult = description
                        .replace("{name}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            1269 -> {
                if (resultList.size >= 3) {
                    // Entries 0 and 1 are joined with no separator before filling {people}. For
                    // example, ["A", "B", "C"] puts "AB" in {people} and "C" in {condition}.
                    val currentResult = systemPrompt
                        .replace("{people}", resultList[0] + resultList[1])
                        .replace("{condition}", resultList[2])
                    val finalResult = description
                        .replace("{people}", resultList[0] + resultList[1])
                        .replace("{condition}", resultList[2])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // One entry fills {theme} in both strings.
            1270 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{theme}", resultList[0])
                    val finalResult = description
                        .replace("{theme}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Four bracketed slots. [5部] and [中国] are replaced as plain text by entries 0 and 2.
            149 -> {
                if (resultList.size >= 4) {
                    val currentResult = systemPrompt
                        .replace("[5部]", resultList[0])
                        .replace("[适合情侣一起观看]", resultList[1])
                        .replace("[中国]", resultList[2])
                        .replace("[简要介绍每部电影的推荐理由、特点和看点]", resultList[3])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            150 -> {
                if (resultList.size >= 1) {
                    // One entry replaces the single bracketed scenario text, system prompt only.
                    val currentResult = systemPrompt
                        .replace(
                            "[描述具体的网络违法行为情景，如侵犯版权、网络诈骗等]",
                            resultList[0]
                        )
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            151 -> {
                if (resultList.size >= 2) {
                    // Both slots are long literal sentences. A template that differs even in
                    // punctuation from these exact strings keeps its sample text.
                    val currentResult = systemPrompt
                        .replace(
                            "[你是一位秘书，公司5个领导一起开会，你只有4杯水，再无法及时提供第五杯水的时候，如何能将这四杯水端上桌，还得到一致好评。]",
                            resultList[0]
                        )
                        .replace(
                            "[以对方的需求为切入点和他人沟通，能够找到他的心锁，激发其急切的需求，并能引导这种需求，突破现状，富有想象力。]",
                            resultList[1]
                        )
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            152 -> {
                if (resultList.size >= 2) {
                    // Two bracketed slots from entries 0 and 1. The description is unchanged.
                    val currentResult = systemPrompt
                        .replace("[烤肠的营养成分及其对人体的坏处]", resultList[0])
                        .replace("[分析应基于科学研究，提供实际可行的饮食建议]", resultList[1])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            153 -> {
                if (resultList.size >= 1) {
                    // The three-line block is joined by literal backslash-n pairs, not line
                    // breaks. Entry 0 replaces the whole block when the template matches exactly.
                    val currentResult = systemPrompt
                        .replace(
                            "[1、告诉我具体的洗涤方式、洗涤步骤和干燥方法]\\n[2、让羽绒服变得更加温暖蓬松的小技巧]\\n[3、为了不损伤衣服的保暖性，羽绒服最好多久洗一次]",
                            resultList[0]
                        )
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            154 -> {
                if (resultList.size >= 2) {
                    // Two bracketed slots from entries 0 and 1, system prompt only.
                    val currentResult = systemPrompt
                        .replace("[缓解嗓子过度劳累]", resultList[0])
                        .replace("[推荐适合的茶叶，并详细介绍冲泡方法和特别建议]", resultList[1])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            155 -> {
                if (resultList.size >= 1) {
                    // The matched block runs past the last bracket to include the trailing
                    // unbracketed note, so entry 0 replaces that note too. The template must
                    // contain the whole block verbatim.
                    val currentResult = systemPrompt
                        .replace(
                            "[1、什么是婚前协议，婚前协议的法律效力如何？]\\n[2、婚前协议必要性]\\n[3、内容建议]\\n特别注意事项：确保协议公平合理，双方权益平等",
                            resultList[0]
                        )
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            156 -> {
                // This is the only branch in the class that needs five entries. A list of four
                // leaves all five slots unchanged.
                if (resultList.size >= 5) {
                    val currentResult = systemPrompt
                        .replace("[拉图酒庄干红]", resultList[0])
                        .replace("[葡萄酒中所使用的葡萄品种]", resultList[1])
                        .replace("[葡萄酒的产地和产区]", resultList[2])
                        .replace("[描述葡萄酒的酿造工艺]", resultList[3])
                        .replace("[详细描述葡萄酒的风味，包括水果、香料、口感等]", resultList[4])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            157 -> {
                if (resultList.size >= 3) {
                    // Three bracketed slots from entries 0 to 2, system prompt only.
                    val currentResult = systemPrompt
                        .replace("[合同违约]", resultList[0])
                        .replace("[甲方未按合同约定时间支付乙方货款，乙方因此受损]", resultList[1])
                        .replace("[甲方是否构成违约，乙方能否要求赔偿及其赔偿范围]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            158 -> {
                if (resultList.size >= 1) {
                    // One bracketed slot from entry 0.
                    val currentResult = systemPrompt
                        .replace("[刷牙是否需要把牙刷沾湿]", resultList[0])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }

            159 -> {
                if (resultList.size >= 3) {
                    // Three bracketed slots. The price range text is replaced by entry 1 as given.
                    val currentResult = systemPrompt
                        .replace("[一线城市]", resultList[0])
                        .replace("[1000万至1500万人民币]", resultList[1])
                        .replace("[良好的未来增值潜力]", resultList[2])
                    return Pair(currentResult, description)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            // Ids 1273 and 1274 are identical: entry 0 fills {content} in both strings.
            1273 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{content}", resultList[0])
                    val finalResult = description
                        .replace("{content}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            1274 -> {
                if (resultList.size >= 1) {
                    val currentResult = systemPrompt
                        .replace("{content}", resultList[0])
                    val finalResult = description
                        .replace("{content}", resultList[0])
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            1275 -> {
                if (resultList.size >= 2) {
                    // In the system prompt, 节日 is removed after {festival} is filled but before
                    // {content}. In the description it is removed last. So 节日 inside entry 0 is
                    // stripped from both strings. Entry 1 "节日快乐" stays whole in the system prompt
                    // but becomes "快乐" in the description.
                    val currentResult = systemPrompt
                        .replace("{festival}", resultList[0])
                        .replace("节日", "")
                        .replace("{content}", resultList[1])
                    val finalResult = description
                        .replace("{festival}", resultList[0])
                        .replace("{content}", resultList[1])
                        .replace("节日", "")
                    return Pair(currentResult, finalResult)
                } else {
                    return Pair(systemPrompt, description)
                }
            }
            else -> {
                // Unknown id: inputs are returned as given.
                return Pair(systemPrompt, description)
            }
        }
    }
}
