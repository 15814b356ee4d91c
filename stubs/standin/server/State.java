/*
 * Stand-in for the carrier's server (its data): the in-memory state of standin.server.CarrierServer,
 * loaded from the plain data file seed.json on the class path. Dates in the seed are relative to
 * the day of loading (daysAgo, expDays ...), so the history screens always find data.
 */
package standin.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class State {

    public Config config;
    public List<Sub> subscribers = new ArrayList<>();
    public List<OfferGroup> offerGroups = new ArrayList<>();
    public List<Offer> giftOffers = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    public List<Dict> numberTypes = new ArrayList<>();
    public List<Dict> numberGrades = new ArrayList<>();
    public List<PoolNumber> numberPool = new ArrayList<>();
    public List<Gift> signInGifts = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<Hall> businessHalls = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public List<Param> systemParams = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<Dict> menus = new ArrayList<>();
    public AppVersion appVersion;

    // run-time state, not in the seed
    public transient Map<String, Session> sessions;
    public transient Map<String, Otp> codes;
    public transient List<CarrierServer.Sms> outbox;
    public transient Map<String, String> captchas;
    public transient Map<String, Integer> failures;
    public transient Map<String, byte[]> images;
    public transient List<Map<String, String>> emails;
    public transient List<Transfer> transfers;
    public transient long serial;

    public static class Config {
        public String desKey, desIv, aesKey, hmacAlgorithm;
        public int captchaAfterFailures, tokenDays, codeMinutes, reserveDays, maxReserved, loanDays;
        public double transferFee, maxLoanAmount, emergencyLoanFee;
        public String officialEmail;
    }

    public static class Sub {
        public String msisdn, subsId, custId, custCode, accountId, accountNum, accountNumHybrid, payType, password;
        public String custName, fatherName, gfatherName, familyName, gender, birthday, address, email;
        public String piiType, piiTypeName, piiNumber, mainProdName, iccid, imsi, pin1, pin2, puk1, puk2;
        public String state, unSuspensionDate, activationDate, agmExpDate, defLang, avatar;
        public double creditLimit, consumed, monthlyFee;
        public List<Bucket> balances = new ArrayList<>();
        public List<String> favoMenu = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Recharge> recharges = new ArrayList<>();
        public List<Cdr> cdrs = new ArrayList<>();
        public List<Loan> loans = new ArrayList<>();
        public List<Integer> signDaysAgo = new ArrayList<>();
        public transient List<String> signDates = new ArrayList<>();

        public boolean prepaid() { return "1".equals(payType); }
        public boolean postpaid() { return "2".equals(payType); }
        public boolean active() { return "A".equals(state); }
        public String full() { return "218" + msisdn; }
        public Bucket money() {
            for (Bucket b : balances) if (b.type == 0) return b;
            Bucket b = new Bucket();
            b.type = 0; b.name = "Main balance"; b.expDate = day(0) + " 23:59:59";
            balances.add(0, b);
            return b;
        }
        public double mainBalance() { return money().balance; }
        public String payTypeName() { return "1".equals(payType) ? "Prepaid" : "2".equals(payType) ? "Postpaid" : "Hybrid"; }
        public String stateName() { return active() ? "Active" : "One-way block"; }
        public double owed() {
            double d = 0;
            for (Loan l : loans) if (!l.repaid) d += l.amount;
            return d;
        }
    }

    public static class Bucket {
        public int type;
        public String name, expDate;
        public double balance, total;
        public int expDays;
    }

    public static class Order {
        public String code, name, kind, effDate, expDate, createdDate;
        public double charge;
        public boolean postpaid;
        public int daysAgo, validDays;
    }

    public static class Recharge {
        public String tradeSN, tradeTime, method, accountCode, vcpin, account;
        public double amount;
        public int extendDays, daysAgo;
    }

    public static class Cdr {
        public int type, daysAgo, duration;
        public long bytesUp, bytesDown;
        public String time, other, dir, name, balanceName, start;
        public double charge;
    }

    public static class Loan {
        public int type;
        public double amount;
        public String created, payDateTime;
        public boolean repaid;
    }

    public static class OfferGroup {
        public String offerType, groupName, groupNameOtherLan, effTypeName, effTypeNameOtherLan;
        public List<Offer> offers = new ArrayList<>();
    }

    public static class Offer {
        public String offerId, code, name, nameOtherLan, iPoint, kind;
        public double charge;
        public int validDays;
        public List<Grant> grants = new ArrayList<>();
    }

    public static class Grant {
        public int type;
        public String name;
        public double amount;
        public int validDays;
    }

    public static class Voucher {
        public String serialNo, batchNo, pin, usedBy, usedAt;
        public double amount;
        public int extendDays;
    }

    public static class Dict { public String id, name; }

    public static class PoolNumber {
        public String accNbr, typeId, gradeId, piiType, piiNumber, reserveExpire;
    }

    public static class Gift {
        public int days;
        public String giftName, giftNameOtherLan, giftDetail, giftDetailOtherLan;
        public Grant grant;
    }

    public static class Game {
        public int id, startDaysAgo, endDaysAhead, maxWinners;
        public String theme, filePath, comments, rewardComments, staffCode, effDate, expDate;
        public List<Question> questions = new ArrayList<>();
        public List<Answer> answers = new ArrayList<>();
        public boolean finished() { return now().compareTo(expDate) > 0; }
        public boolean started() { return now().compareTo(effDate) >= 0; }
    }

    public static class Question {
        public String id, desc, type;
        public List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public int id;
        public String key, value;
        public boolean correct;
    }

    public static class Answer {
        public String subsId, reply, date;
        public int daysAgo;
        public Map<String, List<Integer>> items = new LinkedHashMap<>();
    }

    public static class Hall {
        public String name, address, morning, evening, comments;
        public double latitude, longitude;
    }

    public static class Contact { public String name, detail; }

    public static class Param { public String code, value, valueLocal; }

    public static class Ad { public String iPoint, image, color, title, link; }

    public static class AppVersion {
        public String lastVersion, title, titleOtherLan, releaseNotes, releaseNotesOtherLan, forceUpdate;
    }

    public static class Session {
        public String token, securityKey, msisdn, expireDate;
        public long expires;
        public List<String> cdrNumbers = new ArrayList<>();
    }

    public static class Otp {
        public String code;
        public long expires;
    }

    public static class Transfer {
        public String sn, from, to, time;
        public double amount, fee;
    }

    /** Reads seed.json from the class path and fills the relative dates in. */
    public static State load() {
        InputStream in = State.class.getResourceAsStream("/standin/server/seed.json");
        if (in == null) in = State.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("standin/server/seed.json is not on the class path");
        State s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
        s.sessions = new HashMap<>();
        s.codes = new HashMap<>();
        s.outbox = new ArrayList<>();
        s.captchas = new HashMap<>();
        s.failures = new HashMap<>();
        s.images = new HashMap<>();
        s.emails = new ArrayList<>();
        s.transfers = new ArrayList<>();
        s.serial = System.currentTimeMillis();
        for (Sub u : s.subscribers) {
            for (Bucket b : u.balances) if (b.expDate == null) b.expDate = day(b.expDays) + " 23:59:59";
            for (Order o : u.orders) {
                if (o.createdDate == null) o.createdDate = day(-o.daysAgo) + " 09:00:00";
                if (o.effDate == null) o.effDate = o.createdDate;
                if (o.expDate == null) o.expDate = o.validDays > 0 ? day(o.validDays - o.daysAgo) + " 23:59:59" : "";
            }
            for (Recharge r : u.recharges) {
                if (r.tradeTime == null) r.tradeTime = day(-r.daysAgo) + " 11:30:00";
                if (r.tradeSN == null) r.tradeSN = String.valueOf(s.serial++);
                if (r.accountCode == null) r.accountCode = "postpaid".equals(r.account) && u.accountNumHybrid != null ? u.accountNumHybrid : u.accountNum;
            }
            for (Cdr c : u.cdrs) if (c.start == null) c.start = day(-c.daysAgo) + " " + (c.time == null ? "12:00:00" : c.time);
            for (Integer d : u.signDaysAgo) u.signDates.add(day(-d));
            java.util.Collections.sort(u.signDates);
        }
        for (Game g : s.games) {
            g.effDate = day(-g.startDaysAgo) + " 00:00:00";
            g.expDate = day(g.endDaysAhead) + " 23:59:59";
            for (Answer a : g.answers) if (a.date == null) a.date = day(-a.daysAgo) + " 15:00:00";
        }
        return s;
    }

    public Sub sub(String number) {
        String n = norm(number);
        for (Sub u : subscribers) if (u.msisdn.equals(n)) return refresh(u);
        return null;
    }

    /** A suspension ends by itself on its unSuspensionDate. */
    private static Sub refresh(Sub u) {
        if (!u.active() && u.unSuspensionDate != null && now().compareTo(u.unSuspensionDate) >= 0) {
            u.state = "A";
            u.unSuspensionDate = null;
        }
        return u;
    }

    public Sub bySubsId(String subsId) {
        for (Sub u : subscribers) if (u.subsId.equals(subsId)) return refresh(u);
        return null;
    }

    /** Any form of a Libyan number (+218..., 00218..., 218..., 0..., 9 digits) to its 9 local digits. */
    public static String norm(String number) {
        if (number == null) return "";
        String d = number.replaceAll("[^0-9]", "");
        if (d.startsWith("00")) d = d.substring(2);
        if (d.length() == 12 && d.startsWith("218")) d = d.substring(3);
        if (d.length() == 10 && d.startsWith("0")) d = d.substring(1);
        return d;
    }

    // ---- time helpers ("yyyy-MM-dd HH:mm:ss" text sorts as time) ----

    public static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(d);
    }

    public static String now() { return fmt("yyyy-MM-dd HH:mm:ss", new Date()); }

    /** The day offset days from today, as yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return fmt("yyyy-MM-dd", c.getTime());
    }

    public static String plusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return fmt("yyyy-MM-dd HH:mm:ss", c.getTime());
    }

    /** [first day, first day of next month) of the month back months before this one, as yyyy-MM-dd. */
    public static String[] month(int back) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -back);
        String from = fmt("yyyy-MM-dd", c.getTime());
        c.add(Calendar.MONTH, 1);
        return new String[]{from, fmt("yyyy-MM-dd", c.getTime())};
    }
}
