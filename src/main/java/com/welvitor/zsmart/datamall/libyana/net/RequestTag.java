/*
 * Holds only public static final String constants naming screens, actions and analytics events,
 * grouped under the screen paths given in their comments. Most values take a dotted "Area.action"
 * form, and a few are bare uppercase words. Because they are compile-time constants, their values
 * are copied into every class that uses them, so a changed value takes effect only where those
 * classes are recompiled. Two names may share one value, which makes them indistinguishable
 * wherever the strings are compared.
 */
package com.welvitor.zsmart.datamall.libyana.net;

/**
 * Has no methods or instance fields; callers read the static fields directly.
 */
public class RequestTag {

    // 普通埋点
    public static final String OPERATION_ANALYTICS = "Operation.Analytics";

    //页面PageView埋点
    public static final String AnalyticsPageView = "Analytics.PageView";

    // 事件Event埋点
    public static final String AnalyticsEvent = "Analytics.Event";

    //总额度
    public static final String LoanBalance_loan = "LoanBalance.loan";
    /**
     * Differs from LoanBalance_loan only in the segment after the dot.
     */
    public static final String LoanBalance_tips = "LoanBalance.tips";


    //登录>忘记密码>短信获取验证码
    public static final String Login_smsGet = "Login.smsGet";
    /**
     * Holds the same string, "Login.smsGet", as Login_smsGet, so any code matching on the value
     * cannot tell the two apart. Giving it its own value changes what every consumer of either
     * constant sees.
     */
    public static final String Login_forgetGet = "Login.smsGet";
    //登录>忘记密码>重置
    public static final String Login_forgetSubmit = "Login.forgetSubmit";
    //登录>验证码登录
    public static final String Login_smsLogin = "Login.smsloginBtn";
    //登录>登录
    public static final String Login_loginBtn = "Login.loginBtn";
    //登录>免登录进入APP
    public static final String Login_autoLoginWithMSISDN = "Login.autoLoginWithMSISDN";
    /**
     * Login-area tag without a screen-path comment, sharing the "Login." prefix.
     */
    public static final String Login_getMSISDN = "Login.getMSISDN";
    public static final String Login_getAppPrivilegeList = "Login.getAppPrivilegeList";
    //登录>注册>注册按钮
    public static final String Login_signUp = "Login.signUp";
    //登录>注册>智能套餐信息
    public static final String Login_accountProfile = "Login.accountProfile";
    //登录>注册>智能套餐信息
    public static final String Login_smsAccountProfile = "Login.smsAccountProfile";


    //首页>智能套餐信息
    public static final String Home_accountProfile = "Home.accountProfile";
    //首页>balanceList
    public static final String Home_accountBalanceList = "Home.accountBalanceList";
    //首页>智能套餐信息
    public static final String Home_subscriberProfile = "Home.subscriberProfile";
    //首页>广告位
    public static final String Home_qryAds = "Home.qryAds";
    //首页>检查版本
    public static final String Home_checkAppVersion = "Home.checkAppVersion";
    /***********************************************小组件**************************************************/
    //主页面小组件
    public static final String GET_WIDGET = "Get.Widget";


    // 获取账户信息
    public static final String MY_SUBSCRIBER_INFO = "MY.SUBSCRIBER.Info";
    // 小组件余额
    public static final String GET_WIDGET_BALANCE = "Get.Widget.Balance";
    // 小组件积分
    public static final String GET_WIDGET_POINT = "Get.Widget.Point";




    /***********************************************服务**************************************************/

    /**
     * 服务>Tab
     */
    public static final String Service_Tab = "Service.Tab";


    //我的四证>客户认证>提交
    public static final String Myprofile_submit = "Myprofile.submit";
    //我的四证>客户认证>认证信息
    public static final String Myprofile_customerCertification = "Myprofile.customerCertification";
    //我的四证>个人信息
    public static final String Myprofile_qryCustomerInfo = "Myprofile.qryCustomerInfo";
    //我的四证>客户认证
    public static final String Myprofile_qryCustomerImage = "Myprofile.qryCustomerImage";


    //首页>客户认证
    public static final String Home_customerCertification = "Home.customerCertification";
    //首页>智能套餐信息
    public static final String Home_queryPlanList = "Home.queryPlanList";


    //首页>首次登录弹框
    public static final String Home_First_Login_Dialog = "Home.First.Login.Dialog";
    //首页>周期登录弹框
    public static final String Home_Period_Login_Dialog = "Home.Period.Login.Dialog";
    //首页>补充数据套餐弹框
    public static final String Home_Promotion_Dialog = "Home.Promotion.Dialog";
    //首页>营销活动弹框
    public static final String Home_MccmCampaign_Dialog = "Home.Mccm.Campaign.Dialog";




    /************************************************详情***********************************************/
     //登出
    public static final String Logout_logout = "Logout.logout";
    //维护
    public static final String Maintenance = "Maintenance";



    //我的四证>帮助中心>联系方式
    public static final String HelpCenter_qryContactInfo = "HelpCenter.qryContactInfo";
    //我的四证>修改密码>修改密码
    public static final String ChangePassword_update = "ChangePassword.update";

    //充值缴费记录>充值缴费历史纪录
    public static final String TopUpHistroy_qryRechargeHistory = "TopUpHistroy.qryRechargeHistory";
    //充值缴费记录>充值纪录
    public static final String PaymentHistory_qryPaymentRecords = "PaymentHistory.qryPaymentRecords";
    //充值缴费记录>扫描纪录
    public static final String PaymentHistory_qryPaymentHistory = "PaymentHistory.qryPaymentHistory";

    //账单记录>账单历史记录
    public static final String MyBill_qryBillHistroy = "MyBill.qryBillHistroy";
    /**
     * "MyBill.Address" is a textual prefix of the next two values, so any prefix match on it also
     * catches MyBill_Address_Send_SMS and MyBill_Address_Subs.
     */
    public static final String MyBill_Address = "MyBill.Address";
    public static final String MyBill_Address_Send_SMS = "MyBill.Address.Send.SMS";
    public static final String MyBill_Address_Subs = "MyBill.Address.Subs";
    public static final String MyBill_qryCustomerInfo = "MyBill.qryCustomerInfo";
    /**
     * Lacks the "My" in front, so "Bill.Address" is not equal to MyBill_Address.
     */
    public static final String Bill_Address = "Bill.Address";
    //MYBILL
    public static final String MyBill_qryBillHistoryDetail = "MyBill.qryBillHistoryDetail";
    //DailyUsage
    public static final String DailyUsage_qryDailyUsageList = "DailyUsage.qryDailyUsageList";
     //购买流量包>订单记录
    public static final String OfferHistory_qryOfferHistory = "OfferHistory.qryOfferHistory";
    //MYOTI
    public static final String MyOTI_qryMyOTIList = "MyOTI.qryMyOTIList";
    //购买流量包>下单付费
    public static final String PurchaseOffer_paymentSubmit = "PurchaseOffer.paymentSubmit";
    //购买流量包>每日流量套餐
    public static final String PurchaseOffer_qryOfferCatalog = "PurchaseOffer.qryOfferCatalog";
    //购买流量包>夜间流量套餐
    public static final String PurchaseOffer_qryOffer = "PurchaseOffer.qryOffer";
    //购买流量包>夜间基本流量包
    public static final String PurchaseOffer_qryOfferGroup = "PurchaseOffer.qryOfferGroup";
    //购买特殊流量包>超速流量包
    public static final String PurchaseOffer_qrySpecialOffer = "PurchaseOffer.qrySpecialOffer";
    //高速夜间专享
    public static final String PurchaseSpecialOffer_paymentSubmit = "PurchaseSpecialOffer.paymentSubmit";
    //数据转移
    public static final String DataTransfer_OK = "DataTransfer.OK";
    /**
     * The value starts with "DataPackTransfer" while DataTransfer_OK starts with "DataTransfer",
     * so the two transfer tags share no dotted prefix.
     */
    public static final String DataPackTransfer_qryTransfer = "DataPackTransfer.qryTransfer";
    //余额转移
    public static final String BalanceTransfer_OK = "BalanceTransfer.OK";
    /**
     * Shares the "BalanceTransfer." prefix with BalanceTransfer_OK and the two tags that follow.
     */
    public static final String BalanceTransfer_qryTransferBalance = "BalanceTransfer.qryTransferBalance";
    public static final String BalanceTransfer_checkMobileNum = "BalanceTransfer.checkMobileNum";
    public static final String BalanceTransfer_smsGet = "BalanceTransfer.smsGet";
    //智能流量额度
    public static final String LvmBalanceQuery = "Lvm.Balance.Query";
    //邀请好友-申请邀请
    public static final String MyInvitation_Request_Invitation = "MyInvitation.Request.Invitation";
    //领取积分
    public static final String Home_Draw_Is_Can_Play = "Home.Draw.Is.Can.Play";
    /**
     * "Home.Tab" is distinct from both Service_Tab and Home_Draw_Tab.
     */
    public static final String Home_Tab = "Home.Tab";

    public static final String Home_Draw_Tab = "Home.Draw.Tab";

    public static final String Home_Draw_Is_Work = "Home.Draw.Is.Work";


    //首页小红点涉及tag
    public static final String Home_Notification_List = "Home.Notification.List";
    /**
     * Pairs with Home_Notification_List under the same "Home.Notification." prefix.
     */
    public static final String Home_Notification_Count = "Home.Notification.Count";


    //通知列表item 点击具体信息涉及tag
    public static final String Home_Notification_Dertail = "Home.Notification.Detail";
    /**
     * The constant above has "Dertail" in its name, but its value ends ".Detail"; this one ends
     * ".Read".
     */
    public static final String Home_Notification_Read = "Home.Notification.Read";


    //查询邀请数量
    public static final String Home_Query_Invitation_Reward = "Home.Query.Invitation.Reward";


    /**
     * The name reads Qry_Vas_List, but the value is "Vas.Qry_Vas_List", with underscores kept
     * after the dot.
     */
    public static final String Qry_Vas_List = "Vas.Qry_Vas_List";


    // 品牌公告
    public static final String Brand_notice = "Brand.notice";

    //充值记录
    public static final String BILL_GET_PAYMENT_RECEIPTS_LIST = "Bill.Payment.GetPaymentReceiptsList";

    //充值记录详情
    public static final String BILL_GET_RECHARGE_RECEIPTS_FILE = "Bill.Payment.RechargeReceiptFile";

    //外部识别号码
    public static final String GetMSISDN_By_IMSI = "GetMSISDN_By_IMSI";

    //查询账单
    public static final String QUERY_BILL_THIS_MONTH = "QUERY_BILL_THIS_MONTH";

    //充值相关
    public static final String TopUp_TopUp = "TopUp.TopUp";
    /**
     * Extends "TopUp.TopUp" with one more dotted segment, as does TopUp_TopUp_Recharge_Result.
     */
    public static final String TopUp_TopUp_Money = "TopUp.TopUp.Money";
    public static final String TopUp_TopUp_Recharge_Result = "TopUp.TopUp.Recharge.Result";

    /**
     * The three Auth tags share the "Auth." prefix.
     */
    public static final String Auth_Login = "Auth.Login";
    public static final String Auth_Confirm = "Auth.Confirm";
    public static final String Auth_Logout = "Auth.Logout";
    /**
     * The "Loginout." values never equal the "Login." ones; for example, Loginout_loginBtn differs
     * from Login_loginBtn.
     */
    public static final String Loginout_accountProfile = "Loginout.accountProfile";
    public static final String Loginout_loginBtn = "Loginout.loginBtn";


    /**
     * A bare uppercase value equal to its own name, like QUERY_BILL_THIS_MONTH and
     * QUERY_MY_PROFILE.
     */
    public static final String QUERY_OFFER_CATALOG = "QUERY_OFFER_CATALOG";

    /**
     * Named in uppercase but valued in dotted form, unlike QUERY_OFFER_CATALOG.
     */
    public static final String SUPPORT_GET_FAQ_LIST = "Support.GetFaqList";
    public static final String SUPPORT_OPERATE_FAQ = "Support.OperateFaq";

    //获取我的信息
    public static final String QUERY_MY_PROFILE = "QUERY_MY_PROFILE";
    //获取铃音有关信息
    public static final String CRBT_PAYMENT_INFO = "CRBT.PaymentInfo";


    // 点击领取积分弹窗
    public static final String Home_Pos_Registration = "Home.Pos.Registration";

    /**
     * The only constant in the Setting area.
     */
    public static final String Setting_ok = "Setting.ok";


    //查询
    public static final String Call_services_queryVmsList = "Call.services.queryVmsList";            //查询语音邮箱列表
    /**
     * Each Call_services value is its name with underscores turned into dots; for example,
     * Call_services_deleteVms gives "Call.services.deleteVms".
     */
    public static final String Call_services_deleteVms = "Call.services.deleteVms";                    //语音邮箱删除
    public static final String Call_services_modifyVmsState = "Call.services.modifyVmsState";        //语音邮箱状态更改
    public static final String Call_services_downloadVms = "Call.services.downloadVms";                //下载语音邮箱
    public static final String Call_services_getCfInfo = "Call.services.getCfInfo";                    //查询呼叫转移
    public static final String Call_services_callback = "Call.services.callback";                    //取消回呼
    public static final String Call_services_unsubscribe = "Call.services.unsubscribe";                //退订

}
