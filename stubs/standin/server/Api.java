/*
 * Stand-in for the carrier's server (its services): one small handler per call the app makes
 * (net/RequestApi), each doing its work on the in-memory State.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.server.CarrierServer.Fail;
import standin.server.CarrierServer.Raw;
import standin.server.CarrierServer.Req;
import standin.server.State.Sub;

final class Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] CODE_TYPES = {"package", "gift", "transfer", "suspension", "CreditCode", "EmergencyCreditCode", "PointChangeCode"};
    private final CarrierServer server;

    Api(CarrierServer server) {
        this.server = server;
    }

    void routes() {
        CarrierServer s = server;
        // open: guests and the login screens call these
        s.route("GET", "/system/v1/appversion", true, this::appVersion);
        s.route("GET", "/system/v1/parameter", true, this::systemParam);
        s.route("GET", "/ads/v1", true, this::ads);
        s.route("GET", "/file/image/", true, this::image);
        s.route("GET", "/file/getHeadImg", true, this::headImg);
        s.route("GET", "/customer/v1/getFavoMenu", true, this::favoMenu);
        s.route("GET", "/contact/v1/information", true, this::contacts);
        s.route("POST", "/contact/v1/email", true, this::email);
        s.route("GET", "/auth/v1/captchaCode", true, this::captcha);
        s.route("GET", "/auth/v1/login/smscode", true, this::loginSmsCode);
        s.route("POST", "/auth/v1/login/subs", true, this::login);
        s.route("POST", "/login/v1/forgotpwdsms", true, this::forgotPwdSms);
        s.route("POST", "/login/v1/forgotpwdcheckcode", true, this::forgotPwdCheck);
        s.route("POST", "/login/v1/forgotpwd", true, this::forgotPwd);
        // the rest need the session
        s.route("POST", "/login/v1/sendcheckcode", false, this::sendCheckCode);
        s.route("GET", "/account/v1/balance/msisdn", false, this::balance);
        s.route("GET", "/account/v1/usercl", false, this::userCl);
        s.route("POST", "/account/v1/bill/qryUserBill", false, this::bill);
        s.route("GET", "/offer/v1/qryalloffergroup", false, this::offerGroups);
        s.route("POST", "/subscriber/v1/setuserrelatedprod", false, this::buyAddOn);
        s.route("POST", "/subscriber/v1/purchase/msisdn", false, this::purchase);
        s.route("GET", "/offer/v1", false, this::giftOffers);
        s.route("POST", "/offer/v1/qryUserOrderedIndiPricePlan", false, this::orders);
        s.route("POST", "/offer/v1/setusersuspension", false, this::suspension);
        s.route("POST", "/subscriber/v1/custBundledNumResponse", false, this::bundled);
        s.route("POST", "/subscriber/v1/qryUserProfile", false, this::profile);
        s.route("POST", "/file/uploadHead/", false, this::uploadHead);
        s.route("POST", "/transfer/v1/balTransfer", false, this::transfer);
        s.route("POST", "/puk/query/queryPukRetrieval", false, this::puk);
        s.route("POST", "/vc/pin/qryVcCardPin", false, this::vcPin);
        s.route("POST", "/account/v1/rechargebyvoucher", false, this::recharge);
        s.route("POST", "/account/v1/recharge/queryRechargeList", false, this::rechargeList);
        s.route("GET", "/res/v1/queryNumberType", false, r -> o("numberTypeRespDtoList", dict(st().numberTypes, "numberType")));
        s.route("GET", "/res/v1/queryNumberGrade", false, r -> o("numberGradeRespDtoList", dict(st().numberGrades, "numberGrade")));
        s.route("POST", "/res/v1/queryAvailableNumber", false, this::availableNumbers);
        s.route("POST", "/res/v1/queryReservedNumber", false, this::reservedNumbers);
        s.route("GET", "/res/v1/msisdn/", false, this::reserveSmsCode);
        s.route("POST", "/res/v1/reserveNumber", false, this::reserveNumber);
        s.route("POST", "/customer/v1/mdifyFavoMenu/", false, this::modifyFavoMenu);
        s.route("POST", "/account/v1/bill/sendCdrSms", false, this::cdrSms);
        s.route("POST", "/account/v1/bill/checkModifyCode", false, this::cdrCheck);
        s.route("POST", "/account/v1/bill/qryUserCDR", false, this::cdrs);
        s.route("POST", "/account/v1/bill/findUserCDRTotal", false, this::cdrTotal);
        s.route("GET", "/customer/v1/signInInfo", false, r -> signInfo(ownSubs(r, r.s("subsId"))));
        s.route("POST", "/customer/v1/signIn/", false, this::signIn);
        s.route("GET", "/customer/v1/signInGiving", false, this::signInGifts);
        s.route("GET", "/fuelStation/v1/listBusinessHall", false, this::halls);
        s.route("GET", "/game/v1/gameActiveList", false, r -> games(r, false));
        s.route("GET", "/game/v1/gameFinishedList", false, r -> games(r, true));
        s.route("GET", "/question/v1/questionList", false, this::questions);
        s.route("POST", "/question/v1/submitAnswer", false, this::submitAnswer);
        s.route("POST", "/game/v1/replyList", false, this::replies);
        s.route("POST", "/game/v1/winnerList", false, this::winners);
        s.route("GET", "/question/v1/answerList", false, this::myAnswers);
        s.route("POST", "/account/v1/creditLoan", false, this::creditLoan);
        s.route("GET", "/account/v1/queryMaxLoanAmount", false, r -> o("amount", plain(maxLoan(own(r, r.s("msisdn"))))));
        s.route("GET", "/account/v1/queryLoan", false, this::queryLoan);
        s.route("POST", "/account/v1/queryEmergencyLoan", false, this::queryEmergencyLoan);
    }

    // ------------------------------------------------------------------ helpers

    private State st() {
        return server.state;
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok() {
        return o("responseCode", "0", "responseDesc", "success");
    }

    private static Fail fail(String code, String detail) {
        return new Fail(400, code, detail);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.3f", v);
    }

    private static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            throw fail("AMOUNT-INVALID", "The amount is not a number: " + v);
        }
    }

    private Sub need(String number) {
        Sub u = st().sub(number);
        if (u == null) throw new Fail(404, "SUBS-NOT-FOUND", "The number " + number + " is not a subscriber");
        return u;
    }

    /** The caller's own subscriber; number (any form) must be the caller's. */
    private Sub own(Req r, String number) {
        if (number == null || number.trim().isEmpty()) throw fail("PARAM-MISSING", "The number is missing");
        if (!State.norm(number).equals(r.me.msisdn)) throw new Fail(403, "NOT-OWN-NUMBER", "The number " + number + " is not yours");
        return r.me;
    }

    private Sub ownSubs(Req r, String subsId) {
        if (!r.me.subsId.equals(subsId)) throw new Fail(403, "NOT-OWN-NUMBER", "This subscriber is not yours");
        return r.me;
    }

    private static void active(Sub u) {
        if (!u.active()) throw fail("LINE-SUSPENDED", "The line " + u.full() + " is suspended until " + u.unSuspensionDate);
    }

    /** Sends a new 6-digit code for purpose to the phone of msisdn. */
    private void sendCode(Sub u, String purpose) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        State.Otp otp = new State.Otp();
        otp.code = code;
        otp.expires = System.currentTimeMillis() + st().config.codeMinutes * 60_000L;
        st().codes.put(u.msisdn + "|" + purpose, otp);
        String text = "Your verification code is " + code + " (" + purpose + "). It is valid for "
                + st().config.codeMinutes + " minutes. Do not share it.";
        CarrierServer.Sms sms = new CarrierServer.Sms(u.msisdn, text, code, purpose);
        st().outbox.add(sms);
        if (server.printSms) System.out.println(sms);
    }

    private boolean codeOk(Sub u, String purpose, String code, boolean consume) {
        String key = u.msisdn + "|" + purpose;
        State.Otp otp = st().codes.get(key);
        boolean ok = otp != null && code != null && otp.code.equals(code.trim()) && otp.expires >= System.currentTimeMillis();
        if (ok && consume) st().codes.remove(key);
        return ok;
    }

    private void checkCode(Sub u, String purpose, String code) {
        if (!codeOk(u, purpose, code, true)) throw fail("SMS-CODE-INVALID", "The SMS verification code is wrong or has expired");
    }

    private String imageUrl(Req r, String name) {
        return name == null ? "" : r.base() + CarrierServer.CONTEXT + "/file/image/" + name;
    }

    private static String iso(String localTime) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(localTime);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.format(d);
        } catch (Exception e) {
            return localTime;
        }
    }

    private static List<Object> page(List<?> all, int index, int size) {
        List<Object> out = new ArrayList<>();
        if (size <= 0) size = 10;
        int from = Math.max(0, (Math.max(index, 1) - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    private static List<Object> dict(List<State.Dict> list, String prefix) {
        List<Object> out = new ArrayList<>();
        for (State.Dict d : list) out.add(o(prefix + "Id", d.id, prefix + "Name", d.name));
        return out;
    }

    private State.Param param(String code) {
        for (State.Param p : st().systemParams) if (p.code.equals(code)) return p;
        return null;
    }

    // ------------------------------------------------------------------ system, ads, images, contacts

    private Object appVersion(Req r) {
        State.AppVersion v = st().appVersion;
        boolean en = "2".equals(r.s("lang"));
        boolean newer = compareVersions(v.lastVersion, r.s("appVersion")) > 0;
        return o("title", en ? v.title : v.titleOtherLan, "lastVersion", v.lastVersion,
                "needUpdate", newer ? "Y" : "N", "forceUpdate", newer && "Y".equals(v.forceUpdate) ? "Y" : "N",
                "releaseNotes", en ? v.releaseNotes : v.releaseNotesOtherLan,
                "url", r.base() + CarrierServer.CONTEXT + "/system/v1/appversion?os=Android");
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    private Object systemParam(Req r) {
        List<Object> list = new ArrayList<>();
        for (String code : r.need("codeList").split(",")) {
            State.Param p = param(code.trim());
            if (p != null) list.add(o("code", p.code, "value", p.value, "valueLocal", p.valueLocal));
        }
        return o("resultList", list);
    }

    private Object ads(Req r) {
        String point = r.need("iPoint");
        List<Object> list = new ArrayList<>();
        for (State.Ad a : st().ads) {
            if (!a.iPoint.equals(point)) continue;
            list.add(o("content", o("fileItemVars", Collections.singletonList(o("url", imageUrl(r, a.image))),
                    "txtItemVars", Collections.singletonList(o("itemCode", "LINK", "itemName", "LINK", "itemValue", a.link)))));
        }
        return o("adList", list);
    }

    private Object image(Req r) {
        byte[] b = st().images.get(r.tail);
        if (b == null) {
            for (State.Ad a : st().ads) {
                if (a.image.equals(r.tail)) {
                    b = Draw.banner(a.color, a.title);
                    st().images.put(a.image, b);
                }
            }
        }
        if (b == null) throw new Fail(404, "IMAGE-NOT-FOUND", "No image " + r.tail);
        boolean png = b.length > 3 && (b[1] & 0xff) == 'P' && (b[2] & 0xff) == 'N';
        return new Raw(b, png ? "image/png" : "image/jpeg");
    }

    private Object contacts(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Contact c : st().contacts) {
            String detail = "Official Email".equals(c.name) ? Codec.aesEncrypt(st().config, st().config.officialEmail) : c.detail;
            list.add(o("name", c.name, "detail", detail));
        }
        return o("contactList", list);
    }

    private Object email(Req r) {
        String to = r.s("mailTo");
        if (to == null || !to.equalsIgnoreCase(st().config.officialEmail)) {
            return o("errorCode", "EMAIL-RECIPIENT", "errorDetail", "Unknown recipient address");
        }
        Map<String, String> mail = new LinkedHashMap<>();
        for (String k : new String[]{"title", "content", "custName", "sdn", "email"}) {
            String v = r.s(k);
            if (v == null || v.trim().isEmpty()) return o("errorCode", "EMAIL-MISSING", "errorDetail", "Please fill in " + k);
            mail.put(k, v);
        }
        mail.put("mailTo", to);
        mail.put("time", State.now());
        st().emails.add(mail);
        return o("errorCode", "0", "errorDetail", "success");
    }

    private Object halls(Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.need("latitude"));
            lng = Double.parseDouble(r.need("longitude"));
        } catch (NumberFormatException e) {
            throw fail("PARAM-INVALID", "latitude and longitude must be numbers");
        }
        List<State.Hall> halls = new ArrayList<>(st().businessHalls);
        halls.sort((a, b) -> Double.compare(distance(lat, lng, a), distance(lat, lng, b)));
        String hm = State.fmt("HH:mm", new Date());
        List<Object> list = new ArrayList<>();
        for (State.Hall h : halls) {
            boolean open = within(hm, h.morning) || within(hm, h.evening);
            list.add(o("businessHallName", h.name, "address", h.address, "latitude", h.latitude, "longitude", h.longitude,
                    "isOpen", open ? "1" : "0", "morningPeriod", h.morning, "eveningPeriod", h.evening, "comments", h.comments));
        }
        return o("businessHallDtoList", list);
    }

    private static double distance(double lat, double lng, State.Hall h) {
        double dLat = Math.toRadians(h.latitude - lat), dLng = Math.toRadians(h.longitude - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(h.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean within(String hm, String period) {
        if (period == null || !period.contains("-")) return false;
        String[] p = period.split("-");
        return hm.compareTo(p[0].trim()) >= 0 && hm.compareTo(p[1].trim()) < 0;
    }

    // ------------------------------------------------------------------ login and passwords

    State.Session openSession(Sub u) {
        State.Session s = new State.Session();
        s.token = hex(16);
        s.securityKey = hex(16);
        s.msisdn = u.msisdn;
        s.expires = System.currentTimeMillis() + st().config.tokenDays * 86_400_000L;
        s.expireDate = State.plusDays(st().config.tokenDays);
        st().sessions.put(s.token, s);
        return s;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** The login answer, read by the app as bean/UserInfo (all values as strings). */
    Map<String, Object> userInfo(Sub u, State.Session s) {
        return o("subsId", u.subsId, "userId", u.subsId, "custId", u.custId, "accountId", u.accountId,
                "accessToken", s.token, "securityKey", s.securityKey, "expireDate", s.expireDate, "custCode", u.custCode,
                "acctNbr", u.accountNum, "prePostPaid", u.payTypeName(), "prePostPaidCode", u.payType, "defLang", u.defLang,
                "servType", "GSM", "userState", u.stateName(), "userStateCode", u.state, "stateReason", "",
                "unSuspensionDate", u.unSuspensionDate == null ? "" : u.unSuspensionDate,
                "MSISDN", u.full(), "PIIType", u.piiType, "PIITypeName", u.piiTypeName, "PIINumber", u.piiNumber,
                "custName", u.custName, "fatherName", u.fatherName, "GFatherName", u.gfatherName, "familyName", u.familyName,
                "gender", u.gender, "birthday", u.birthday, "email", Codec.aesEncrypt(st().config, u.email), "zipCode", "",
                "address", u.address, "mainProdName", u.mainProdName, "defPricePlanName", u.mainProdName,
                "ICCID", u.iccid, "IMSI", u.imsi, "PIN1", u.pin1, "PIN2", u.pin2, "PUK1", u.puk1, "PUK2", u.puk2,
                "completedDate", u.activationDate, "nextStateName", "", "nextStateDate", "",
                "accountNum", u.accountNum, "mainBalance", u.postpaid() ? "0.000" : money(u.mainBalance()), "blackList", "N",
                "imagePath", "", "responseCode", "0", "responseDesc", "success");
    }

    private Object captcha(Req r) {
        String msisdn = State.norm(r.need("sdn"));
        String text = Draw.captchaText();
        st().captchas.put(msisdn, text);
        return o("captchaCode", Base64.getEncoder().encodeToString(Draw.captcha(text)));
    }

    private Object loginSmsCode(Req r) {
        sendCode(need(r.need("sdn")), "login");
        return ok();
    }

    private Object login(Req r) {
        String msisdn = State.norm(r.need("sdn"));
        Sub u = st().sub(msisdn);
        if (r.s("SMSCheckCode") != null) {
            if (u == null) throw new Fail(404, "SUBS-NOT-FOUND", "The number " + msisdn + " is not a subscriber");
            checkCode(u, "login", r.s("SMSCheckCode"));
            return userInfo(u, openSession(u));
        }
        int failures = st().failures.containsKey(msisdn) ? st().failures.get(msisdn) : 0;
        int limit = st().config.captchaAfterFailures;
        if (failures >= limit) {
            String want = st().captchas.remove(msisdn);
            String got = r.s("captchaCode");
            if (want == null || got == null || !want.equalsIgnoreCase(got.trim())) {
                throw fail("DM-S-AUTH-00033", "Please enter the captcha code shown in the picture");
            }
        }
        if (u == null || !Codec.passwordMatches(st().config, u.password, r.s("pwd"))) {
            st().failures.put(msisdn, ++failures);
            if (failures >= limit) throw fail("DM-S-AUTH-00033", "The number or password is incorrect. Please enter the captcha code");
            throw fail("DM-S-AUTH-00001", "The number or password is incorrect");
        }
        st().failures.remove(msisdn);
        return userInfo(u, openSession(u));
    }

    private Object forgotPwdSms(Req r) {
        sendCode(need(r.need("msisdn")), "forgotpwd");
        return ok();
    }

    private Object forgotPwdCheck(Req r) {
        Sub u = need(r.need("msisdn"));
        if (!codeOk(u, "forgotpwd", r.s("smsCheckCode"), false)) {
            return o("responseCode", "1", "responseDesc", "The SMS verification code is wrong or has expired");
        }
        return ok();
    }

    private Object forgotPwd(Req r) {
        Sub u = need(r.need("msisdn"));
        String pwd = r.s("newPwd");
        if (pwd == null || pwd.isEmpty()) return o("responseCode", "2", "responseDesc", "Please enter the new password");
        if (!pwd.equals(r.s("confirmPwd"))) return o("responseCode", "3", "responseDesc", "The two passwords are not the same");
        if (!codeOk(u, "forgotpwd", r.s("smsCheckCode"), true)) {
            return o("responseCode", "1", "responseDesc", "The SMS verification code is wrong or has expired");
        }
        u.password = pwd;
        st().failures.remove(u.msisdn);
        st().sessions.values().removeIf(s -> s.msisdn.equals(u.msisdn));
        return ok();
    }

    private Object sendCheckCode(Req r) {
        Sub u = own(r, r.s("msisdn"));
        String type = r.need("operationType");
        for (String t : CODE_TYPES) {
            if (t.equals(type)) {
                sendCode(u, type);
                return ok();
            }
        }
        throw fail("OPERATION-UNKNOWN", "Unknown operation type " + type);
    }

    // ------------------------------------------------------------------ profile, balance, credit, bills

    private Object profile(Req r) {
        Sub u = st().sub(r.need("msisdn"));
        if (u == null) return o("responseCode", "1", "responseDesc", "The number " + r.s("msisdn") + " is not a subscriber");
        Map<String, Object> m = o("responseCode", "0", "responseDesc", "success", "msisdn", u.full(), "MSISDN", u.full(),
                "prePostPaidCode", u.payType, "accountNum", u.accountNum, "accountNumHybrid", u.accountNumHybrid,
                "userState", u.stateName(), "userStateCode", u.state,
                "unSuspensionDate", u.unSuspensionDate == null ? "" : u.unSuspensionDate);
        if (!u.custId.equals(r.me.custId)) return m; // another customer's line: only what a recharge needs
        m.putAll(o("custName", u.custName, "fatherName", u.fatherName, "gfatherName", u.gfatherName, "GFatherName", u.gfatherName,
                "familyName", u.familyName, "gender", u.gender, "piitypeName", u.piiTypeName, "PIITypeName", u.piiTypeName,
                "birthday", u.birthday, "address", u.address, "email", Codec.aesEncrypt(st().config, u.email),
                "mainProdName", u.mainProdName, "iccid", u.iccid, "ICCID", u.iccid, "prePostPaid", u.payTypeName()));
        return m;
    }

    private Object balance(Req r) {
        Sub u = own(r, r.need("sdn"));
        String now = State.now();
        u.balances.removeIf(b -> b.type != 0 && b.expDate.compareTo(now) < 0);
        List<Object> list = new ArrayList<>();
        double[] bal = new double[4], tot = new double[4];
        for (State.Bucket b : u.balances) {
            double total = b.type == 0 ? b.balance : b.total;
            list.add(o("balanceType", b.type, "acctResName", b.name, "balance", unitValue(b.type, b.balance), "total", unitValue(b.type, total),
                    "unitType", unit(b.type), "displayBalTxt", display(b.type, b.balance), "displayTotalTxt", display(b.type, total),
                    "expDate", b.expDate));
            bal[b.type] += b.balance;
            tot[b.type] += total;
        }
        List<Object> sums = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            if (t == 0 && u.postpaid()) continue;
            sums.add(o("balanceType", t, "balance", unitValue(t, bal[t]), "total", unitValue(t, tot[t]),
                    "displayBalTxt", display(t, bal[t]), "displayTotalTxt", display(t, tot[t])));
        }
        return o("balanceList", list, "summarys", sums);
    }

    private static String unit(int type) {
        return type == 0 ? "LYD" : type == 1 ? "s" : type == 2 ? "MB" : "SMS";
    }

    private static String unitValue(int type, double v) {
        return type == 0 ? money(v) : plain(Math.round(v * 100) / 100.0);
    }

    private static String display(int type, double v) {
        switch (type) {
            case 0: return money(v) + " LYD";
            case 1: return plain(Math.floor(v / 60)) + " min";
            case 2: return v >= 1024 ? plain(Math.round(v / 1024 * 100) / 100.0) + " GB" : plain(Math.round(v * 10) / 10.0) + " MB";
            default: return plain(v) + " SMS";
        }
    }

    private Object userCl(Req r) {
        Sub u = own(r, r.need("sdn"));
        return o("creditLimit", money(u.creditLimit), "creditRemain", money(u.creditLimit - u.consumed), "consumed", money(u.consumed));
    }

    private Object bill(Req r) {
        Sub u = own(r, r.need("msisdn"));
        if (u.prepaid()) throw fail("BILL-PREPAID", "Bills are only for postpaid accounts");
        int m = r.i("cDRMonth", 1);
        if (m < 1 || m > 6) throw fail("PARAM-INVALID", "cDRMonth must be 1 to 6");
        return bill(u, m, 7);
    }

    /** The bill of the month back months ago, worked out from fee, calls, postpaid offers and payments. */
    private Map<String, Object> bill(Sub u, int back, int oldest) {
        double pre = 0;
        if (back < oldest) pre = Double.parseDouble((String) bill(u, back + 1, oldest).get("currentBill"));
        String[] month = State.month(back);
        List<Object> items = new ArrayList<>();
        double due = 0;
        double[] cdr = new double[5];
        if (u.postpaid()) for (State.Cdr c : u.cdrs) if (in(c.start, month)) cdr[c.type] += c.charge;
        double offers = 0;
        for (State.Order o : u.orders) if (o.postpaid && in(o.createdDate, month)) offers += o.charge;
        String[] names = {"Monthly fee", "", "Data", "Voice calls", "SMS"};
        double[] charges = {u.monthlyFee, 0, cdr[2], cdr[3], cdr[4]};
        for (int i = 0; i < charges.length; i++) {
            if (i == 1) continue;
            items.add(o("acctItemTypeName", names[i], "charge", money(charges[i])));
            due += charges[i];
        }
        items.add(o("acctItemTypeName", "Packages and add-ons", "charge", money(offers)));
        due += offers;
        double received = 0;
        for (State.Recharge p : u.recharges) if (postpaidAccount(u, p.accountCode) && in(p.tradeTime, month)) received += p.amount;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1 - back);
        c.set(Calendar.DAY_OF_MONTH, 20);
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MONTH, 1 - back);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return o("billNum", u.subsId + month[0].substring(0, 7).replace("-", ""),
                "billingCycleStartDate", month[0], "billingCycleEndDate", State.fmt("yyyy-MM-dd", end.getTime()),
                "preBalance", money(pre), "due", money(due), "adjustment", money(0), "dispute", money(0),
                "received", money(received), "currentBill", money(pre + due - received),
                "dueDate", State.fmt("yyyy-MM-dd", c.getTime()), "acctItemListDtoList", items);
    }

    private static boolean in(String time, String[] range) {
        return time != null && time.compareTo(range[0]) >= 0 && time.compareTo(range[1]) < 0;
    }

    private static boolean postpaidAccount(Sub u, String account) {
        return account != null && (account.equals(u.accountNumHybrid) || (u.postpaid() && account.equals(u.accountNum)));
    }

    private Object bundled(Req r) {
        Sub me = own(r, r.need("msisdn"));
        List<Object> list = new ArrayList<>();
        for (Sub u : st().subscribers) {
            if (!u.custId.equals(me.custId)) continue;
            st().sub(u.msisdn);
            list.add(o("serviceNum", u.full(), "prodName", u.mainProdName, "currentStatus", u.stateName(),
                    "activationDate", u.activationDate, "agmexpDate", u.agmExpDate));
        }
        return o("subsDtoList", list);
    }

    private Object puk(Req r) {
        Sub u = st().sub(r.need("msisdn"));
        if (u == null || !u.iccid.equals(r.need("iccid"))) throw new Fail(404, "PUK-NOT-MATCH", "The number and ICCID do not belong to the same SIM");
        return o("msisdn", u.full(), "mainProdName", u.mainProdName, "iccid", u.iccid, "prePostPaid", u.payTypeName(),
                "userState", u.stateName(), "stateReason", "", "completedDate", u.activationDate, "nextStateName", "",
                "nextStateDate", "", "defPricePlanName", u.mainProdName, "accountNum", u.accountNum,
                "mainBalance", u.postpaid() ? "0.000" : money(u.mainBalance()), "imsi", u.imsi, "pin1", u.pin1, "pin2", u.pin2,
                "puk1", u.puk1, "puk2", u.puk2);
    }

    private Object uploadHead(Req r) {
        Sub u = ownSubs(r, r.tail);
        byte[] file = filePart(r);
        if (file == null || file.length == 0) throw fail("UPLOAD-EMPTY", "No file part in the upload");
        String name = "head-" + u.subsId + "-" + (st().serial++) + ".img";
        st().images.put(name, file);
        u.avatar = name;
        return o("responseCode", "0", "responseDesc", "success", "imagePath", imageUrl(r, name));
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] b = r.bytes, sep = ("--" + boundary).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), pos);
            if (headEnd < 0) return null;
            String head = new String(b, pos, headEnd - pos, java.nio.charset.StandardCharsets.ISO_8859_1);
            int next = indexOf(b, ("\r\n--" + boundary).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) return null;
            if (head.contains("name=\"file\"")) return java.util.Arrays.copyOfRange(b, headEnd + 4, next);
            pos = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private Object headImg(Req r) {
        Sub u = st().bySubsId(String.valueOf(r.s("subsId")));
        return o("imagePath", u == null ? "" : imageUrl(r, u.avatar));
    }

    private Object favoMenu(Req r) {
        Sub u = r.me != null && r.me.subsId.equals(r.s("subsId")) ? r.me : null;
        return o("favoMenuList", u == null ? new ArrayList<>() : menus(u));
    }

    private List<Object> menus(Sub u) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < u.favoMenu.size(); i++) {
            String code = u.favoMenu.get(i);
            list.add(o("menuCode", code, "menuName", menuName(code), "seq", String.valueOf(i + 1)));
        }
        return list;
    }

    private String menuName(String code) {
        for (State.Dict d : st().menus) if (d.id.equals(code)) return d.name;
        return null;
    }

    private Object modifyFavoMenu(Req r) {
        Sub u = ownSubs(r, r.tail);
        JsonElement list = r.json.get("favoMenuList");
        if (list == null || !list.isJsonArray()) throw fail("PARAM-MISSING", "favoMenuList is missing");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            int seq = num(m.has("seq") ? m.get("seq").getAsString() : "");
            String code = m.has("menuCode") ? m.get("menuCode").getAsString() : "";
            if (seq < 1 || seq > 4) throw fail("MENU-SEQ", "A menu slot must be 1 to 4");
            if (menuName(code) == null) throw fail("MENU-UNKNOWN", "Unknown menu " + code);
            while (u.favoMenu.size() < 4) u.favoMenu.add(st().menus.get(u.favoMenu.size()).id);
            u.favoMenu.set(seq - 1, code);
        }
        return o("favoMenuList", menus(u));
    }

    // ------------------------------------------------------------------ offers

    private State.Offer offer(String code) {
        for (State.OfferGroup g : st().offerGroups) for (State.Offer f : g.offers) if (f.code.equals(code)) return f;
        for (State.Offer f : st().giftOffers) if (f.code.equals(code)) return f;
        throw fail("OFFER-NOT-FOUND", "No offer " + code);
    }

    private static Map<String, Object> offerJson(State.Offer f, boolean en) {
        List<Object> items = new ArrayList<>();
        items.add(o("itemCode", "OFFER_NAME", "itemName", "OFFER_NAME", "itemValue", en ? f.name : f.nameOtherLan));
        items.add(o("itemCode", "OFFER_CHARGE", "itemName", "OFFER_CHARGE", "itemValue", plain(f.charge)));
        return o("offerId", num(f.offerId), "zsmartOfferCode", f.code, "content", o("txtItemVars", items));
    }

    private Object offerGroups(Req r) {
        if (r.s("misidn") != null) own(r, r.s("misidn"));
        String type = r.need("offerType");
        boolean en = !"20".equals(r.header("local"));
        List<Object> groups = new ArrayList<>();
        for (State.OfferGroup g : st().offerGroups) {
            if (!g.offerType.equals(type)) continue;
            List<Object> offers = new ArrayList<>();
            for (State.Offer f : g.offers) offers.add(offerJson(f, en));
            groups.add(o("groupName", g.groupName, "groupNameOtherLan", g.groupNameOtherLan, "effTypeName", g.effTypeName,
                    "effTypeNameOtherLan", g.effTypeNameOtherLan, "offerList", offers));
        }
        return o("offerGroupList", groups);
    }

    private Object giftOffers(Req r) {
        String point = r.need("iPoint");
        boolean en = "2".equals(r.s("lang"));
        List<Object> list = new ArrayList<>();
        for (State.Offer f : st().giftOffers) if (point.equals(f.iPoint)) list.add(offerJson(f, en));
        return o("offerList", list);
    }

    /** payer pays for offer; its allowances go to receiver; the order is kept for receiver. */
    private void buy(Sub payer, State.Offer f, Sub receiver, String kind) {
        active(payer);
        State.Order order = new State.Order();
        if (payer.postpaid()) {
            if (payer.consumed + f.charge > payer.creditLimit + 1e-9) {
                throw fail("CREDIT-LIMIT", "This offer costs " + plain(f.charge) + " LYD, more than your remaining credit of "
                        + money(Math.max(0, payer.creditLimit - payer.consumed)) + " LYD");
            }
            payer.consumed += f.charge;
            order.postpaid = true;
        } else {
            State.Bucket m = payer.money();
            if (m.balance + 1e-9 < f.charge) {
                throw fail("BALANCE-NOT-ENOUGH", "This offer costs " + plain(f.charge) + " LYD, your balance is " + money(m.balance) + " LYD");
            }
            m.balance -= f.charge;
        }
        for (State.Grant g : f.grants) grant(receiver, g, g.validDays > 0 ? g.validDays : f.validDays);
        order.code = f.code;
        order.name = payer == receiver ? f.name : f.name + " (gift from " + payer.full() + ")";
        order.kind = kind;
        order.charge = payer == receiver ? f.charge : 0;
        order.createdDate = State.now();
        order.effDate = order.createdDate;
        order.expDate = State.plusDays(f.validDays);
        receiver.orders.add(order);
    }

    /** Adds an allowance (merged into a bucket of the same name, whose validity then extends). */
    private static void grant(Sub u, State.Grant g, int days) {
        String exp = State.plusDays(days);
        for (State.Bucket b : u.balances) {
            if (b.type == g.type && b.name.equals(g.name)) {
                b.balance += g.amount;
                b.total += g.amount;
                if (exp.compareTo(b.expDate) > 0) b.expDate = exp;
                return;
            }
        }
        State.Bucket b = new State.Bucket();
        b.type = g.type;
        b.name = g.name;
        b.balance = g.amount;
        b.total = g.amount;
        b.expDate = exp;
        u.balances.add(b);
    }

    private Object buyAddOn(Req r) {
        Sub u = own(r, r.s("msisdn"));
        List<State.Offer> offers = new ArrayList<>();
        for (JsonElement e : array(r, "relatedProdOfferDtoList")) {
            JsonObject m = e.getAsJsonObject();
            if ("1".equals(str(m, "action"))) offers.add(offer(str(m, "relatedProdOfferCode")));
        }
        checkCode(u, "package", r.s("smsCheckCode"));
        for (State.Offer f : offers) buy(u, f, u, "addon");
        return o("responseCode", "0", "responseDesc", "success", "serialNumber", r.s("serialNumber"));
    }

    private Object purchase(Req r) {
        Sub u = own(r, r.s("msisdn"));
        String op = r.s("operationType") == null ? "package" : r.s("operationType");
        List<State.Offer> offers = new ArrayList<>();
        List<Sub> receivers = new ArrayList<>();
        for (JsonElement e : array(r, "offerList")) {
            JsonObject m = e.getAsJsonObject();
            if (!"1".equals(str(m, "action"))) continue;
            Sub to = u;
            if (m.has("attrList")) {
                for (JsonElement a : m.getAsJsonArray("attrList")) {
                    if ("DEST_MSISDN".equals(str(a.getAsJsonObject(), "code"))) to = need(str(a.getAsJsonObject(), "value"));
                }
            }
            if ("gift".equals(op) && to == u) throw fail("GIFT-TO-SELF", "Choose another number to receive the gift");
            offers.add(offer(str(m, "offerCode")));
            receivers.add(to);
        }
        checkCode(u, "gift".equals(op) ? "gift" : "package", r.s("smsCheckCode"));
        for (int i = 0; i < offers.size(); i++) buy(u, offers.get(i), receivers.get(i), receivers.get(i) == u ? "package" : "gift");
        return o("responseCode", "0", "responseDesc", "success", "serialNumber", r.s("serialNumber"));
    }

    private static JsonArray array(Req r, String key) {
        JsonElement e = r.json.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw fail("PARAM-MISSING", key + " is missing");
        return e.getAsJsonArray();
    }

    private static String str(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Object orders(Req r) {
        Sub u = own(r, r.s("msisdn"));
        String now = State.now();
        List<State.Order> sorted = new ArrayList<>(u.orders);
        sorted.removeIf(x -> !x.expDate.isEmpty() && x.expDate.compareTo(now) < 0);
        sorted.sort((a, b) -> b.createdDate.compareTo(a.createdDate));
        List<Object> list = new ArrayList<>();
        for (State.Order x : sorted) {
            List<Object> attrs = new ArrayList<>();
            attrs.add(o("attrCode", "OFFER_CHARGE", "attrValue", plain(x.charge)));
            attrs.add(o("attrCode", "OFFER_KIND", "attrValue", x.kind));
            list.add(o("pricePlanOfferCode", x.code, "pricePlanOfferName", x.name, "effDate", x.effDate, "expDate", x.expDate,
                    "createdDate", x.createdDate, "pricePlanAttrDtoList", o("pricePlanAttrDto", attrs),
                    "benefitDtoList", o("benefitDto", new ArrayList<>())));
        }
        return o("msisdn", u.full(), "orderedPricePlanOfferDtoList", o("pricePlanOfferDto", list));
    }

    // ------------------------------------------------------------------ line state

    private Object suspension(Req r) {
        Sub u = own(r, r.s("msisdn"));
        if ("1".equals(r.s("action"))) {
            if (u.active()) throw fail("LINE-ACTIVE", "The line is not suspended");
            u.state = "A";
            u.unSuspensionDate = null;
            return o("charge", "0");
        }
        if (!"0".equals(r.s("action"))) throw fail("PARAM-INVALID", "action must be 0 or 1");
        if (!u.active()) throw fail("LINE-SUSPENDED", "The line is already suspended");
        String period = r.need("suspendPeriod");
        int days = -1;
        State.Param p = param("LIBYA_REQUIRE_BLOCK_DURATION");
        for (String item : p == null ? new String[0] : p.value.split(";")) {
            if (item.split(":")[0].trim().equals(period)) days = num(period);
        }
        if (days <= 0) throw fail("PARAM-INVALID", "Unknown suspension period " + period);
        checkCode(u, "suspension", r.s("smsCheckCode"));
        u.state = "E";
        u.unSuspensionDate = State.plusDays(days);
        return o("charge", "0");
    }

    // ------------------------------------------------------------------ transfers, vouchers, recharges

    private Object transfer(Req r) {
        Sub from = own(r, r.s("sAccnt"));
        Sub to = need(r.need("dAccnt"));
        double amt = amount(r.need("amount"));
        double fee = st().config.transferFee;
        if (to == from) throw fail("TRANSFER-SAME", "You cannot transfer to your own number");
        if (amt <= 0) throw fail("AMOUNT-INVALID", "The amount must be more than 0");
        if (from.postpaid()) throw fail("TRANSFER-POSTPAID", "Postpaid lines cannot transfer balance");
        if (to.postpaid()) throw fail("TRANSFER-POSTPAID", "The number " + to.full() + " is postpaid and cannot receive balance");
        active(from);
        String sn = r.need("sn");
        for (State.Transfer t : st().transfers) if (t.sn.equals(sn) && t.from.equals(from.msisdn)) throw fail("TRANSFER-DUPLICATE", "This transfer was already done");
        if (from.mainBalance() + 1e-9 < amt + fee) {
            throw fail("BALANCE-NOT-ENOUGH", "Your balance " + money(from.mainBalance()) + " LYD is not enough for " + money(amt) + " LYD and the fee " + money(fee) + " LYD");
        }
        checkCode(from, "transfer", r.s("smsCheckCode"));
        from.money().balance -= amt + fee;
        to.money().balance += amt;
        State.Transfer t = new State.Transfer();
        t.sn = sn;
        t.from = from.msisdn;
        t.to = to.msisdn;
        t.amount = amt;
        t.fee = fee;
        t.time = State.now();
        st().transfers.add(t);
        return o("responseCode", "0", "responseDesc", "success", "fee", money(fee));
    }

    private Object vcPin(Req r) {
        String serial = r.need("serialNo"), part = r.need("partPIN");
        for (State.Voucher v : st().vouchers) {
            if (v.serialNo.equals(serial) && part.length() >= 4 && (v.pin.startsWith(part) || v.pin.endsWith(part))) return o("cardPIN", v.pin);
        }
        throw new Fail(404, "VC-NOT-MATCH", "No voucher has this serial number and PIN part");
    }

    private Object recharge(Req r) {
        own(r, r.s("serviceNumber"));
        Sub to = need(r.need("callingNumber"));
        String pin = r.need("voucherNumber");
        State.Voucher v = null;
        for (State.Voucher x : st().vouchers) if (x.pin.equals(pin)) v = x;
        if (v == null) throw fail("VC-NOT-FOUND", "The voucher PIN is not valid");
        if (v.usedBy != null) throw fail("VC-USED", "This voucher was already used on " + v.usedAt);
        String account = r.s("accountCode") == null || r.s("accountCode").isEmpty() ? to.accountNum : r.s("accountCode");
        if (!account.equals(to.accountNum) && !account.equals(to.accountNumHybrid)) throw fail("VC-ACCOUNT", "The account " + account + " does not belong to " + to.full());
        v.usedBy = to.msisdn;
        v.usedAt = State.now();
        Map<String, Object> bal;
        if (postpaidAccount(to, account)) {
            to.consumed -= v.amount;
            bal = o("acctResName", "Postpaid credit", "balance", money(to.creditLimit - to.consumed), "expDate", "");
        } else {
            State.Bucket m = to.money();
            m.balance += v.amount;
            String base = m.expDate.compareTo(State.now()) > 0 ? m.expDate.substring(0, 10) : State.day(0);
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(base));
            } catch (Exception ignored) {
            }
            c.add(Calendar.DAY_OF_MONTH, v.extendDays);
            m.expDate = State.fmt("yyyy-MM-dd", c.getTime()) + " 23:59:59";
            for (State.Loan l : to.loans) {
                if (!l.repaid && m.balance + 1e-9 >= l.amount) {
                    m.balance -= l.amount;
                    l.repaid = true;
                }
            }
            bal = o("acctResName", m.name, "balance", money(m.balance), "expDate", m.expDate);
        }
        State.Recharge x = new State.Recharge();
        x.tradeSN = String.valueOf(st().serial++);
        x.tradeTime = v.usedAt;
        x.method = "V";
        x.accountCode = account;
        x.vcpin = "**********" + v.pin.substring(Math.max(0, v.pin.length() - 4));
        x.amount = v.amount;
        x.extendDays = v.extendDays;
        to.recharges.add(x);
        return o("amount", plain(v.amount), "tradeSN", x.tradeSN, "acctBalDtoList", Collections.singletonList(bal));
    }

    private Object rechargeList(Req r) {
        Sub u = own(r, r.s("msisdn"));
        String[] range = {r.need("startDate"), r.need("endDate")};
        List<State.Recharge> rows = new ArrayList<>();
        for (State.Recharge x : u.recharges) if (in(x.tradeTime, range)) rows.add(x);
        rows.sort((a, b) -> b.tradeTime.compareTo(a.tradeTime));
        List<Object> list = new ArrayList<>();
        for (State.Recharge x : rows) {
            list.add(o("tradeSN", x.tradeSN, "tradeTime", x.tradeTime, "tradeMethod", x.method == null ? "V" : x.method, "tradeType", "1",
                    "accountCode", x.accountCode, "vcpin", x.vcpin, "amount", plain(x.amount), "extendDays", String.valueOf(x.extendDays)));
        }
        return o("rechargeDtoList", list);
    }

    // ------------------------------------------------------------------ loans

    private double maxLoan(Sub u) {
        return u.postpaid() || !u.active() || u.owed() > 0 ? 0 : st().config.maxLoanAmount;
    }

    private String emergencyRefusal(Sub u) {
        if (u.postpaid()) return "Emergency loans are for prepaid lines";
        if (!u.active()) return "The line is suspended";
        if (u.owed() > 0) return "Please repay your loan of " + money(u.owed()) + " LYD first";
        return null;
    }

    private Object creditLoan(Req r) {
        Sub u = own(r, r.s("msisdn"));
        State.Loan loan = new State.Loan();
        if ("2".equals(r.s("type"))) {
            String why = emergencyRefusal(u);
            if (why != null) throw fail("LOAN-REFUSED", why);
            checkCode(u, "EmergencyCreditCode", r.s("smsCheckCode"));
            State.Param p = param("EMERGENCY_LOAN_SMS_AND_VOICE");
            String[] sv = p == null ? new String[]{"0", "0"} : p.value.split(",");
            grant(u, grantOf(3, "Emergency SMS", num(sv[0])), st().config.loanDays);
            grant(u, grantOf(1, "Emergency minutes", num(sv.length > 1 ? sv[1] : "0") * 60), st().config.loanDays);
            loan.amount = st().config.emergencyLoanFee;
        } else {
            double amt = amount(r.need("amount"));
            double max = maxLoan(u);
            if (amt <= 0 || amt > max + 1e-9) throw fail("LOAN-OVER-LIMIT", "You can borrow up to " + plain(max) + " LYD");
            checkCode(u, "CreditCode", r.s("smsCheckCode"));
            u.money().balance += amt;
            loan.amount = amt;
        }
        loan.type = "2".equals(r.s("type")) ? 2 : 1;
        loan.created = State.now();
        loan.payDateTime = State.plusDays(st().config.loanDays);
        u.loans.add(loan);
        return ok();
    }

    private static State.Grant grantOf(int type, String name, double amount) {
        State.Grant g = new State.Grant();
        g.type = type;
        g.name = name;
        g.amount = amount;
        return g;
    }

    private Object queryLoan(Req r) {
        Sub u = own(r, r.s("msisdn"));
        String due = "";
        for (State.Loan l : u.loans) if (!l.repaid && (due.isEmpty() || l.payDateTime.compareTo(due) < 0)) due = l.payDateTime;
        return o("amount", u.owed() > 0 ? money(u.owed()) : "0", "payDateTime", due);
    }

    private Object queryEmergencyLoan(Req r) {
        String why = emergencyRefusal(own(r, r.s("msisdn")));
        return why == null ? ok() : o("responseCode", "1", "responseDesc", why);
    }

    // ------------------------------------------------------------------ number reservation

    private State.PoolNumber poolNumber(String accNbr) {
        String n = State.norm(accNbr);
        for (State.PoolNumber p : st().numberPool) if (p.accNbr.equals(n)) return p;
        throw new Fail(404, "RES-NOT-FOUND", "No number " + accNbr + " in the pool");
    }

    private void releaseExpired() {
        String now = State.now();
        for (State.PoolNumber p : st().numberPool) {
            if (p.reserveExpire != null && p.reserveExpire.compareTo(now) < 0) {
                p.piiType = p.piiNumber = p.reserveExpire = null;
            }
        }
    }

    private String dictName(List<State.Dict> list, String id) {
        for (State.Dict d : list) if (d.id.equals(id)) return d.name;
        return "";
    }

    private Object availableNumbers(Req r) {
        releaseExpired();
        String match = r.s("numberMatch"), type = r.s("numberType"), grade = r.s("numberGrade");
        List<Object> rows = new ArrayList<>();
        for (State.PoolNumber p : st().numberPool) {
            if (p.piiNumber != null) continue;
            if (match != null && !match.isEmpty() && !p.accNbr.contains(match)) continue;
            if (type != null && !type.isEmpty() && !type.equals(p.typeId)) continue;
            if (grade != null && !grade.isEmpty() && !grade.equals(p.gradeId)) continue;
            rows.add(o("accNbr", p.accNbr, "prefix", "218", "numberTypeName", dictName(st().numberTypes, p.typeId),
                    "numberGradeName", dictName(st().numberGrades, p.gradeId)));
        }
        return o("numberDtoList", page(rows, r.i("pageIndex", 1), r.i("pageCount", 10)));
    }

    private void ownPii(Req r) {
        if (!r.me.piiNumber.equals(r.s("piiNumber")) || !r.me.piiType.equals(r.s("piiType"))) {
            throw new Fail(403, "PII-NOT-YOURS", "This ID is not the one of your account");
        }
    }

    private Object reservedNumbers(Req r) {
        ownPii(r);
        releaseExpired();
        List<Object> rows = new ArrayList<>();
        for (State.PoolNumber p : st().numberPool) {
            if (!r.me.piiNumber.equals(p.piiNumber) || !r.me.piiType.equals(p.piiType)) continue;
            rows.add(o("accNbr", p.accNbr, "prefix", "218", "numberTypeName", dictName(st().numberTypes, p.typeId),
                    "numberGradeName", dictName(st().numberGrades, p.gradeId), "reserveExpireDate", p.reserveExpire));
        }
        return o("reserveNumberRespList", rows);
    }

    private Object reserveSmsCode(Req r) {
        sendCode(own(r, r.tail), "reserve");
        return ok();
    }

    private Object reserveNumber(Req r) {
        Sub u = own(r, r.s("msisdn"));
        ownPii(r);
        releaseExpired();
        State.PoolNumber p = poolNumber(r.need("accNbr"));
        if ("1".equals(r.s("reserveFlag"))) {
            if (p.piiNumber != null) throw fail("RES-NOT-AVAILABLE", "The number " + p.accNbr + " is already reserved");
            int mine = 0;
            for (State.PoolNumber q : st().numberPool) if (u.piiNumber.equals(q.piiNumber)) mine++;
            if (mine >= st().config.maxReserved) throw fail("RES-LIMIT", "You can reserve at most " + st().config.maxReserved + " numbers");
            checkCode(u, "reserve", r.s("userPwd"));
            p.piiType = u.piiType;
            p.piiNumber = u.piiNumber;
            p.reserveExpire = State.plusDays(st().config.reserveDays);
            return o("responseCode", "0", "responseDesc", "success", "accNbr", p.accNbr, "expireDate", iso(p.reserveExpire));
        }
        if (!u.piiNumber.equals(p.piiNumber)) throw fail("RES-NOT-YOURS", "The number " + p.accNbr + " is not reserved by you");
        checkCode(u, "reserve", r.s("userPwd"));
        p.piiType = p.piiNumber = p.reserveExpire = null;
        return ok();
    }

    // ------------------------------------------------------------------ CDRs

    private Object cdrSms(Req r) {
        sendCode(need(r.need("msisdn")), "cdr");
        return ok();
    }

    private Object cdrCheck(Req r) {
        Sub u = need(r.need("msisdn"));
        if (!codeOk(u, "cdr", r.s("smsCheckCode"), true)) return o("responseCode", "1", "responseDesc", "The SMS verification code is wrong or has expired");
        if (!r.session.cdrNumbers.contains(u.msisdn)) r.session.cdrNumbers.add(u.msisdn);
        return ok();
    }

    private List<State.Cdr> cdrList(Req r) {
        Sub u = need(r.need("msisdn"));
        if (!u.msisdn.equals(r.me.msisdn) && !r.session.cdrNumbers.contains(u.msisdn)) {
            throw new Fail(403, "CDR-NOT-VERIFIED", "Confirm the SMS code sent to " + u.full() + " first");
        }
        String[] month = State.month(r.i("cdrMonth", 0));
        int type = r.i("cdrType", 3);
        List<State.Cdr> rows = new ArrayList<>();
        for (State.Cdr c : u.cdrs) if (c.type == type && in(c.start, month)) rows.add(c);
        rows.sort((a, b) -> b.start.compareTo(a.start));
        return rows;
    }

    private Object cdrs(Req r) {
        Sub u = need(r.need("msisdn"));
        List<State.Cdr> rows = cdrList(r);
        int size = r.i("rowPerPage", 10);
        List<Object> list = new ArrayList<>();
        for (Object x : page(rows, r.i("pageIndex", 1), size)) {
            State.Cdr c = (State.Cdr) x;
            boolean out = !"in".equals(c.dir);
            String n = State.norm(c.other);
            String other = n.length() == 9 ? "218" + n : n; // international numbers keep their own country code
            list.add(o("callingNbr", out ? u.full() : other, "calledNbr", out ? other : u.full(), "resId", "",
                    "duration", String.valueOf(c.type == 4 ? 1 : c.duration), "byteUp", String.valueOf(c.bytesUp), "byteDown", String.valueOf(c.bytesDown),
                    "balanceName1", c.balanceName == null ? "Main balance" : c.balanceName, "charge1", money(c.charge),
                    "balanceName2", "", "charge2", money(0), "balanceName3", "", "charge3", money(0), "balanceName4", "", "charge4", money(0),
                    "acctResTypeStr", "", "cdrstartDate", c.start, "cdrname", c.name));
        }
        double[] t = totals(rows);
        return o("PageCount", String.valueOf((rows.size() + size - 1) / Math.max(size, 1)), "TotalCharge", money(t[0]),
                "TotalDuration", plain(t[1]), "cdrDtoList", list);
    }

    private static double[] totals(List<State.Cdr> rows) {
        double charge = 0, amount = 0;
        for (State.Cdr c : rows) {
            charge += c.charge;
            amount += c.type == 4 ? 1 : c.type == 2 ? c.bytesUp + c.bytesDown : c.duration;
        }
        return new double[]{charge, amount};
    }

    private Object cdrTotal(Req r) {
        double[] t = totals(cdrList(r));
        return o("totalCharge", money(t[0]), "totalDuration", plain(t[1]));
    }

    // ------------------------------------------------------------------ daily sign-in

    private Map<String, Object> signInfo(Sub u) {
        String today = State.day(0);
        boolean signed = u.signDates.contains(today);
        int streak = 0;
        for (int d = signed ? 0 : -1; u.signDates.contains(State.day(d)); d--) streak++;
        List<String> dates = new ArrayList<>(u.signDates);
        Collections.reverse(dates);
        return o("signAcm", streak == 0 ? 0 : (streak - 1) % 7 + 1, "signTodayFlag", signed, "signDateList", dates);
    }

    private Object signIn(Req r) {
        Sub u = ownSubs(r, r.tail);
        String today = State.day(0);
        if (u.signDates.contains(today)) throw fail("SIGN-DONE", "You have already signed in today");
        u.signDates.add(today);
        Collections.sort(u.signDates);
        Map<String, Object> info = signInfo(u);
        int day = (Integer) info.get("signAcm");
        for (State.Gift g : st().signInGifts) {
            if (g.days == day && g.grant != null) {
                if (g.grant.type == 0) u.money().balance += g.grant.amount;
                else grant(u, g.grant, g.grant.validDays);
            }
        }
        return info;
    }

    private Object signInGifts(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Gift g : st().signInGifts) {
            list.add(o("days", g.days, "giftName", g.giftName, "giftNameOtherLan", g.giftNameOtherLan,
                    "giftDetail", g.giftDetail, "giftDetailOtherLan", g.giftDetailOtherLan));
        }
        return o("signInGivingList", list);
    }

    // ------------------------------------------------------------------ questionnaire games

    private State.Game game(String id) {
        for (State.Game g : st().games) if (String.valueOf(g.id).equals(id == null ? "" : id.trim())) return g;
        throw new Fail(404, "GAME-NOT-FOUND", "No questionnaire " + id);
    }

    private static State.Answer answerOf(State.Game g, String subsId) {
        for (State.Answer a : g.answers) if (a.subsId.equals(subsId)) return a;
        return null;
    }

    private static boolean right(State.Question q, List<Integer> chosen) {
        List<Integer> want = new ArrayList<>();
        for (State.Item i : q.items) if (i.correct) want.add(i.id);
        return chosen != null && chosen.size() == want.size() && chosen.containsAll(want);
    }

    private static int score(State.Game g, State.Answer a) {
        int s = 0;
        for (State.Question q : g.questions) if (right(q, a.items.get(q.id))) s++;
        return s;
    }

    /** Winners of a finished game: full scores, earliest first, at most maxWinners. */
    private static List<State.Answer> winnersOf(State.Game g) {
        List<State.Answer> w = new ArrayList<>();
        if (!g.finished()) return w;
        for (State.Answer a : g.answers) if (score(g, a) == g.questions.size()) w.add(a);
        w.sort((a, b) -> a.date.compareTo(b.date));
        return w.size() > g.maxWinners ? new ArrayList<>(w.subList(0, g.maxWinners)) : w;
    }

    private Object games(Req r, boolean finished) {
        String subsId = r.s("subsId");
        List<Object> list = new ArrayList<>();
        for (State.Game g : st().games) {
            if (!g.started() || g.finished() != finished) continue;
            boolean winner = false;
            for (State.Answer a : winnersOf(g)) winner |= a.subsId.equals(subsId);
            list.add(o("questionaireId", g.id, "questionaireTheme", g.theme, "questionaireFilePath", g.filePath, "comments", g.comments,
                    "effDate", g.effDate, "expDate", g.expDate, "state", finished ? "F" : "A", "staffCode", g.staffCode,
                    "players", g.answers.size(), "rewardComments", g.rewardComments,
                    "participated", answerOf(g, subsId) != null ? "Y" : "N", "isWinner", winner ? "Y" : "N"));
        }
        return o("gameQuestRespList", list);
    }

    private Object questions(Req r) {
        State.Game g = game(r.s("questionaireId"));
        List<Object> list = new ArrayList<>();
        for (State.Question q : g.questions) {
            List<Object> items = new ArrayList<>();
            for (State.Item i : q.items) {
                items.add(o("questId", num(q.id), "questionItemId", i.id, "questionItemValue", i.value, "questItemKey", i.key, "isSelect", false));
            }
            list.add(o("questId", q.id, "questionaireId", g.id, "questDesc", q.desc, "questAnswerType", q.type, "questionItemRespDtoList", items));
        }
        return o("questDefRespList", list);
    }

    private Object submitAnswer(Req r) {
        Sub u = ownSubs(r, r.s("subsId"));
        State.Game g = game(r.s("questionaireId"));
        if (!g.started() || g.finished()) throw fail("GAME-CLOSED", "This questionnaire is closed");
        if (answerOf(g, u.subsId) != null) throw fail("GAME-ANSWERED", "You have already answered this questionnaire");
        State.Answer a = new State.Answer();
        for (JsonElement e : array(r, "questionUserAnswerReqDtoList")) {
            JsonObject m = e.getAsJsonObject();
            String qid = str(m, "questId");
            State.Question q = null;
            for (State.Question x : g.questions) if (x.id.equals(qid)) q = x;
            if (q == null) throw fail("GAME-QUESTION", "No question " + qid + " in this questionnaire");
            List<Integer> chosen = new ArrayList<>();
            JsonElement items = m.get("questionItemRespDtoList");
            if (items != null && items.isJsonArray()) {
                for (JsonElement i : items.getAsJsonArray()) {
                    int id = num(str(i.getAsJsonObject(), "questionItemId"));
                    boolean known = false;
                    for (State.Item it : q.items) known |= it.id == id;
                    if (!known) throw fail("GAME-ITEM", "No answer " + id + " for question " + qid);
                    chosen.add(id);
                }
            }
            if (chosen.isEmpty() || ("S".equals(q.type) && chosen.size() > 1)) throw fail("GAME-ITEM", "Choose one answer for: " + q.desc);
            a.items.put(qid, chosen);
        }
        if (a.items.size() != g.questions.size()) throw fail("GAME-INCOMPLETE", "Please answer every question");
        a.subsId = u.subsId;
        a.reply = r.s("reply") == null ? "" : r.s("reply");
        a.date = State.now();
        g.answers.add(a);
        return ok();
    }

    private Object replies(Req r) {
        State.Game g = game(r.s("questionaireId"));
        List<State.Answer> rows = new ArrayList<>();
        for (State.Answer a : g.answers) if (a.reply != null && !a.reply.trim().isEmpty()) rows.add(a);
        rows.sort((a, b) -> b.date.compareTo(a.date));
        List<Object> list = new ArrayList<>();
        for (Object x : page(rows, r.i("pageIndex", 1), r.i("pageSize", 10))) {
            State.Answer a = (State.Answer) x;
            Sub u = st().bySubsId(a.subsId);
            list.add(o("custName", u == null ? "" : u.custName, "userAnswerDate", a.date, "reply", a.reply,
                    "headImgName", u == null ? "" : imageUrl(r, u.avatar)));
        }
        return o("replyCount", rows.size(), "replyList", list);
    }

    private Object winners(Req r) {
        State.Game g = game(r.s("questionaireId"));
        List<State.Answer> w = winnersOf(g);
        List<Object> list = new ArrayList<>();
        int from = (Math.max(r.i("pageIndex", 1), 1) - 1) * Math.max(r.i("pageSize", 10), 1);
        for (Object x : page(w, r.i("pageIndex", 1), r.i("pageSize", 10))) {
            State.Answer a = (State.Answer) x;
            Sub u = st().bySubsId(a.subsId);
            from++;
            list.add(o("questionaireUserAnswerId", g.id * 1000 + g.answers.indexOf(a) + 1, "questionaireId", g.id,
                    "custName", u == null ? "" : u.custName, "accNbr", u == null ? "" : u.full(), "subsId", num(a.subsId),
                    "userScore", score(g, a), "userAnswerDate", a.date, "subsRank", String.valueOf(from), "isWinner", "Y",
                    "image", "", "headImgName", u == null ? "" : imageUrl(r, u.avatar)));
        }
        return o("rewardComments", g.rewardComments, "winnerCount", w.size(), "winnerList", list);
    }

    private Object myAnswers(Req r) {
        Sub u = ownSubs(r, r.s("subsId"));
        State.Game g = game(r.s("questionaireId"));
        State.Answer a = answerOf(g, u.subsId);
        if (a == null) throw new Fail(404, "GAME-NO-ANSWER", "You have not answered this questionnaire");
        List<Object> list = new ArrayList<>();
        for (State.Question q : g.questions) {
            List<Integer> chosen = a.items.get(q.id);
            List<Object> items = new ArrayList<>();
            for (State.Item i : q.items) {
                items.add(o("questId", num(q.id), "questionItemId", i.id, "questionItemValue", i.value, "questItemKey", i.key,
                        "selFlag", chosen != null && chosen.contains(i.id) ? "Y" : "N"));
            }
            list.add(o("questId", q.id, "questDesc", q.desc, "questAnswerType", q.type, "userAnswerResult", right(q, chosen) ? "Y" : "N",
                    "questionAnswerInfoList", items));
        }
        return o("reply", a.reply, "questionInfoList", list);
    }
}
