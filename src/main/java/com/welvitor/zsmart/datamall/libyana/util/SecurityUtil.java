/*
 * Encrypts and decrypts strings with two ciphers and carries the results as Base64 text. The
 * DES/CBC path uses one encrypt and one decrypt Cipher, built once in the static initializer from
 * Base64-encoded key and IV material and shared by every caller under a lock. The AES/CBC path
 * takes its key from an app string resource, uses a fixed IV and makes a new Cipher on each call.
 * encrypt and decrypt rethrow their exceptions, while the dES, aES and dESDecryptEmail wrappers
 * swallow them and return null.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.util.BASE64.BASE64Decoder;
import com.welvitor.zsmart.datamall.libyana.util.BASE64.BASE64Encoder;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtil {

    //aes加密的密钥
    private static String aesPwdKey = AppContext.getInstance().getString(R.string.aesPwdKey);

    /**
     * One Cipher per direction is needed because a Cipher instance holds a single mode after init.
     */
    static Cipher eCipher = null;

    static Cipher dCipher = null;

    static byte[] bkey = null;

    static byte[] biv = null;

    static AlgorithmParameterSpec paramSpec  =null;

    static SecretKey keySpec = null;

    static String encoding = "UTF-8";

   static BASE64Decoder base64Decoder = new BASE64Decoder();

    static {
        // Any failure here is swallowed and can leave the ciphers null, and synchronized on a null
        // cipher then throws NullPointerException in encrypt or decrypt.
        try{
            eCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            dCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            // DES needs an 8-byte key and CBC an 8-byte IV, so decoded lengths that differ make
            // init throw.
            bkey = base64Decoder.decodeBuffer("c2VsZmNhcmU=");
            biv = base64Decoder.decodeBuffer("uK1EBgjPTr0=");

            paramSpec = new IvParameterSpec(biv);
            keySpec = new SecretKeySpec(bkey, "DES");

            // Both are set up once, and doFinal returns a cipher to this state afterwards, so the
            // same instances serve every call.
            dCipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
            eCipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);

        }catch(Throwable t){
        }
    }

    public static  String decrypt(String str) throws Exception {
        try {
            // A Cipher is not thread-safe and this one is shared, so each call locks it for the
            // whole doFinal.
            synchronized(dCipher){
                // Bad Base64 or a wrong padding surfaces as an exception that is passed on to the
                // caller.
                byte[] buf = dCipher.doFinal(base64Decoder.decodeBuffer(str));
                return new String(buf, encoding);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static String encrypt(String str) throws Exception {
        try {
            synchronized(eCipher){
                // UTF-8 is used here and in decrypt, so non-ASCII text survives the round trip.
                byte[] text = eCipher.doFinal(str.getBytes(encoding));
                BASE64Encoder base64Encoder = new BASE64Encoder();
                String encryptedText = base64Encoder.encode(text);

                return new String(encryptedText);
            }

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Any exception, including one from a null argument, turns into a null result.
     */
    public static String dESEncrypt(String str) {

        String res = null;
        try {
            res = SecurityUtil.encrypt(str);
        } catch (Exception e) {
        }

        return res;
    }

    public static String dESDecrypt(String str) {

        String res = null;
        try {
            res = SecurityUtil.decrypt(str);
        } catch (Exception e) {
        }

        return res;
    }

    public static String aESEncrypt(String src){

        String result = null;

        try{
            byte[] raw = aesPwdKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV string gives 16 ASCII bytes, which is the AES block size that CBC needs.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));
            // The plaintext is turned into bytes with the platform default charset, and aESDecrypt
            // rebuilds the string the same way.
            byte[] encrypted = cipher.doFinal(src.getBytes());

            result = new BASE64Encoder().encode(encrypted);
        }catch(Exception ex){
        }
        return result;

    }

    public static String aESDecrypt(String src){

        String result = null;

        try{
            byte[] raw = aesPwdKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));

            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(src);//先用base64解密
            // A key or IV that does not match the one used to encrypt usually makes doFinal throw
            // on padding, which gives null.
            byte[] original = cipher.doFinal(encrypted1);
            result = new String(original);
        }catch(Exception ex){
        }
        return result;

    }

    /**
     * Runs the same AES/CBC decryption as aESDecrypt step for step, with the same key and IV, and
     * returns null on any failure.
     */
    public static String dESDecryptEmail(String src){

        String result = null;

        try{
            byte[] raw = aesPwdKey.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("0102030405060708".getBytes()));

            byte[] encrypted1 = new BASE64Decoder().decodeBuffer(src);//先用base64解密
            byte[] original = cipher.doFinal(encrypted1);
            result = new String(original);
        }catch(Exception ex){
        }
        return result;

    }


}
