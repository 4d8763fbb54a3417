/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, two per digest byte, or null
 * when anything in the try block throws, including a null input.
 */
package com.welvoria.ll.git.base_logic.utils;

import java.security.MessageDigest;

public class MD5 {
    public static String get(String s){
        char hexDigits[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try{
            byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j*2];
            int k = 0;
            for(int i=0;i<j;i++){
                byte byte0 = md[i];
                // The high nibble comes first. Byte 0xAB (-85) sign-extends, then >>> 4 & 0xf
                // yields 10 for 'a', and & 0xf on the next line yields 11 for 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
