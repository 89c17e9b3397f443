/*
 * Declares only public string constants, each a lookup key named by prefix: chat titles, tips,
 * buttons, menu entries, chat room notices, mail tabs and mail titles. No methods and no mutable
 * state exist, so there is no call order to keep. Each field is a compile-time constant, so the
 * compiler copies its value into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled. Two constants with equal values select the same entry but
 * stay separate fields, so editing one never updates the other.
 */
package com.dalrolio.chatservice.model;

/**
 * Every member is static, so callers read the keys through the class name and nothing here depends
 * on an instance.
 */
public class LanguageKeys {
 /**
  * The fields must stay String rather than a numeric type, because several keys below, such as
  * BTN_CANCEL, BTN_CONFIRM and TIP_JOIN_ALLIANCE, contain letters.
  */
 public static final String TITLE_CHAT = "105316";
 public static final String TITLE_FORUM = "105329";
 public static final String TITLE_MAIL = "101205";
 
 /**
  * TIP_ALLIANCE holds "105564", while BTN_ALLIANCE further down holds "105602", so these are two
  * different entries even though their existing comments match.
  */
 public static final String TIP_ALLIANCE = "105564";//联盟
 public static final String TIP_BAN = "105210";//禁言:
 
 public static final String NEW_MESSAGE_ALERT = "105352";//有新消息
 public static final String FLYHINT_DOWN_MIN = "105324";//1分钟后
 public static final String FLYHINT_DOWN_SECOND = "105325";//秒后

 /**
  * The four TIME_ keys run consecutively from "105590" to "105593".
  */
 public static final String TIME_MIN = "105590";//分
 public static final String TIME_HOUR = "105591";//小时
 public static final String TIME_DAY = "105592";//天
 public static final String TIME_BEFORE = "105593";//以前
 /**
  * TIP_TIME has the same value as TIME_HOUR, "105591", so both select one entry, and changing
  * either field leaves the other as it was.
  */
 public static final String TIP_TIME = "105591";
 
 
 public static final String TIP_YOU="105347"; //你的
 /**
  * This key starts with a letter, so any code that turns these keys into numbers would fail on it,
  * as it would on BTN_CANCEL and BTN_CONFIRM.
  */
 public static final String TIP_JOIN_ALLIANCE="E100068"; //{0}加入了联盟
 
 public static final String BTN_SEND = "105302";//发送
 /**
  * These two values are words, not digit strings, which is one reason the fields are typed as
  * String.
  */
 public static final String BTN_CANCEL = "cancel_btn_label";//取消
 public static final String BTN_CONFIRM = "confirm";//确定
 public static final String BTN_COUNTRY = "105300";//国家
 public static final String BTN_ALLIANCE = "105602";//联盟
 public static final String BTN_QUIT_CHATROOM = "105344";//退出聊天室
 public static final String BTN_SEARCH = "113907";//搜索:
 public static final String BTN_JOIN_NOW="115068"; //立即加入
 
 
 public static final String BATTLE_FIELD = "138039";//战场情报
 public static final String DELETE="108523"; //删除
 
 
 public static final String MENU_SENDMSG = "105308";//发送消息:
 public static final String MENU_SHIELD = "105312";//屏蔽:
 public static final String MENU_UNSHIELD = "105315";//取消屏蔽:
 /**
  * MENU_BAN holds "105207" and TIP_BAN holds "105210", so the menu entry and the tip are separate
  * entries despite identical comments. MENU_UNBAN holds a third key, "105209".
  */
 public static final String MENU_BAN = "105207";//禁言:
 public static final String MENU_UNBAN = "105209";//解除禁言:
 public static final String MENU_COPY = "105304";//复制
 public static final String MENU_VIEWPLAYER = "105309";//查看玩家:
 public static final String MENU_INVITE="108584"; //邀请加入
 public static final String MENU_JOIN="115020"; //接受加入
 public static final String MENU_ORIGINALLAN = "105322";//原文
 public static final String MENU_TRANSLATE = "105326";//翻译
 
 public static final String MENU_REPORT_HEADIMG = "105777";//举报头像
 public static final String MENU_SHIELD_PLAYERCHAT = "115922";//屏蔽该玩家发言
 public static final String MENU_SHIELD_ALLIANCECHAT = "115923";//屏蔽联盟发言
 public static final String MENU_VIEW_EQUIPMENT = "111665";//查看装备 
 public static final String TIP_EQUIP_SHARE = "111660";//把装备分享在世界
 
 /**
  * TITLE_CHATROOM ("105354") sits next to the chat room notice keys "105348" to "105355", but it
  * is a separate field from TIP_CHATROOM_CREATER ("105355").
  */
 public static final String TITLE_CHATROOM="105354"; //邮件聊天室
 public static final String TIP_SENDMSG_WARN = "105307";
 
 public static final String TIP_CHATROOM_MODIFYNAME="105351"; //[CCFF00]{0}[-]修改了邮件聊天室名字为[CCFF00]{1}[-]
 public static final String TIP_CHATROOM_INVITE="105349"; //[CCFF00]{0}[-]邀请[CCFF00]{1}[-]加入了聊天室
 public static final String TIP_CHATROOM_KICK="105348"; //[CCFF00]{0}[-]将[CCFF00]{1}[-]移除出聊天室
 public static final String TIP_CHATROOM_QUIT="105350"; //[CCFF00]{0}[-]退出聊天室
 public static final String TIP_CHATROOM_CREATER="105355"; //[CCFF00]{0}[-]创建了邮件聊天室[CCFF00]{1}[-]
 
 /**
  * The keys from here to TIP_HORN have no existing comment, so the only clue to each one's use is
  * its name.
  */
 public static  final String TIP_NEW_MESSAGE_BELOW="105353";
 public static  final String TIP_N_NEW_MESSAGE_BELOW="105369";
 public static  final String TIP_NO_MAIL="105385";
 public static  final String TIP_USEITEM="105332";
 public static  final String TIP_RESEND="105330";
 public static  final String TIP_SHIELD_PLAYER="105313";
 public static  final String TIP_DOWNLOADMORE="105502";
 public static  final String TIP_PULLDOWN="105327";//下拉加载翻译
 public static  final String TIP_NOPULLDOWN="105328";//恭喜你，翻译已完成
 public static  final String TIP_TRANSLATED_BY="105321";//由[FF0000]{0}[-]完成翻译
 public static  final String TIP_HORN_TEXT="105331";
 public static  final String TIP_ITEM_NOT_ENOUGH="105333";
 public static  final String TIP_CORN_NOT_ENOUGH="104912";
 public static  final String TIP_HORN="104371";

 
 public static  final String TIP_REPORT_HEADIMG="105778";
 public static  final String TIP_REPORT_HEADIMG_SUCCESS="105781";
 public static  final String TIP_HEADIMG_REPORTED="105782";
 
 
 public static  final String TIP_SHIELD_PLAYER_CHATTO_ALLIANCE="115925";
 public static  final String TIP_SHIELD_ALLIANCE_CHATTO_ALLIANCE="115926";
 public static  final String TIP_REFRESH="104932";
 public static  final String TIP_LOADING="114110";
 public static  final String TIP_ADDALLIANCE_REWARD="115168";
 public static  final String TIP_ADDALLIANCE_REWARD_SENDBYMAIL="115170";
 public static  final String TIP_ADDALLIANCE_COIN="115169";
 public static  final String TIP_SYSTEM="115181";
 public static  final String TIP_INVITE="115182";
 public static  final String TITLE_ALLIANCEMSG="115929";

 
 
 //chatroom
 public static  final String TIP_SEARCH_RESULT="105357";//搜索结果
 public static  final String VIP_INFO="103001";//VIP
 public static  final String TIP_SELECTED_MEMBER="105356";//添加 %d 个成员
 public static  final String TIP_MODIFY_CHATROOM_NAME="119004";//修改聊天室名字
 
 /**
  * TIP_BATTLEREPORT ("115282") and MENU_BATTLEREPORT ("115281") share a comment but hold different
  * keys, so the tip and the menu entry can be changed on their own.
  */
 public static  final String TIP_BATTLEREPORT="115282";//查看战报
 public static  final String MENU_BATTLEREPORT="115281";//查看战报
 /**
  * For these two names the suffix equals the value; for example, SEAMONSTER_7100270 holds
  * "7100270". A new value here therefore also needs a new name to keep them in step.
  */
 public static  final String SEAMONSTER_7100270 = "7100270";
 public static  final String SEAMONSTER_7100271 = "7100271";
 
public static  final String MENU_DETECTREPORT = "105522";//查看探测报告 
 
 public static  final String NPC_NAME = "3000002";//npc名字
 
 //mail new language 
public static  final String TITLE_RANK1 = "115100";//个人贡献
public static  final String TITLE_RANK2 = "115101";//联盟贡献
/**
 * TITLE_RANK3 and TITLE_RANK4 carry the same comment but hold "115102" and "115103", so they
 * select different entries.
 */
public static  final String TITLE_RANK3 = "115102";//配置奖励
public static  final String TITLE_RANK4 = "115103";//配置奖励
public static  final String TITLE_RANK5 = "115104";//攻城记录

public static  final String WRITE_MAIL_RECIEVER = "105505";//收件人
public static  final String WRITE_MAIL_CONTENT = "105504";//内容

public static  final String MAIL_TABNAME_INVITE = "103738";//邀请
public static  final String MAIL_TABNAME_QUITALLIANCE = "103783";//退出联盟确认
public static  final String MAIL_TABNAME_NOTICE = "105569";//公告
public static  final String MAIL_TABNAME_STUDIO = "103731";//费用发放通知
public static  final String MAIL_TABNAME_MOD = "132000";//MOD信件
public static  final String MAIL_TABNAME_FIGHT = "105519";//交战报告

public static  final String MAIL_TABNAME_ACTIVITYREPORT = "133053";//活动报告
public static  final String MAIL_TABNAME_ATKBANNERSUCCESS = "115540";//进攻旗帜成功
public static  final String MAIL_TABNAME_ATKSUCESS = "115337";//进攻成功
public static  final String MAIL_TABNAME_ATKFAIL = "115338";//进攻失败

public static  final String MAIL_TABNAME_ATKBANNERFAILED = "115541";//进攻旗帜失败
/**
 * The banner defence keys ("115542", "115543") and the plain defence keys ("115339", "115340")
 * share comments pairwise but are four distinct entries.
 */
public static  final String MAIL_TABNAME_DEFBANNERSUCCESS = "115542";//防守成功
public static  final String MAIL_TABNAME_DEFBANNERFAILED = "115543";//防守失败
public static  final String MAIL_TABNAME_DEFSUCESS = "115339";//防守成功
public static  final String MAIL_TABNAME_DEFFAIL = "115340";//防守失败
public static  final String MAIL_TABNAME_WORLDEXPLORE = "108675";//世界勘探


/**
 * Names in the MAIL_TITLE_ blocks end in the digits of their value; for example, MAIL_TITLE_105019
 * holds "105019". Check the value itself, not the suffix, before reusing one.
 */
public static  final String MAIL_TITLE_105019 = "105019";//资源
public static  final String MAIL_TITLE_105068 = "105068";//侦查
public static  final String MAIL_TITLE_105069 = "105069";//建筑
public static  final String MAIL_TITLE_105117 = "105117";//科技
public static  final String MAIL_TITLE_105118 = "105118";//队列
public static  final String MAIL_TITLE_105305 = "105305";//治愈
/**
 * This constant holds "115335", not the digits in its name, and has the same value as
 * MAIL_TITLE_115335, so both fields select one entry.
 */
public static  final String MAIL_TITLE_105335 = "115335";//放逐
public static  final String MAIL_TITLE_105523 = "105523";//黑暗笼罩
public static  final String MAIL_TITLE_105524 = "105524";//侦查成功
public static  final String MAIL_TITLE_105535 = "105535";//据点占领成功失败
public static  final String MAIL_TITLE_105567 = "105567";//治疗

public static  final String MAIL_TITLE_105578 = "105578";//防守
public static  final String MAIL_TITLE_105579 = "105579";//进攻
public static  final String MAIL_TITLE_105580 = "105580";//关押
public static  final String MAIL_TITLE_105581 = "105581";//休整
public static  final String MAIL_TITLE_105582 = "105582";//轮防
public static  final String MAIL_TITLE_105583 = "105583";//撤退

public static  final String MAIL_TITLE_105700 = "105700";//获得
public static  final String MAIL_TITLE_105701 = "105701";//成功占领
public static  final String MAIL_TITLE_105702 = "105702";//已经失陷
public static  final String MAIL_TITLE_105703 = "105703";//摧毁
public static  final String MAIL_TITLE_105704 = "105704";//达成
public static  final String MAIL_TITLE_105705 = "105705";//副本
public static  final String MAIL_TITLE_105706 = "105706";//帮助
public static  final String MAIL_TITLE_105707 = "105707";//旗帜

public static  final String MAIL_TITLE_105720 = "105720";//名称
public static  final String MAIL_TITLE_105722 = "105722";//基础属性

public static  final String MAIL_TITLE_105714 = "105714";//原作者
public static  final String MAIL_TITLE_105726 = "105726";//投入时间
public static  final String MAIL_TITLE_105727 = "105727";//投入道具
public static  final String MAIL_TITLE_105728 = "105728";//装备总数
public static  final String MAIL_TITLE_105729 = "105729";//描述
public static  final String MAIL_TITLE_105730 = "105730";//支援队列
public static  final String MAIL_TITLE_105732 = "105732";//消耗军马
public static  final String MAIL_TITLE_105742 = "105742";

public static  final String MAIL_TITLE_105750 = "105750";//损伤
public static  final String MAIL_TITLE_105757 = "105757";//魔法军团
public static  final String MAIL_TITLE_105759 = "105759";//伤亡
public static  final String MAIL_TITLE_105771 = "105771";//奖励

public static  final String MAIL_TITLE_108554 = "108554";//建造
public static  final String MAIL_TITLE_108896 = "108896";//给予

public static  final String MAIL_TITLE_110100 = "110100";//兵种
public static  final String MAIL_TITLE_110119 = "110119";//损失在队列中的
public static  final String MAIL_TITLE_110120 = "110120";//应该产出
public static  final String MAIL_TITLE_110121 = "110121";//拆解
public static  final String MAIL_TITLE_110167 = "110167";//点击查看详情

public static  final String MAIL_TITLE_110014 = "110014";//战斗科技
public static  final String MAIL_TITLE_110191 = "110191";//经济科技
/**
 * The suffix has seven digits, matching its value "3110118", unlike the six-digit keys around it.
 */
public static  final String MAIL_TITLE_3110118 = "3110118";//战斗
public static  final String MAIL_TITLE_111066 = "111066";//魔法技能
public static  final String MAIL_TITLE_111079 = "111079";//冥界科技
public static  final String MAIL_TITLE_111080 = "111080";//海洋科技

public static  final String MAIL_TITLE_111504 = "111504";//当前建筑
public static  final String MAIL_TITLE_111506 = "111506";//需要建筑

public static  final String MAIL_TITLE_113905 = "113905";//治愈士兵
public static  final String MAIL_TITLE_114000 = "114000";//寒冰
public static  final String MAIL_TITLE_114002 = "114002";//送葬
public static  final String MAIL_TITLE_114005 = "114005";//入骸
public static  final String MAIL_TITLE_114006 = "114006";//和平
public static  final String MAIL_TITLE_114008 = "114008";//护盾
public static  final String MAIL_TITLE_114014 = "114014";//联盟激战延期
public static  final String MAIL_TITLE_114016 = "114016";//联盟普通延期
public static  final String MAIL_TITLE_114019 = "114019";//联盟激战

public static  final String MAIL_TITLE_114020 = "114020";//内容摘要
public static  final String MAIL_TITLE_114022 = "114022";//帮助多方向士兵

public static  final String MAIL_TITLE_114025 = "114025";//联盟超级奖励

public static  final String MAIL_TITLE_114102 = "114102";//侦查召唤

public static  final String MAIL_TITLE_114111 = "114111";//治疗士兵

public static  final String MAIL_TITLE_114115 = "114115";//英雄影分身
public static  final String MAIL_TITLE_114116 = "114116";//加速
public static  final String MAIL_TITLE_114117 = "114117";//额外队列
public static  final String MAIL_TITLE_114124 = "114124";//增援行动
public static  final String MAIL_TITLE_114128 = "114128";//英雄征募
public static  final String MAIL_TITLE_114135 = "114135";//撤退行动
public static  final String MAIL_TITLE_114144 = "114144";//联盟重要通知
public static  final String MAIL_TITLE_101019 = "101019";//侦查报告 
public static  final String MAIL_TITLE_101041 = "101041";//积分 
public static  final String MAIL_TITLE_101042 = "101042";//联盟积分
public static  final String MAIL_TITLE_101227 = "101227";//运输结果详情

public static  final String MAIL_TITLE_103691 = "103691";//创建
public static  final String MAIL_TITLE_103715 = "103715";//退出
public static  final String MAIL_TITLE_103758 = "103758";//内容摘要
public static  final String MAIL_TITLE_103786 = "103786";//扣除贡献

/**
 * Same value as MAIL_TITLE_105335, so a change made here is not reflected there.
 */
public static  final String MAIL_TITLE_115335 = "115335";
public static  final String MAIL_TITLE_115341 = "115341";//侦查战斗诱导
public static  final String MAIL_TITLE_115399 = "115399";
public static  final String MAIL_TITLE_115429 = "115429";
public static  final String MAIL_TITLE_115464 = "115464";
public static  final String MAIL_TITLE_115476 = "115476";
public static  final String MAIL_TITLE_115493 = "115493";
public static  final String MAIL_TITLE_115494 = "115494";
public static  final String MAIL_TITLE_115496 = "115496";
public static  final String MAIL_TITLE_115544 = "115544";

public static  final String MAIL_TITLE_133026 = "133026";
public static  final String MAIL_TITLE_133062 = "133062";
public static  final String MAIL_TITLE_133083 = "133083";
public static  final String MAIL_TITLE_133100 = "133100";
public static  final String MAIL_TITLE_133270 = "133270";

public static  final String MAIL_TITLE_138065 = "138065";
public static  final String MAIL_TITLE_138099 = "138099";



/**
 * The digit keys at "105527" (MAIL_DETECT_SUCESS) and "115356" (MAIL_DETECT_CASTLE_SUCESS) are
 * separate entries for detection results.
 */
public static  final String MAIL_NOMORE_DELETE = "105599";//聊天信息太长只显示最近的%d条消息
public static  final String MAIL_CONTENT_CASTLEMOVE = "105735";//拔营说明 
public static  final String MAIL_DETECT_SUCESS = "105527";//侦察成功
public static  final String MAIL_DETECT_CASTLE_SUCESS = "115356";
public static  final String MAIL_DETECT_BANNER_SUCESS = "115539";
public static  final String MAIL_DETECT_INFO = "114101";
public static  final String MAIL_OCCUPY_SUCESS = "105537";//成功占领
public static  final String MAIL_OCCUPY_POINT = "105538";//占领
public static  final String MAIL_ENEMY_KILL = "105718";
public static  final String MAIL_NAME_MESSAGE = "105384";
public static  final String MAIL_NAME_RESOURCE = "105516";
public static  final String MAIL_ALLIANCE_APPLY = "114012";
public static  final String MAIL_ALLIANCE_CASTLE = "115312";
public static  final String MAIL_ALLIANCE_REWARD = "133017";
public static  final String MAIL_DELETE_COMFIRM = "105570";
public static  final String MAIL_DELETE_THESE_COMFIRM = "105374";
public static  final String MAIL_CLEAR_CHATROOM_COMFIRM = "105373";
/**
 * The three delete warnings use one key for each case: attachments only ("105512"), locks only
 * ("4100013"), or either ("4100014").
 */
public static  final String MAIL_DELETE_NOTIFY_REWARD = "105512";//你还有未领取的附件！确认删除吗?
public static  final String MAIL_DELETE_NOTIFY_LOCK = "4100013";//你还有未解除上锁的邮件！确认删除吗
public static  final String MAIL_DELETE_NOTIFY_REWARD_OR_LOCK = "4100014";//你还有未领取的附件或未解锁的邮件！确认删除吗
public static  final String MAIL_TITLE_EVENT = "105383";//事件信息
public static  final String MAIL_TITLE_ATTACK = "105547";//进攻
/**
 * The palace and catapult keys come in pairs with matching comments, "105710"/"105711" for occupy,
 * "105712"/"105713" for success and "105708"/"105709" for detect, so each target keeps its own
 * entry.
 */
public static  final String MAIL_OCCUPY_PALACE = "105710";//占领
public static  final String MAIL_OCCUPY_PALACE_SUCESS = "105712";//占领成功
public static  final String MAIL_OCCUPY_CATAPULT = "105711";//占领
public static  final String MAIL_OCCUPY_CATAPULT_SUCESS = "105713";//占领成功
public static  final String MAIL_DETECT_PALACE = "105708";//侦察
public static  final String MAIL_DETECT_CATAPULT = "105709";//侦察

public static  final String MAIL_TITLE_GIFT = "101007";//礼物
public static  final String MAIL_TITLE_MYARMY = "102187";//我的军队
public static  final String MAIL_TITLE_MYCASTLE = "108678";//我的城堡
public static  final String MAIL_TITLE_CASTLEMOVE = "105734";//拔营名称
public static  final String MAIL_TITLE_RESOURCEHELP = "114121";//资源援助
public static  final String MAIL_TITLE_WOUNDED = "105550";//获得伤兵
/**
 * MAIL_TITLE_WORLDBOSS ("137451") and MAIL_CONTENT_WORLDBOSS ("137450") share a comment but differ
 * in value, one for the title and one for the content.
 */
public static  final String MAIL_TITLE_WORLDBOSS = "137451";//世界BOSS
public static  final String MAIL_CONTENT_WORLDBOSS = "137450";//世界BOSS
public static  final String MAIL_INVITE_MOVECASTAL = "115295";//{0}邀请你加入拔营活动，需要拔营后马上加入。
public static  final String MAIL_NEWPLAYER_MOVECASTAL = "114010";//对于刚加入不久的新成员可以省略拔营步骤
/**
 * The MAIL_TITLE_137 constants follow the same suffix-equals-value pattern as the earlier mail
 * title blocks.
 */
public static  final String MAIL_TITLE_137429= "137429";//活动奖励
public static  final String MAIL_TITLE_137430= "137430";//血色的复仇
public static  final String MAIL_TITLE_137431= "137431";//头目贪欲
public static  final String MAIL_TITLE_137460= "137460";//未打开
public static  final String MAIL_TITLE_137461= "137461";//已打开
public static  final String MAIL_BATTLE_INFO= "138068";//详细情报可汇报以下城堡查看
public static  final String MAIL_BATTLE_TITLE= "138067";//城堡名称
/**
 * Any new constant added here must use a value that no other field holds, or it becomes a second
 * name for an existing entry, as happened with "115335" and "105591".
 */
public static  final String MAIL_BANNER= "115534";
}
