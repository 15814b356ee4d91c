/*
 * Thin static facade over the HTTP layer. Nearly every method binds one fixed server path and
 * either GET or POST to CustomerHttpclient, then forwards the caller's parameter map or BoLite
 * body along with the TAG string. It passes the callback to excute, so results reach the caller
 * only through that Callback. The class keeps no state, so calls are independent and can be made
 * in any order. A few methods build their own parameters by placing ids in the path or query
 * string, or by reading the stored language. The avatar upload goes through UploadUtil rather than
 * CustomerHttpclient.
 */
package com.welvitor.zsmart.datamall.libyana.net;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.net.response.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * api请求工具类
 */
public class RequestApi {


    /**
     * <h1><bold>查询最新版本APP版本信息</bold></h1>
     */
    public static void checkAppVersion(String TAG, Map<String, String> map, Callback callback) {
        // The map goes to get untouched, so the caller decides which query keys are sent; this
        // method adds none.
        CustomerHttpclient.get("/system/v1/appversion", map, TAG).excute(callback);
    }

    /**
     * The login SMS code is fetched by GET under /auth, while the forgot-password code calls below
     * POST under /login, so each verb and path pair is specific to its method.
     */
    public static void getLoginSMSCode(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/auth/v1/login/smscode", map, TAG).excute(callback);
    }


    /**
     * <h1><bold>发送要重置密码的手机号</bold></h1>
     */
    public static void getForgotPwdSMSCode(String TAG, Map<String, String> map, Callback callback) {
        // Sent by POST with the caller's map, unlike the GET used for the login SMS code.
        CustomerHttpclient.post("/login/v1/forgotpwdsms", map, TAG).excute(callback);
    }


    /**
     * <h1><bold>发送收到的SMS验证发送重置密码</bold></h1>
     */
    public static void getForgotPwd(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/login/v1/forgotpwd", map, TAG).excute(callback);
    }

    /**
     * Checks an SMS code on its own path, separate from getForgotPwd. Only the keys the caller put
     * into map are sent.
     */
    public static void forgotPwdCheckSmsCode(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/login/v1/forgotpwdcheckcode", map, TAG).excute(callback);
    }


    /**
     * <h2><bold>获得图片验证码</bold></h2>
     */
    public static void getImgCaptchaCode(String TAG, Map<String, String> map, Callback callback) {
        // Any parameters the captcha endpoint expects must already be in map; nothing is added
        // here.
        CustomerHttpclient.get("/auth/v1/captchaCode", map, TAG).excute(callback);
    }


    /**
     * <h2><bold>登录</bold></h2>
     **/
    public static void login(String TAG, Map<String, String> map, Callback callback) {
        // Login goes by POST, so map is handed to CustomerHttpclient.post rather than get.
        CustomerHttpclient.post("/auth/v1/login/subs", map, TAG).excute(callback);
    }

    /**
     * <h2><bold>余额</bold></h2>
     **/
    public static void getAccountBalance(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/account/v1/balance/msisdn", map, TAG).excute(callback);
    }

    /**
     * <h2><bold>用户信用余额</bold></h2>
     **/
    public static void getUserCl(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/account/v1/usercl", map, TAG).excute(callback);
    }

    /**
     * Unlike the balance and credit reads above, which use GET, the bill query is a POST.
     */
    public static void getUserBill(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/account/v1/bill/qryUserBill", map, TAG).excute(callback);
    }

    public static void qryAllOfferGroup(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/offer/v1/qryalloffergroup", map, TAG).excute(callback);

    }


    /**
     * <h2><bold>购买,注销套餐</bold></h2>
     **/
    public static void buyOffer(String TAG, BoLite boLite, Callback callback) {
        // Uses the post overload that takes a BoLite body instead of a string map. Buying and
        // cancelling share this one path, so the BoLite contents alone decide which operation is
        // requested.
        CustomerHttpclient.post("/subscriber/v1/setuserrelatedprod", boLite, TAG).excute(callback);
    }


    /**
     * <h2><bold>数据礼物购买</bold></h2>
     **/
    public static void buyDataGiftOffer(String TAG, BoLite boLite, Callback callback) {
        // Same BoLite-body POST shape as buyOffer, on a different path.
        CustomerHttpclient.post("/subscriber/v1/purchase/msisdn", boLite, TAG).excute(callback);
    }

    /**
     * <h2><bold>获取当前与使用用户关联的其他手机号</bold></h2>
     **/
    public static void getCustBundledNum(String TAG, Map<String, String> map, Callback callback) {
        // A read-style call that is nevertheless sent by POST with the caller's map.
        CustomerHttpclient.post("/subscriber/v1/custBundledNumResponse", map, TAG).excute(callback);
    }


    /**
     * <h2><bold>保存用户头像</bold></h2>
     **/
    public static void saveHeadImg(String TAG, Map<String, String> map, Callback callback) {
        // Carries only string entries; the image file itself is sent by upLoadHeadImg.
        CustomerHttpclient.post("/file/saveHeadImg", map, TAG).excute(callback);
    }

    /**
     * <h2><bold>上传用户头像</bold></h2>
     **/
    public static void upLoadHeadImg(String TAG, File file, String filename, Callback callback) {
        // Here TAG becomes the last path segment instead of being passed as a tag. For example,
        // TAG "abc" gives "/file/uploadHead/abc".
        String urlPath = "/file/uploadHead/" + TAG;
        // Goes through the UploadUtil singleton rather than CustomerHttpclient, with filename
        // passed separately from file.
        UploadUtil.getInstance().upload(urlPath, file, filename, callback);
    }

    /**
     * <h2><bold>获得用户头像</bold></h2>
     **/
    public static void getHeadImg(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/file/getHeadImg", map, TAG).excute(callback);
    }

    public static void getAdImages(String TAG, Map<String, String> map, Callback callback) {
        // GET of the bare "/ads/v1" path with the caller's map.
        CustomerHttpclient.get("/ads/v1", map, TAG).excute(callback);
    }

    public static void balTransfer(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/transfer/v1/balTransfer", map, TAG).excute(callback);
    }

    public static void queryPukRetrieval(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/puk/query/queryPukRetrieval", map, TAG).excute(callback);
    }

    public static void qryVcCardPin(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/vc/pin/qryVcCardPin", map, TAG).excute(callback);
    }

    public static void rechargeByVoucher(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/account/v1/rechargebyvoucher", map, TAG).excute(callback);
    }

    public static void qryUserProfile(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/subscriber/v1/qryUserProfile", map, TAG).excute(callback);
    }

    public static void queryNumberType(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/res/v1/queryNumberType", map, TAG).excute(callback);
    }

    public static void queryNumberGrade(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/res/v1/queryNumberGrade", map, TAG).excute(callback);
    }

    public static void queryAvailableNumber(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/res/v1/queryAvailableNumber", map, TAG).excute(callback);
    }

    public static void queryReservedNumber(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/res/v1/queryReservedNumber", map, TAG).excute(callback);
    }

    public static void reserveNumber(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/res/v1/reserveNumber", map, TAG).excute(callback);
    }

    /**
     * msisdn becomes a path segment; for example, "123" gives "/res/v1/msisdn/123". An empty map
     * is passed, so get never receives null parameters.
     */
    public static void getReserveNumberSMSCode(String TAG, String msisdn, Callback callback) {
        Map<String, String> params = new HashMap<>();
        CustomerHttpclient.get("/res/v1/msisdn/" + msisdn, params, TAG).excute(callback);
    }

    /**
     * @param TAG      Tag
     * @param msisdn   手机号
     * @param type     操作类型
     * @param callback callback
     */
    public static void sendcheckcode(String TAG, String msisdn, String type, Callback callback) {
        // Builds its own map from the two strings, so callers never deal with the keys msisdn and
        // operationType.
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", msisdn);
        params.put("operationType", type);
        CustomerHttpclient.post("/login/v1/sendcheckcode", params, TAG).excute(callback);
    }

    public static void verifycheckcode(String TAG, String msisdn, String smsCheckCode, String type, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("msisdn", msisdn);
        params.put("operationType", type);
        // Uses the same msisdn and operationType keys as sendcheckcode, plus smsCheckCode for the
        // code being verified.
        params.put("smsCheckCode", smsCheckCode);

        CustomerHttpclient.post("/login/v1/verifycheckcode", params, TAG).excute(callback);
    }


    /**
     * The password change lives under /account, not under the /login paths used by the reset flow.
     */
    public static void changePwd(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/account/v1/modifyUserMgnPwd", map, TAG).excute(callback);
    }


    /**
     * @param TAG      Tag
     * @param map      参数
     * @param callback callback
     */
    public static void qryUserOrderedIndiPricePlan(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/offer/v1/qryUserOrderedIndiPricePlan", map, TAG).excute(callback);
    }


    public static void qryUserOrderedRelatedProd(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/offer/v1/qryUserOrderedRelatedProd", map, TAG).excute(callback);
    }


    /**
     * <h2><bold>可用去赠送的流量套餐</bold></h2>
     */
    public static void getDataGiftingOffer(String TAG, String iPoint, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // Picks lang from the stored language: exactly "en" gives "2" and anything else gives
        // "20", so a stored "ar" yields "20". The second argument passed to AppContext.get is also
        // "en".
        String lang = AppContext.get("language", "en").equals("en") ? "2" : "20";

        // Both entries go into a fresh map, so this method takes no caller map. For example,
        // iPoint "5" in English sends iPoint=5 and lang=2.
        params.put("iPoint", iPoint);
        params.put("lang", lang);

        // Hits the bare "/offer/v1" path, which other offer calls extend with further segments.
        CustomerHttpclient.get("/offer/v1", params, TAG).excute(callback);
    }

    /**
     * 获取系统参数
     *
     * @param TAG      Tag
     * @param map      参数
     * @param callback callback
     */
    public static void getSystemParam(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.get("/system/v1/parameter", map, TAG).excute(callback);

    }

    /**
     * 设置暂停套餐
     *
     * @param TAG      Tag
     * @param map      参数
     * @param callback callback
     */
    public static void setUserSuspension(String TAG, Map<String, String> map, Callback callback) {
        CustomerHttpclient.post("/offer/v1/setusersuspension", map, TAG).excute(callback);

    }


    /************************************************频道***********************************************/

    /**
     * 获取定制频道
     *
     * @param TAG      Tag
     * @param params   自定义参数
     * @param callback callback
     */
    public static void getFavoMenu(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.get("/customer/v1/getFavoMenu", params, TAG).excute(callback);

    }

    /**
     * 修改定制频道
     */
    public static void mdifyFavoMenu(String TAG, String menuId, BoLite boLite, Callback callback) {
        // menuId is appended as a path segment and boLite is sent as the body; for example, menuId
        // "12" posts to "/customer/v1/mdifyFavoMenu/12".
        CustomerHttpclient.post("/customer/v1/mdifyFavoMenu/" + menuId, boLite, TAG).excute(callback);

    }


    /**
     * The CDR and bill calls that follow all POST the caller's map under /account/v1/bill.
     */
    public static void sendCdrSms(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/account/v1/bill/sendCdrSms", params, TAG).excute(callback);

    }

    public static void checkModifyCode(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/account/v1/bill/checkModifyCode", params, TAG).excute(callback);

    }

    public static void qryUserCDR(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/account/v1/bill/qryUserCDR", params, TAG).excute(callback);

    }

    public static void qryUserCDRTotal(String TAG, Map<String, String> params, Callback callback) {
        // The path ends in findUserCDRTotal, which differs from this method's name.
        CustomerHttpclient.post("/account/v1/bill/findUserCDRTotal", params, TAG).excute(callback);

    }

    public static void queryRechargeList(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/account/v1/recharge/queryRechargeList", params, TAG).excute(callback);

    }

    public static void getSignInInfo(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.get("/customer/v1/signInInfo", params, TAG).excute(callback);
    }

    /**
     * 签到
     *
     * @param TAG      Tag
     * @param subsId   id
     * @param params   请求参数
     * @param callback callback
     */
    public static void signIn(String TAG, String subsId, Map<String, String> params, Callback callback) {
        // subsId goes into the path while params is sent as the POST body, so the id must not be
        // expected inside params.
        CustomerHttpclient.post("/customer/v1/signIn/" + subsId, params, TAG).excute(callback);
    }

    /**
     * 获取附近营业厅
     *
     * @param TAG      Tag
     * @param params   请求参数
     * @param callback callback
     */
    public static void getNearbyBusinessHall(String TAG, Map<String, String> params, Callback callback) {
        // GET with the caller's params, under a /fuelStation prefix despite the business-hall
        // purpose.
        CustomerHttpclient.get("/fuelStation/v1/listBusinessHall", params, TAG).excute(callback);
    }


    /**
     * 提交反馈
     *
     * @param TAG      Tag
     * @param params   请求参数
     * @param callback callback
     */
    public static void sendEmail(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/contact/v1/email", params, TAG).excute(callback);
    }

    /**
     * 获取联系方式
     *
     * @param TAG      Tag
     * @param callback callback
     */
    public static void getContactInfo(String TAG, Callback callback) {
        // Passes a new empty map because this call takes no parameters; only TAG and callback
        // vary.
        CustomerHttpclient.get("/contact/v1/information", new HashMap<String, String>(), TAG).excute(callback);
    }


    /**
     * 签到奖励
     *
     * @param TAG Tag
     */
    public static void getSignInGift(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.get("/customer/v1/signInGiving", params, TAG).excute(callback);
    }


    /**
     * 获取游戏列表
     */
    public static void getGameActiveList(String TAG, String id, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // subsId is put into the query string by plain concatenation while params stays empty. For
        // example, id "42" gives "/game/v1/gameActiveList?subsId=42", and a null id becomes the
        // text "null".
        CustomerHttpclient.get("/game/v1/gameActiveList" + "?subsId=" + id, params, TAG).excute(callback);
    }

    /**
     * 获取往期游戏列表
     */

    public static void getGameFinishedList(String TAG, String id, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // Same query-string construction as getGameActiveList, on the finished-games path.
        CustomerHttpclient.get("/game/v1/gameFinishedList" + "?subsId=" + id, params, TAG).excute(callback);

    }

    /**
     * 获取回复信息
     *
     * @param TAG      Tag
     * @param params   请求参数
     * @param callback callback
     */
    public static void getReplyList(String TAG, HashMap<String, String> params, Callback callback) {
        // Declared with HashMap rather than Map, so a caller holding only a Map must copy it into
        // a HashMap first.
        CustomerHttpclient.post("/game/v1/replyList", params, TAG).excute(callback);
    }

    /**
     * 获取中奖信息
     *
     * @param TAG      Tag
     * @param params   请求参数
     * @param callback callback
     */
    public static void getWinnerList(String TAG, HashMap<String, String> params, Callback callback) {
        CustomerHttpclient.post("/game/v1/winnerList", params, TAG).excute(callback);
    }


    /**
     * 获取问题列表
     */
    public static void getQuestionList(String TAG, String id, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // The query key is spelled questionaireId, matching the spelling in getMyAnswerList.
        CustomerHttpclient.get("/question/v1/questionList" + "?questionaireId=" + id, params, TAG).excute(callback);
    }

    /**
     * 获取我的回答
     */

    public static void getMyAnswerList(String TAG, String subId, String questionId, Callback callback) {
        Map<String, String> params = new HashMap<>();
        // Two query parameters are joined with "&". For example, subId "7" and questionId "3" give
        // "/question/v1/answerList?subsId=7&questionaireId=3".
        CustomerHttpclient.get("/question/v1/answerList" + "?subsId=" + subId + "&questionaireId=" + questionId, params, TAG).excute(callback);

    }

    /**
     * 提交回答
     */
    public static void submitAnswer(String TAG, BoLite boLite, Callback callback) {
        // Answers are sent as a BoLite body rather than a string map.
        CustomerHttpclient.post("/question/v1/submitAnswer", boLite, TAG).excute(callback);
    }

    /**
     * 信用借款
     *
     * @param TAG    Tag
     * @param params 请求参数
     */
    public static void creditLoan(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/account/v1/creditLoan", params, TAG).excute(callback);

    }

    /**
     * 获取最大借款金额
     *
     * @param TAG    Tag
     * @param params 请求参数
     */
    public static void queryMaxLoanAmount(String TAG, HashMap<String, String> params, Callback callback) {
        // Also typed as HashMap, unlike the Map used by creditLoan and queryLoan.
        CustomerHttpclient.get("/account/v1/queryMaxLoanAmount", params, TAG).excute(callback);
    }

    /**
     * 查询借款
     *
     * @param TAG      Tag
     * @param params   请求参数
     * @param callback callback
     */
    public static void queryLoan(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.get("/account/v1/queryLoan", params, TAG).excute(callback);
    }

    public static void queryEmergencyLoan(String TAG, Map<String, String> params, Callback callback) {
        // Sent by POST, while queryLoan above uses GET for a similar read.
        CustomerHttpclient.post("/account/v1/queryEmergencyLoan", params, TAG).excute(callback);
    }

    /**
     * 查询积分
     */
    public static void listPoint(String TAG, Map<String, String> params, Callback callback) {
        // All four points calls, from here down, POST the caller's map under /points/v1.
        CustomerHttpclient.post("/points/v1/listPoint", params, TAG).excute(callback);
    }

    /**
     * 查询积分兑换规则
     */
    public static void listPointRule(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/points/v1/listPointRule", params, TAG).excute(callback);
    }

    /**
     * 查询积分兑换记录
     */
    public static void listPointHistory(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/points/v1/listPointHistory", params, TAG).excute(callback);
    }

    /**
     * 积分兑换
     */
    public static void pointExchange(String TAG, Map<String, String> params, Callback callback) {
        CustomerHttpclient.post("/points/v1/pointExchange", params, TAG).excute(callback);
    }


}
