/*
 * Stand-in for the carrier's server (its crypto): the same encodings the app uses, done on the
 * server side with the keys of seed.json "config" — DES/CBC of the login password (util/SecurityUtil),
 * AES/CBC of e-mail addresses (R.string.aesPwdKey, IV 0102030405060708), the HmacSHA256 request
 * "sign" header (net/request/HttpRequest) and the MD5 "signcode" of POST bodies (net/CustomerHttpclient).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Codec {
    private Codec() {
    }

    private static Cipher des(State.Config c, int mode) throws Exception {
        byte[] key = Base64.getDecoder().decode(c.desKey.replaceAll("\\s", ""));
        byte[] iv = Base64.getDecoder().decode(c.desIv.replaceAll("\\s", ""));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
        return cipher;
    }

    /** The password as the app sends it (Base64 of DES/CBC), or null when the key does not make a cipher. */
    static String desEncrypt(State.Config c, String plain) {
        try {
            return Base64.getEncoder().encodeToString(des(c, Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    static String desDecrypt(State.Config c, String text) {
        try {
            return new String(des(c, Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when pwd (as sent by the app) is the stored password in the app's encoding. */
    static boolean passwordMatches(State.Config c, String stored, String pwd) {
        if (pwd == null || stored == null) return false;
        String sent = pwd.replaceAll("\\s", "");
        String expected = desEncrypt(c, stored);
        return sent.equals(expected) || stored.equals(desDecrypt(c, sent));
    }

    static String aesEncrypt(State.Config c, String plain) {
        if (plain == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(c.aesKey.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec("0102030405060708".getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("config.aesKey must be 16, 24 or 32 ASCII characters", e);
        }
    }

    static String hmac(State.Config c, String key, String message) {
        try {
            Mac mac = Mac.getInstance(c.hmacAlgorithm);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), c.hmacAlgorithm));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signcode the app puts on a POST whose body text is body. */
    static String signcode(String body, String token) {
        String s = body.replaceAll("[^a-zA-Z0-9]", "").replace("null", "");
        return md5(s + token + "16BytesString");
    }
}
